package unnamed;

import android.content.res.Resources;

public final class PixelUtils {

    private PixelUtils() {
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
