package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DensityUtils {
    private static float density = 1;
    static {

        Resources system = Resources.getSystem();
        if (system != null) {
            DisplayMetrics dm = system.getDisplayMetrics();
            density = dm.density;
        }
    }

    /**
     * px转换为dip单位
     */
    public static int pxToDp(float value) {
        return (int) (value / density + 0.5f);
    }

    /**
     * dip转换为px单位
     */
    /** Same as {@link #dpToPx}: the names some callers use. */
    public static int dp2px(float value) {
        return dpToPx(value);
    }

    public static int dp(float value) {
        return dpToPx(value);
    }

    public static int dpToPx(float value) {
        return (int) (value * density + 0.5f);
    }
}
