package unnamed;

/**
 * The conversion-tracking settings the ad configuration carries (app id, key, channel, host). No
 * tracking SDK is in this build: init keeps the settings and nothing is sent.
 */
public final class TrackingReporter {
    private static String appId;
    private static String appKey;
    private static String channel;
    private static String host;

    private TrackingReporter() {
    }

    public static synchronized void init(String appId, String appKey, String channel, String host) {
        TrackingReporter.appId = appId;
        TrackingReporter.appKey = appKey;
        TrackingReporter.channel = channel;
        TrackingReporter.host = host;
    }
}
