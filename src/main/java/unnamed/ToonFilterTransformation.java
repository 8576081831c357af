package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

/**
 * A {@link BaseTransformation} that applies a GPUImage toon filter to the image.
 */
public class ToonFilterTransformation extends BaseTransformation {

    private static final int VERSION3 = 1;
    private static final String ID3 =
            "jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation." + VERSION3;

    private final float threshold;
    private final float quantizationLevels;

    /**
     * Instantiates a new Toon filter transformation.
     */
    public ToonFilterTransformation() {
        this(0.2f, 10.0f);
    }

    /**
     * Instantiates a new Toon filter transformation.
     *
     * @param threshold          edge threshold of the toon filter
     * @param quantizationLevels colour quantization level of the toon filter
     */
    public ToonFilterTransformation(float threshold, float quantizationLevels) {
        super(new GPUImageToonFilter());
        this.threshold = threshold;
        this.quantizationLevels = quantizationLevels;
        GPUImageToonFilter filter = (GPUImageToonFilter) getFilter();
        filter.setThreshold(threshold);
        filter.setQuantizationLevels(quantizationLevels);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ToonFilterTransformation) {
            ToonFilterTransformation other = (ToonFilterTransformation) o;
            return other.threshold == threshold && other.quantizationLevels == quantizationLevels;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1209810327 + (int) (threshold * 1000) + (int) (quantizationLevels * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID3 + threshold + quantizationLevels).getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return "ToonFilterTransformation(threshold=" + threshold
                + ",quantizationLevels=" + quantizationLevels + ")";
    }
}
