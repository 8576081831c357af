package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/**
 * State of the persistent notification's wallpaper controls: the video wallpaper they act on (the
 * live wallpaper's current video, or null when none is set) and the voice flag they show.
 */
public class NotificationSettings {
    private static final String KEY_VOICE = "notification_voice";
    private static final NotificationSettings INSTANCE = new NotificationSettings();

    public static NotificationSettings getInstance() {
        return INSTANCE;
    }

    public String getWallpaper() {
        String path = WallpaperController2.getVideoPath(Utils.getApp());
        return TextUtils.isEmpty(path) ? null : path;
    }

    public void setVoice(boolean voice) {
        MmkvStorage.putBoolean(KEY_VOICE, voice);
    }
}
