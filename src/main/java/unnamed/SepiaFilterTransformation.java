package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

public class SepiaFilterTransformation extends BaseTransformation {

    private static final int VERSION2 = 1;
    private static final String ID2 =
            "jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation." + VERSION2;

    private final float intensity;

    public SepiaFilterTransformation() {
        this(1f);
    }

    public SepiaFilterTransformation(final float intensity) {
        super(new GPUImageSepiaToneFilter());
        this.intensity = intensity;
        ((GPUImageSepiaToneFilter) getFilter()).setIntensity(intensity);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof SepiaFilterTransformation;
    }

    @Override
    public int hashCode() {
        return 895516065 + (int) (intensity * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        messageDigest.update((ID2 + intensity).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "SepiaFilterTransformation(intensity=" + intensity + ")";
    }
}
