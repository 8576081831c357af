/*
 * Draws several views into one RGB_565 bitmap at their on-screen positions, scaled by a shared
 * static factor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewSnapshot {
    public static double scale = -1;
    public static int defaultOffset = -1;
    public static int sampleOffset = -1;
    public static int width = -1;
    public static int height = -1;
    public static boolean debugEnabled = false;
    public static Bitmap snapshot;

    public static Bitmap captureViews(View[] views) {

        // width & height 预先必须初始化
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        // The scale applies to the later translations too, so each view lands at its screen
        // location multiplied by scale.
        canvas.scale((float) scale, (float) scale);

        int[] location = new int[2];

        ScreenHelper.prepareCapture();

        for (View drawView : views) {
            drawView.getLocationOnScreen(location);
            // Saving and restoring undoes each translate, so the next view starts again from the
            // scaled origin.
            canvas.save();
            canvas.translate(location[0], location[1]);
            drawView.draw(canvas);
            canvas.restore();
        }

        return bitmap;
    }
}
