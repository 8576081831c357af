package unnamed;

/**
 * Remembers when a permission (or a dialog, by key) was last requested or denied, in the key-value
 * store, so that a second request goes to the settings page instead; 0 = never.
 */
public final class Logger5 {
    private static final String KEY_PREFIX = "permission_request_time_";

    private Logger5() {
    }

    public static void log(String msg) {
        Logger.log(msg);
    }

    public static void saveRequestTime(String permission) {
        MmkvStorage.putLong(KEY_PREFIX + permission, System.currentTimeMillis());
    }

    public static long getLastRequestTime(String permission) {
        return MmkvStorage.getLong(KEY_PREFIX + permission, 0L);
    }

    public static void markRequested(String key) {
        saveRequestTime(key);
    }

    public static long getRequested(String key) {
        return getLastRequestTime(key);
    }

    public static void logDenied(String permission) {
        saveRequestTime(permission);
    }

    public static long getDeniedSince(String permission) {
        return getLastRequestTime(permission);
    }

    public static long getDenyCount(String permission) {
        return getLastRequestTime(permission);
    }
}
