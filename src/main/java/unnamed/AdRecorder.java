package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The live-wallpaper and function-switch settings (kept in MuteSettings' preference store): the
 * video the wallpaper service plays, its sound, loop/auto-play, the playlist position, and the
 * charge and household switches of the settings screen. Muting is MuteSettings' own mute flag.
 */
public final class AdRecorder {
    private static final String KEY_VIDEO_PATH = "recorder_video_path";
    private static final String KEY_PENDING = "recorder_pending";
    private static final String KEY_LAST_PLAY_TIME = "recorder_last_play_time";
    private static final String KEY_AUTO_PLAY = "recorder_auto_play";
    private static final String KEY_SOUND = "recorder_sound";
    private static final String KEY_LOOP = "recorder_loop";
    private static final String KEY_INTERVAL = "recorder_interval";
    private static final String KEY_PLAYLIST_INDEX = "recorder_playlist_index";
    private static final String KEY_CHARGE = "recorder_charge";
    private static final String KEY_CHARGE_VOICE_MUTED = "recorder_charge_voice_muted";
    private static final String KEY_HOUSEHOLD = "recorder_household";

    private AdRecorder() {
    }

    public static void setVideoPath(String path, Context ctx) {
        MuteSettings.putString2(KEY_VIDEO_PATH, path, ctx);
        MuteSettings.putBoolean2(KEY_PENDING, false, ctx);
    }

    /** A video chosen on a screen, waiting for the wallpaper service to take it. */
    public static void setActivityVideoPath(String path, Context ctx) {
        MuteSettings.putString2(KEY_VIDEO_PATH, path, ctx);
        MuteSettings.putBoolean2(KEY_PENDING, true, ctx);
    }

    public static boolean isPending(Context ctx) {
        return MuteSettings.getBooleanOr(KEY_PENDING, false, ctx);
    }

    public static String getCurrentVideoPath(Context ctx) {
        return MuteSettings.getStringValue(KEY_VIDEO_PATH, ctx);
    }

    public static String getCurrentVideoTitle(Context ctx) {
        String path = getCurrentVideoPath(ctx);
        return path == null ? null : new File(path).getName();
    }

    public static void setLastPlayTime(long timestamp, Context ctx) {
        MuteSettings.putLong2(KEY_LAST_PLAY_TIME, timestamp, ctx);
    }

    public static long getLastPlayTime(Context ctx) {
        return MuteSettings.getLongOr(KEY_LAST_PLAY_TIME, 0L, ctx);
    }

    public static void setMuted(boolean muted, Context ctx) {
        MuteSettings.setMuted(muted, ctx);
    }

    public static boolean isMuted(Context ctx) {
        return MuteSettings.isMuted(ctx);
    }

    public static void setAutoPlay(boolean on, Context ctx) {
        MuteSettings.putBoolean2(KEY_AUTO_PLAY, on, ctx);
    }

    public static boolean isAutoPlayOn(Context ctx) {
        return MuteSettings.getBooleanOr(KEY_AUTO_PLAY, false, ctx);
    }

    public static void setSoundEnabled(boolean on, Context ctx) {
        MuteSettings.putBoolean2(KEY_SOUND, on, ctx);
    }

    /** The volume the wallpaper plays at: full with sound on, none with it off. */
    public static int getVolume(Context ctx) {
        return MuteSettings.getBooleanOr(KEY_SOUND, false, ctx) ? 1 : 0;
    }

    public static void setLoopEnabled(boolean on, Context ctx) {
        MuteSettings.putBoolean2(KEY_LOOP, on, ctx);
    }

    /** Whether the playlist loop (a new video every interval) is on. */
    public static boolean isEnabled(Context ctx) {
        return MuteSettings.getBooleanOr(KEY_LOOP, false, ctx);
    }

    public static long getInterval(Context ctx) {
        return MuteSettings.getLongOr(KEY_INTERVAL, 0L, ctx);
    }

    public static void setPlaylistIndex(int index, Context ctx) {
        MuteSettings.putInt2(KEY_PLAYLIST_INDEX, index, ctx);
    }

    public static boolean isWallpaperVoiceMuted(Context ctx) {
        return isMuted(ctx);
    }

    /** Its callers pass the mute state, as they pass it to setWallpaperVoice (the function-switch page). */
    public static void setWallpaperVoiceEnabled(boolean muted, Context ctx) {
        setMuted(muted, ctx);
    }

    public static boolean isChargeEnabled(Context ctx) {
        return MuteSettings.getBooleanOr(KEY_CHARGE, false, ctx);
    }

    public static void setChargeEnabled(boolean enabled, Context ctx) {
        MuteSettings.putBoolean2(KEY_CHARGE, enabled, ctx);
    }

    public static boolean isChargeVoiceMuted(Context ctx) {
        return MuteSettings.getBooleanOr(KEY_CHARGE_VOICE_MUTED, false, ctx);
    }

    public static void setChargeVoiceMuted(boolean muted, Context ctx) {
        MuteSettings.putBoolean2(KEY_CHARGE_VOICE_MUTED, muted, ctx);
    }

    public static boolean isHouseholdEnabled(Context ctx) {
        return MuteSettings.getBooleanOr(KEY_HOUSEHOLD, false, ctx);
    }

    public static void setHouseholdEnabled(boolean enabled, Context ctx) {
        MuteSettings.putBoolean2(KEY_HOUSEHOLD, enabled, ctx);
    }
}
