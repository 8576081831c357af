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

    /** The wallpaper page's "favourite" button: same as postFlag. */
    public static void trackFavorite(boolean favorite) {
        postFlag(favorite);
    }

    /** Back on the wallpaper page: closes it (CloseEvent), same as postRefresh. */
    public static void trackCancel() {
        postRefresh();
    }

    /** The download button: same as postUpdate (DownloadEvent). */
    public static void trackDownload() {
        postUpdate();
    }

    /** A set-wallpaper button of the wallpaper page: the page applies the setting action (AdConfig6.code). */
    public static void trackStep(int action) {
        EventBus.getDefault().post(new AdConfig6(action));
    }

    public static void onSetWallpaper(int action) {
        trackStep(action);
    }

    /** A user-guide step reached: same as postIndex (UserGuideEvent). */
    public static void trackGuideStep(int step) {
        postIndex(step);
    }

    public static void track(int step) {
        postIndex(step);
    }

    public static void trackGuideVisibility(int step) {
        postIndex(step);
    }

    /** A wallpaper view was shown: nothing subscribes to this, so nothing is posted. */
    public static void trackShow() {
    }

}
