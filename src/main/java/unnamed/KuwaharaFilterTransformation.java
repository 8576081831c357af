package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

public class KuwaharaFilterTransformation extends BaseTransformation {

    private static final int VERSION = 1;
    private static final String ID =
            "jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation." + VERSION;

    private final int radius;

    /**
     * Instantiates a new Kuwahara filter transformation.
     */
    public KuwaharaFilterTransformation() {
        this(25);
    }

    /**
     * Instantiates a new Kuwahara filter transformation.
     *
     * @param radius the radius
     */
    public KuwaharaFilterTransformation(int radius) {
        super(new GPUImageKuwaharaFilter());
        this.radius = radius;
        ((GPUImageKuwaharaFilter) getFilter()).setRadius(this.radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KuwaharaFilterTransformation;
    }

    @Override
    public int hashCode() {
        return -1859800423 + radius * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "KuwaharaFilterTransformation(radius=" + radius + ")";
    }
}
