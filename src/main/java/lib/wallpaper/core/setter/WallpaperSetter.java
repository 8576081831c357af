package lib.wallpaper.core.setter;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.base.data.WallPaperSourceBean;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import lib.callback.api.result.SetResultListener;
import lib.common.util.SpHelper;

/**
 * Sets a wallpaper from a record whose sourceUrl is a file on the device (mode 2, the mode the
 * local-wallpaper screens use).
 * <ul>
 * <li>A static image goes straight to WallpaperManager for the screens named by target
 * (WallpaperManager.FLAG_SYSTEM 1, FLAG_LOCK 2, both 3), off the main thread; the listener, if
 * any, hears the outcome on the main thread.</li>
 * <li>A video is stored as the video live wallpaper's source (KEY_VIDEO_PATH, KEY_VIDEO_VOICE)
 * and the system live-wallpaper chooser is opened for the video wallpaper service; its answer
 * comes back to the activity's onActivityResult with REQUEST_CODE_LIVE_WALLPAPER.</li>
 * </ul>
 */
public final class WallpaperSetter {
    private static final String TAG = "WallpaperSetter";

    public static final int REQUEST_CODE_LIVE_WALLPAPER = 101;
    /** The video live wallpaper service the chooser is opened for. */
    public static final String VIDEO_WALLPAPER_SERVICE = "com.wk.wallpapersdk.service.VideoWallpaperService";
    public static final String KEY_VIDEO_PATH = "video_wallpaper_path";
    public static final String KEY_VIDEO_VOICE = "video_wallpaper_voice";

    private static final WallpaperSetter INSTANCE = new WallpaperSetter();

    private WallpaperSetter() {
    }

    public static WallpaperSetter getInstance() {
        return INSTANCE;
    }

    /**
     * showTip and wheelState are accepted as the callers pass them; the local screens pass no tip,
     * and no rotation state is kept here.
     */
    public void setDynamicWallpaper(Activity activity, WallPaperSourceBean.RecordsBean bean, boolean withVoice,
                                    int mode, SetResultListener listener, boolean showTip, int target,
                                    int wheelState) {
        SpHelper.putString(KEY_VIDEO_PATH, bean.getSourceUrl());
        SpHelper.putBoolean(KEY_VIDEO_VOICE, withVoice);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity.getPackageName(), VIDEO_WALLPAPER_SERVICE));
        activity.startActivityForResult(intent, REQUEST_CODE_LIVE_WALLPAPER);
    }

    /** notifyUser is accepted as the callers pass it; the local screens show their own messages. */
    public void setStaticWallpaper(Activity activity, WallPaperSourceBean.RecordsBean bean, int mode,
                                   SetResultListener listener, boolean notifyUser, int target) {
        final String path = bean.getSourceUrl();
        final WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
        ThreadUtils.getIoPool().execute(() -> {
            boolean ok;
            try (InputStream in = new FileInputStream(path)) {
                manager.setStream(in, null, true, target);
                ok = true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot set " + path, e);
                ok = false;
            }
            final boolean result = ok;
            if (listener != null) {
                ThreadUtils.runOnUiThread(() -> listener.onSetResult(result));
            }
        });
    }
}
