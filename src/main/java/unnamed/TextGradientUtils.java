/*
 * Draws a TextView's text in gradient colors by putting a LinearGradient shader on its paint, or
 * removes that shader. Each method invalidates the view so the change is redrawn.
 */
package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.annotation.ColorRes;

public class TextGradientUtils {

    /**
     * 设置文字的渐变颜色
     */
    public static void applyGradient(TextView view, @ColorRes int start, @ColorRes int end) {
        if (null == view || view.getContext() == null) {
            return;
        }
        Context context = view.getContext();
        int startColor = context.getResources().getColor(start);
        int endColor = context.getResources().getColor(end);
        // Uses the measured height, which is 0 before the first measure pass, so the gradient
        // collapses. Colors run from top to bottom, and CLAMP extends the edge colors beyond the
        // gradient.
        int height = view.getMeasuredHeight();
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.CLAMP);
        view.getPaint().setShader(linearGradient);
        view.invalidate();
    }

    /**
     * 清除文字渐变颜色
     */
    public static void clearGradient(TextView view) {
        // Requires a non-null view; a null view throws NullPointerException here.
        view.getPaint().setShader(null);
        view.invalidate();
    }

    /**
     * 重复渐变
     */
    public static void applyRepeatingGradient(TextView textView, int[] colors, float[] positions) {
        if (null == textView || textView.getContext() == null) {
            return;
        }
        String text = textView.getText().toString();
        Rect bounds = new Rect();
        // The gradient spans the text's pixel width, and REPEAT tiles it horizontally. For text
        // 120 px wide, the colors repeat every 120 px. colors and positions must have the same
        // length, or LinearGradient throws.
        textView.getPaint().getTextBounds(text, 0, text.length(), bounds);
        float width = bounds.width();
        LinearGradient gradient = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.REPEAT);
        textView.getPaint().setShader(gradient);
        textView.invalidate();
    }
}
