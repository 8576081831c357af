package unnamed;

import android.content.Context;

public class StatisticsReporter2 {

    public static void reportStatistics(StatInfo info) {
        StatisticsTracker.track("statisticssdk_uroi_ad", info.toJson());
    }

    public static void init(Context context, String channel) {
        StringHolder.value = "" + channel;
        StatisticsStore.init(context);
        ObjectCache2.clear();
        StatisticsUploader.start();
    }

    public static void report(StatRecord record) {
        StatInfo info = StatInfo.forAd(record);
        reportStatistics(info);
    }
}
