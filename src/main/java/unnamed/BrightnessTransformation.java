/*
 * Glide image transformation that applies a GPUImage brightness filter, which is configured once
 * in the constructor. Equality, hash and disk cache key are all derived from the brightness, so
 * Glide can tell apart instances with different settings.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessTransformation extends BaseTransformation {

    private static final int VERSION = 1;
    /**
     * Prefix of the disk cache key; updateDiskCacheKey appends the brightness value to it.
     */
    private static final String ID = "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation" + "." + VERSION;

    private final float brightness;

    public BrightnessTransformation() {
        this(0.0f);
    }
    public BrightnessTransformation(float brightness) {
        super(new GPUImageBrightnessFilter());
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(brightness);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BrightnessTransformation
                && ((BrightnessTransformation) o).brightness == brightness;
    }

    @Override
    public int hashCode() {
        // For example, brightness 0.5 gives -1311211954 + (int) (1.5 * 10), that is -1311211954 +
        // 15.
        return -1311211954 + (int) ((brightness + 1.0f) * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        messageDigest.update((ID + brightness).getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }
}
