/*
 * Glide bitmap transformation that applies a GPUImage vignette filter with a given center, color,
 * start and end. The constructor pushes all four settings into the filter handed to the base
 * class. equals, hashCode and updateDiskCacheKey use the same values, so differently configured
 * instances get separate cache entries. The no-argument form centers the vignette at (0.5, 0.5) in
 * black, with start 0 and end 0.75.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

public class VignetteFilterTransformation extends BaseTransformation {
    private static final int VERSION = 1;
    /**
     * Part of the disk cache key, so changing VERSION stops earlier cached results from matching.
     */
    private static final String VIGNETTE_FILTER_ID = "jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation." + VERSION;

    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    public VignetteFilterTransformation() {
        this(new PointF(0.5F, 0.5F), new float[]{0.0F, 0.0F, 0.0F}, 0.0F, 0.75F);
    }

    public VignetteFilterTransformation(PointF center, float[] color, float start, float end) {
        super(new GPUImageVignetteFilter());
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
        // The filter is created inside the super call, so it is fetched back and cast to set its
        // parameters.
        GPUImageVignetteFilter filter = (GPUImageVignetteFilter) getFilter();
        filter.setVignetteCenter(this.center);
        filter.setVignetteColor(this.color);
        filter.setVignetteStart(this.start);
        filter.setVignetteEnd(this.end);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof VignetteFilterTransformation) {
            VignetteFilterTransformation other = (VignetteFilterTransformation) o;
            // PointF.equals(x, y) compares coordinates, and the color arrays are compared element
            // by element.
            return other.center.equals(this.center.x, this.center.y)
                    && Arrays.equals(other.color, this.color)
                    && other.start == this.start
                    && other.end == this.end;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // start and end are scaled and truncated. For example, end 0.75 adds (int) 7.5 = 7, so
        // configurations differing by less than one step may share a hash while equals still tells
        // them apart.
        return 1874002103
                + this.center.hashCode()
                + Arrays.hashCode(this.color)
                + ((int) (this.start * 100.0F))
                + ((int) (this.end * 10.0F));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key string is the id, then the center's text, the color array's hash, start and end,
        // encoded with the base class's CHARSET.
        messageDigest.update((VIGNETTE_FILTER_ID + this.center + Arrays.hashCode(this.color) + this.start + this.end).getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return "VignetteFilterTransformation(center="
                + this.center.toString() + ",color="
                + Arrays.toString(this.color)
                + ",start=" + this.start
                + ",end=" + this.end + ")";
    }
}
