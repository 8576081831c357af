/*
 * Static helpers that drive a video live wallpaper. Settings and the current video are stored and
 * read through AdRecorder, and VideoWallpaperService is asked to play or update its volume only
 * while isLiveWallpaperActive confirms that this app's service is the active wallpaper. A
 * process-wide in-memory playlist chooses which path is stored as the current video. Applying a
 * wallpaper either tells the running service to play or opens a screen where the user sets it, and
 * applyWallpaper's mode chooses between that, storing and finishing the activity, or both.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WallpaperApplier {

    /**
     * Modes used by applyWallpaper; any value other than MODE_APPLY or MODE_APPLY_AND_FINISH takes
     * the MODE_FALLBACK branch.
     */
    public static final int MODE_APPLY = 1;
    public static final int MODE_APPLY_AND_FINISH = 2;
    public static final int MODE_FALLBACK = 3;
    /**
     * Used by applyFromFragment's preview path in place of the caller's requestCode.
     */
    public static final int REQUEST_CODE_PREVIEW = 2048;
    /**
     * Static and held only in memory, unlike the selected index and path, which are written to
     * AdRecorder.
     */
    private static List<String> playlist = new ArrayList<>();

    public static void playVideo(String videoPath, Context ctx) {
        if (ctx == null) return;
        if (TextUtils.isEmpty(videoPath)) return;
        // When this app's wallpaper is not active, the path is not stored and no play action is
        // sent.
        if (!isLiveWallpaperActive(ctx)) return;
        AdRecorder.setVideoPath(videoPath, ctx);
        VideoWallpaperService.sendPlayAction(ctx);
    }

    public static void clearWallpaper(Context ctx) {
        WallpaperManager m = WallpaperManager.getInstance(ctx.getApplicationContext());
        if (m != null) {
            // clear may throw IOException; it is printed and ignored, so callers cannot tell
            // whether the wallpaper was cleared.
            try {
                m.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void restartPlayback(Context ctx) {
        if (ctx != null) {
            if (isLiveWallpaperActive(ctx)) {
                VideoWallpaperService.sendPlayAction(ctx);
            }
        }
    }

    public static void setLastPlayTime(long timestamp, Context ctx) {
        AdRecorder.setLastPlayTime(timestamp, ctx);
    }

    public static boolean isPlaybackDue(Context ctx) {
        if (!isEnabled(ctx)) return false;
        if (playlist.isEmpty()) return false;
        // Elapsed time since the last play; it must reach the interval. Example: last play at
        // 10,000, now 70,000, interval 60,000 gives 60,000, which is not less than 60,000, so the
        // method returns true.
        long dueTimestamp = System.currentTimeMillis() - AdRecorder.getLastPlayTime(ctx);
        long interval = getInterval(ctx);
        if (dueTimestamp < (long) interval) return false;
        return true;
    }

    public static void setMuted(boolean b, Context ctx) {
        AdRecorder.setMuted(b, ctx);
    }

    public static void setAutoPlay(boolean b, Context ctx) {
        AdRecorder.setAutoPlay(b, ctx);
        // After storing the auto-play flag, a volume action is sent to the running service so it
        // re-reads its settings.
        if (isLiveWallpaperActive(ctx)) {
            VideoWallpaperService.sendVolumeAction(ctx);
        }
    }

    public static void setSoundEnabled(boolean b, Context ctx) {
        AdRecorder.setSoundEnabled(b, ctx);
    }

    public static boolean isEnabled(Context ctx) {
        return AdRecorder.isEnabled(ctx);
    }

    public static boolean isAutoPlayOn(Context ctx) {
        return AdRecorder.isAutoPlayOn(ctx);
    }

    public static void disableLoop(Context ctx) {
        AdRecorder.setLoopEnabled(false, ctx);
    }

    public static void applyFromFragment(String videoPath, boolean loop, Fragment fragment, int requestCode, WallpaperPreviewCallback callback) {
        // The loop flag is stored as the auto-play setting before branching, so it persists even
        // if no screen opens.
        AdRecorder.setVideoPath(videoPath, fragment.getActivity());
        AdRecorder.setAutoPlay(loop, fragment.getActivity());
        if (isLiveWallpaperActive(fragment.getActivity())) {
            // When already active, a preview screen opens with REQUEST_CODE_PREVIEW; otherwise the
            // user is sent to a screen to pick VideoWallpaperService.
            DynamicWallpaperPreviewActivity.startForFragment(fragment, REQUEST_CODE_PREVIEW, callback);
        } else {
            Intent intent = new Intent(StringCipher.decrypt(""));
            intent.putExtra(StringCipher.decrypt(""), new ComponentName(fragment.getActivity(), VideoWallpaperService.class));
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // If no activity can handle the intent, the host activity's result is marked as
                // canceled.
                fragment.getActivity().setResult(Activity.RESULT_CANCELED);
            }
        }
    }

    // Targets a specific activity when several can handle the intent; leaves the intent as is if none matches
    private static void selectPreferredActivity(Intent intent) {
        Application application = Utils.getApp();
        PackageManager pm = application.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        // With zero or one match the intent is left for the system to resolve; the first entry
        // whose name and package both match is chosen.
        if (resolveInfoList.size() > 1) {
            ResolveInfo info = null;
            for (ResolveInfo i : resolveInfoList) {
                if (i == null) continue;
                if (i.activityInfo == null) continue;
                if (StringCipher.decrypt("").equals(i.activityInfo.name)) {
                    if (StringCipher.decrypt("").equals(i.activityInfo.packageName)) {
                        info = i;
                        break;
                    }
                }
            }
            if (info == null) return;
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
    }

    public static long getInterval(Context ctx) {
        return AdRecorder.getInterval(ctx);
    }

    public static void setPlaylist(List<String> videoPaths, Context ctx) {
        // A null or empty list leaves the current playlist and the stored index unchanged.
        if (videoPaths == null || videoPaths.isEmpty()) {
            return;
        }
        // The list is replaced, not merged, and item 0 then becomes the stored current video.
        playlist.clear();
        playlist.addAll(videoPaths);
        selectPlaylistItem(0, ctx);
    }

    public static String getCurrentVideoPath(Context ctx) {
        return AdRecorder.getCurrentVideoPath(ctx);
    }

    public static String getCurrentVideoTitle(Context ctx) {
        return AdRecorder.getCurrentVideoTitle(ctx);
    }

    public static boolean isPending(Context ctx) {
        return AdRecorder.isPending(ctx);
    }

    public static List<String> getPlaylist() {
        // Returns the live static list, not a copy, so changes made by the caller affect
        // isPlaybackDue and selectPlaylistItem.
        return playlist == null ? new ArrayList<>() : playlist;
    }

    public static void selectPlaylistItem(int index, Context ctx) {
        if (playlist == null || playlist.isEmpty()) return;
        // A non-negative index wraps around the list; with 3 items, index 4 becomes 1.
        index = index % (playlist.size());
        AdRecorder.setVideoPath(playlist.get(index), ctx);
        AdRecorder.setPlaylistIndex(index, ctx);
    }

    public static boolean isLiveWallpaperActive(Context ctx) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(ctx);
        if (wallpaperManager == null) return false;
        // getWallpaperInfo returns null when the current wallpaper is not a live wallpaper, such
        // as a static image.
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        if (info == null) return false;
        if (ctx == null) return false;
        // Both the service class name and the package must equal this app's, ignoring case.
        if (VideoWallpaperService.class.getName().equalsIgnoreCase(info.getServiceName()) &&
                ctx.getPackageName().equalsIgnoreCase(info.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Stores the path through setActivityVideoPath rather than setVideoPath, along with the sound
     * flag; when finish is set, the activity is closed with RESULT_OK.
     */
    private static void applyAndFinish(String videoPath, boolean volume, Activity activity, boolean finish) {
        AdRecorder.setActivityVideoPath(videoPath, activity);
        AdRecorder.setSoundEnabled(volume, activity);
        if (finish) {
            try {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The volume argument is stored as the auto-play setting; the result of the delegate screen
     * comes back through requestCode.
     */
    private static void applyFromActivity(String videoPath, boolean volume, Activity activity, int requestCode, WallpaperPreviewCallback callback) {
        AdRecorder.setVideoPath(videoPath, activity);
        AdRecorder.setAutoPlay(volume, activity);
        if (isLiveWallpaperActive(activity)) {
            try {
                VideoWallpaperService.sendPlayAction(activity);
                // onApplied is called only if sendPlayAction did not throw; an exception is
                // printed and the callback is skipped.
                callback.onApplied(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(activity, LiveWallpaperSettingDelegateActivity.class);
            intent.putExtra(StringCipher.decrypt(""), VideoWallpaperService.class.getName());
            // The explicit component and the package restriction keep the intent within this app.
            intent.setPackage(activity.getPackageName());
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void applyWallpaper(String videoPath, boolean volume, Activity activity, int requestCode, WallpaperPreviewCallback callback, int mode) {
        // Calls are ignored unless the activity implements ActivityCallbacks.
        if (!(activity instanceof ActivityCallbacks)) {
            return;
        }
        if (mode == MODE_APPLY) {
            applyFromActivity(videoPath, volume, activity, requestCode, callback);
        } else if (mode == MODE_APPLY_AND_FINISH) {
            applyAndFinish(videoPath, volume, activity, true);
        } else {
            // The fallback mode stores the video without finishing the activity, then runs the
            // normal apply path as well.
            applyAndFinish(videoPath, volume, activity, false);
            applyFromActivity(videoPath, volume, activity, requestCode, callback);
        }
    }

    public static int getVolume(Context ctx) { return AdRecorder.getVolume(ctx); }

    public static boolean isMuted(Context ctx) {
        return AdRecorder.isMuted(ctx);
    }

    /**
     * onApply simply forwards to onApplied; nothing in this class calls onError.
     */
    public interface WallpaperPreviewCallback {
        void onApplied(Activity activity);

        default void onApply(Activity activity) {
            onApplied(activity);
        }

        void onError(String error);
    }

}
