/*
 * Event-reporting contract; only trackEvent returns a value, an int, and it alone takes sync and
 * discard flags.
 */
package unnamed;

/**
 * 统计上报类
 */
public interface StatsReporter {
    static final String TAG = StringDecoder.decode("");

    /**
     * 埋点统计
     */
    void reportEvent(String eventId, String dataId, String eventName, int privacy, String content);

    int trackEvent(String categoryId, String title, String func, boolean sync, boolean discard);

    void logEvent(String categoryId, String title, String func);
}
