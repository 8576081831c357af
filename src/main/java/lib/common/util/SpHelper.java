package lib.common.util;

import com.blankj.utilcode.util.SPUtils;

/** The app's key-value flags, kept in the default preferences of blankj's SPUtils. */
public final class SpHelper {

    private SpHelper() {
    }

    public static boolean getBoolean(String key) {
        return SPUtils.getInstance().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key, "");
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
