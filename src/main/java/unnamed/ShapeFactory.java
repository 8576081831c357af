/*
 * Creates a GradientDrawable with the same radius on all four corners, either filled with a color
 * or drawn as an outline in that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeFactory
{
    public static GradientDrawable createRoundedDrawable(final int roundPixels,
                                                         final int color,
                                                         final boolean fillShape,
                                                         final int lineWidth)
    {
        // setCornerRadii takes eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        float[] corners = new float[] {
                roundPixels, roundPixels,
                roundPixels, roundPixels,
                roundPixels, roundPixels,
                roundPixels, roundPixels
        };
        
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(corners);

        int strokeWidth;

        int fillColor;
        if (fillShape)
        {
            fillColor = color;
            strokeWidth = 0;
        }
        else
        {
            fillColor = Color.TRANSPARENT;
            strokeWidth = lineWidth;
        }

        // A filled shape gets a zero-width stroke, while an outline gets a transparent fill and a
        // stroke lineWidth pixels wide.
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, color);

        return drawable;
    }
    
}
