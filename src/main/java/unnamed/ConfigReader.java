package unnamed;

import android.content.Context;

/**
 * The device id a debug run of the scene SDK may have configured for a product id (DeviceIdProvider
 * asks only when the SDK is in debug mode): the primary and secondary places, then the default one.
 * Each answers "" when nothing is configured.
 */
public final class ConfigReader {
    private ConfigReader() {
    }

    public static String readPrimary(Context context, String appId) {
        return MmkvStorage.getString(StringDecoder.decode("") + appId, "");
    }

    public static String readSecondary(Context context, String appId) {
        if (context == null) return "";
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(StringDecoder.decode("") + appId, "");
    }

    public static String readDefault(Context context, String appId) {
        return MmkvStorage.getString(StringDecoder.decode(""), "");
    }
}
