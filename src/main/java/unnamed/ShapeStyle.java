/*
 * Mutable public-field holder for shape drawing settings such as size, corner radius, stroke,
 * alpha, padding, gradient colors and angle, dashing and visibility; SHAPE_ constants number four
 * shape kinds 0 to 3.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ShapeStyle {

    public static final int SHAPE_RECTANGLE = 0;
    public static final int SHAPE_OVAL = 1;
    public static final int SHAPE_LINE = 2;
    public static final int SHAPE_RING = 3;

    public int width;
    public int height;
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public int alpha;
    public int padding;
    @ColorInt
    public int[] gradientColors;

    public int gradientAngle;
    public boolean dashed;

    public boolean visible;
}
