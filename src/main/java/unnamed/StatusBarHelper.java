package unnamed;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Status bar look of a screen; the callers' names all go to {@link WindowStatusBarHelper#setLightStatusBar}.
 */
public class StatusBarHelper {

    public static boolean setLightMode(Activity activity, boolean light) {
        return WindowStatusBarHelper.setLightStatusBar(activity, light);
    }

    public static boolean setLightStatusBar(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setStatusBarLight(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setStatusBarLightMode(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setDarkMode(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setStatusBarDark(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setStatusBarDarkFont(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setStatusBar(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setStatusBarMode(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setStatusBarStyle(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean applyStatusBar(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static boolean setup(Activity activity, boolean light) {
        return setLightMode(activity, light);
    }

    public static void setFullScreen(Activity activity, boolean light) {
        StatusBarUtils.setFullScreen(activity.getWindow());
        setLightMode(activity, light);
    }

    public static int getStatusBarHeight(Resources res) {
        return StatusBarUtils.getStatusBarHeight(res);
    }
}
