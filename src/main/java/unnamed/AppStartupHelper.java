package unnamed;

import android.content.Context;

/**
 * The rewarded-video watch limit that AdController checks before loading an ad: whether the limit is
 * on, which ad positions it covers, the per-day key of the watch count, and the saved device ids it
 * reports. Nothing in the app switches the limit on or saves ids, so it stays off.
 */
public final class AppStartupHelper {
    private AppStartupHelper() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isWhitelisted(String adPosition) {
        return false;
    }

    /** The key of today's watch count. */
    public static String getCurrentTimestamp() {
        return DateUtils2.getCurrentDay();
    }

    /** The saved ids as a JSON object text. */
    public static String getSavedId(Context context) {
        return "{}";
    }
}
