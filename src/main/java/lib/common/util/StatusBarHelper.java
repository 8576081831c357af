package lib.common.util;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** Status bar look: light mode means dark icons on a light bar. */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    public static void setLightMode(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }
}
