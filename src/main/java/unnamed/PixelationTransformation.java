package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;

public class PixelationTransformation extends BaseTransformation {

    private static final int VERSION5 = 1;
    private static final String ID5 =
            "jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation." + VERSION5;

    private final float pixel;

    /**
     * constructor
     *
     * @param pixel pixel width and height
     */
    public PixelationTransformation(float pixel) {
        super(new GPUImagePixelationFilter());
        this.pixel = pixel;
        ((GPUImagePixelationFilter) getFilter()).setPixel(pixel);
    }

    /**
     * constructor with pixel width and height value 10.
     */
    public PixelationTransformation() {
        this(10f);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PixelationTransformation
                && Float.compare(((PixelationTransformation) o).pixel, pixel) == 0;
    }

    @Override
    public int hashCode() {
        return 1525023660 + (int) (pixel * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID5 + pixel).getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return "PixelationFilterTransformation(pixel=" + pixel + ")";
    }
}
