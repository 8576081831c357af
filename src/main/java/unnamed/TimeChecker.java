package unnamed;

/**
 * The clock requests are signed with: the device time moved by the offset to the server time that the
 * last login answer carried (WxLoginManager.syncTime); isRecent tells whether a cached answer is still
 * of the same day.
 */
public final class TimeChecker {
    private static volatile long offsetMillis;

    private TimeChecker() {
    }

    public static void syncTime(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            offsetMillis = serverTimeMillis - System.currentTimeMillis();
        }
    }

    public static long now() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static boolean isRecent(long now, long last) {
        return DateUtils2.isSameDay(now, last);
    }
}
