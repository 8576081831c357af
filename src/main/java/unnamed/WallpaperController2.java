package unnamed;

import android.content.Context;

import com.wk.wallpapersdk.service.VideoWallpaperService;

/**
 * The video live wallpaper's controller: {@link WallpaperApplier} (apply, playlist, mute, interval)
 * under the names its callers use, and the reset that clears the wallpaper.
 */
public class WallpaperController2 extends WallpaperApplier {
    private static final String KEY_REFRESH_COUNT = "wallpaper_refresh_count";

    public static String getWallpaperPath(Context ctx) {
        return getCurrentVideoPath(ctx);
    }

    public static String getVideoPath(Context ctx) {
        return getCurrentVideoPath(ctx);
    }

    public static String getCurrentSourceUrl(Context ctx) {
        return getCurrentVideoPath(ctx);
    }

    public static void setSourceUrl(String url, Context ctx) {
        playVideo(url, ctx);
    }

    public static void setVoiceMuted(boolean muted, Context ctx) {
        setMuted(muted, ctx);
        if (isLiveWallpaperActive(ctx)) {
            VideoWallpaperService.sendVolumeAction(ctx);
        }
    }

    /** Its callers pass the mute state, as they read it from and pass it beside the mute flag. */
    public static void setVoiceEnabled(boolean muted, Context ctx) {
        setVoiceMuted(muted, ctx);
    }

    public static boolean isAutoRefresh(Context ctx) {
        return isEnabled(ctx);
    }

    public static long getRefreshInterval(Context ctx) {
        return getInterval(ctx);
    }

    public static int getRefreshCount(Context ctx) {
        return MmkvStorage.getInt(KEY_REFRESH_COUNT, 0);
    }

    public static void setRefreshCount(int count, Context ctx) {
        MmkvStorage.putInteger(KEY_REFRESH_COUNT, count);
        selectPlaylistItem(count, ctx);
    }

    /** Puts the system's own wallpaper back. */
    public static void resetWallpaper(Context ctx) {
        clearWallpaper(ctx);
    }
}
