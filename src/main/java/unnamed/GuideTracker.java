package unnamed;

import org.greenrobot.eventbus.EventBus;

public class GuideTracker {

    public static void postStickyProgress(int step) {
        EventBus.getDefault().postSticky(new BatteryEvent(step));
    }

    public static void postFlag(boolean changed) {
        EventBus.getDefault().post(new FavoriteEvent(changed));
    }

    public static void postReset() {
        EventBus.getDefault().post(new ResetEvent(0));
    }

    public static void postIndex(int position) {
        EventBus.getDefault().post(new UserGuideEvent(position));
    }

    public static void postRefresh() {
        EventBus.getDefault().post(new CloseEvent());
    }

    public static void postUpdate() {
        EventBus.getDefault().post(new DownloadEvent());
    }

    public static void postCount(int count) {
        EventBus.getDefault().post(new AdConfig6(count));
    }

}
