/*
 * Downloads wallpaper sources to local files, passes them to wallpaper setters, and records
 * downloads and applied settings in a database, all through one shared instance. Entry points such
 * as downloadOne, downloadFromUrl, setWallpaperWithDownload, setWallpaperLegacy and
 * downloadAndApplyAd either ask for storage permission first or go straight to
 * downloadToPrivateDir or downloadToPublicDir. Those two methods pick a target path and a copy
 * path from the type and a key normalized from the URL. A progress dialog can be held in a
 * one-element array that the progress and completion callbacks share, so either one can dismiss it
 * and clear the slot. Completion handlers may save a download record, post the caller's callback
 * to the main thread and send a broadcast for the file.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.braravel.room.Db;
import com.braravel.room.data.DownloadInfo;
import com.braravel.room.data.SettingInfo;
import com.tools.base.utils.FileDownloadUtil;
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean;
import com.wk.wallpaper.realpage.dialog.AdAskDialog;
import com.wk.wallpaper.utils.MMVK;
import com.wk.wallpaper.view.DownloadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Downloads wallpaper sources, applies them and keeps their download and setting records.
 */

public class WallpaperDownloadHelper {

    /**
     * Passed as the request code to WallpaperController2.applyWallpaper in
     * setWallpaperWithDownload.
     */
    public static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * Passed as the request code to every WallpaperSetter.setFromFile call in this class.
     */
    public static final int SET_REQUEST_CODE = 100;

    /**
     * Created lazily by getInstance; the field is public, so other code can also read or replace
     * it directly.
     */
    public static WallpaperDownloadHelper instance;

    /**
     * Checks again inside the lock so two threads that both see null before locking do not each
     * create an instance.
     */
    public static WallpaperDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (WallpaperDownloadHelper.class) {
                if (instance == null) {
                    instance = new WallpaperDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a broadcast through the application context carrying a file URI for the downloaded
     * file; the action string comes from StringDecoder.
     */
    private void broadcastMediaScan(File file) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.fromFile(file));
        Utils.getApp().sendBroadcast(intent);
    }

    /**
     * Completion step of downloadAndApplyUrl: it logs the path, shows a loading indicator and
     * hands the file to WallpaperSetter. A null file means the download failed, and then only an
     * error message is shown.
     */
    private void applyDownloadedFile(final AppCompatActivity activity, File file) {
        if (file != null) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + file.getAbsolutePath());
            // The download callback may run off the UI thread, so the loading indicator is posted
            // to the main thread.
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    AdHelper2.showLoading(activity, StringDecoder.decode(""));
                }
            });
            final File downloaded = file;
            // The wallpaper is set on the AsyncTask pool so that file work does not block the main
            // thread; the target argument here is fixed at 1.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                WallpaperSetter.setFromFile(downloaded.getAbsolutePath(), 1, activity, SET_REQUEST_CODE);
            });
        } else {
            ActionTracker.showError(StringDecoder.decode(""));
        }

    }

    /**
     * Clears the slot after dismissing, so a later progress tick or completion finds null and does
     * not dismiss the dialog a second time. Any exception thrown by dismiss is swallowed.
     */
    private static void dismissOnMain(final DownloadingDialog[] dialogs) {
        ThreadUtils.runOnMain(() -> {
            try {
                if (dialogs[0] != null) {
                    dialogs[0].dismiss();
                    dialogs[0] = null;
                }
            } catch (Exception ignored) {
                ;
            }
        });
    }

    /**
     * Completion handler for downloadToPublicDir. A non-null file counts as success: the callback
     * receives the JsonConverter result, whose source URL may already have been replaced by the
     * local path. A null file counts as failure: an error is shown only when notifyUser is set,
     * and fail is posted to the callback.
     */
    private void handleDownloadedForLock(final RecordsBean sourceBean, int type, final DownloadCallback callback, final boolean notifyUser, final File file) {
        if (file != null) {
            final RecordsBean bean = JsonConverter.toObject(sourceBean, RecordsBean.class);
            // type is an int and TYPE_SET_HOME is an Integer, so the constant is unboxed and
            // compared by value. Only home-type downloads that have no valid record yet are saved.
            if (type == TYPE_SET_HOME && !this.isDownloaded(bean)) {
                // The local path replaces the remote URL before saving, so the record key is
                // normalized from the file path, the same form isDownloaded looks up.
                bean.setSourceUrl(file.getAbsolutePath());
                this.saveDownloadInfo(bean);
            }

            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + file.getAbsolutePath());
            if (callback != null) {
                ThreadUtils.runOnMain(() -> {
                    callback.onSuccess(bean, file);
                });
            }

            // This runs right after the callback is posted, not after the callback has run.
            this.broadcastMediaScan(file);
        } else {
            if (notifyUser) {
                ActionTracker.showError(StringDecoder.decode(""));
            }
            if (callback != null) {
                ThreadUtils.runOnMain(callback::fail);
            }
        }

    }

    /**
     * Completion handler for downloadToPrivateDir. It differs from handleDownloadedForLock in two
     * ways: the callback receives the original sourceBean rather than the converted one, and a
     * success message is shown when notifyUser is set.
     */
    private void handleDownloadedForSet(final RecordsBean sourceBean, int type, final DownloadCallback callback, final boolean notifyUser, File file) {
        if (file != null) {
            RecordsBean bean = JsonConverter.toObject(sourceBean, RecordsBean.class);
            if (type == TYPE_SET_HOME && !this.isDownloaded(bean)) {
                bean.setSourceUrl(file.getAbsolutePath());
                this.saveDownloadInfo(bean);
            }

            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + file.getAbsolutePath());
            if (callback != null) {
                ThreadUtils.runOnMain(() -> {
                    callback.onSuccess(sourceBean, file);
                });
            }

            if (notifyUser) {
                ActionTracker.showSuccess(StringDecoder.decode(""));
            }

            this.broadcastMediaScan(file);
        } else {
            if (notifyUser) {
                ActionTracker.showError(StringDecoder.decode(""));
            }
            if (callback != null) {
                ThreadUtils.runOnMain(callback::fail);
            }
        }

    }

    /**
     * Compared against the int type argument. In both download methods TYPE_SET_LOCK swaps which
     * path is the target and which is the copy.
     */
    public static final Integer TYPE_SET_HOME = 1;
    public static final Integer TYPE_SET_LOCK = 2;

    /**
     * Downloads into the video paths with downloadFileSync. For the lock type the file goes to the
     * gallery path, and a copy to the private path is made only when the permission check passes;
     * otherwise the copy path is empty.
     */
    private void downloadToPrivateDir(final RecordsBean sourceBean, final DownloadCallback callback, final boolean notifyUser, final int type, String genId) {
        final DownloadingDialog[] dialogs = new DownloadingDialog[]{null};
        Activity current = ActivityUtils.getTopActivity();
        // A dialog is created only when the top activity is an AppCompatActivity. Otherwise the
        // slot stays null and every progress UI step is skipped.
        if (current != null && current instanceof AppCompatActivity) {
            dialogs[0] = DownloadingDialog.Companion.newInstance(current);
        }

        System.currentTimeMillis();
        final AtomicBoolean started = new AtomicBoolean(false);
        String targetPath = PathUtil.videoPath(genId);
        String copyPath = PathUtil.videoGalleryPath(genId);
        if (type == TYPE_SET_LOCK) {
            targetPath = PathUtil.videoGalleryPath(genId);
            // A result of 0 is PackageManager.PERMISSION_GRANTED, so the copy path is used only
            // when the permission is held.
            copyPath = ContextCompat.checkSelfPermission(Utils.getApp(), StringDecoder.decode("")) == 0 ? PathUtil.videoPath(genId) : "";
        }

        // The dialog is dismissed before the result is handled, so it never stays up behind a
        // callback or error message.
        FileDownloadUtil.downloadFileSync(sourceBean.getSourceUrl(), targetPath, copyPath, (file) -> {
            dismissOnMain(dialogs);
            handleDownloadedForSet(sourceBean, type, callback, notifyUser, file);
        }, (progress, total) -> {
            if (!started.get()) {
                started.set(true);
            }

            // UI work is posted to the main thread because progress is reported from the download
            // side. On the first tick the dialog is shown but no percent is set yet. Later ticks
            // set the percent, for example 512 of 2048 gives 25. A tick with progress equal to
            // total dismisses the dialog and clears the slot.
            ThreadUtils.runOnMain(() -> {
                if (notifyUser) {
                    try {
                        if (dialogs[0] != null && dialogs[0].isShowing()) {
                            // The value is computed in double arithmetic. If total is 0, the
                            // result is NaN when progress is also 0, which casts to 0; otherwise
                            // it is Infinity, which casts to Integer.MAX_VALUE.
                            dialogs[0].setPercent((int) ((double) progress * 1.0D / (double) total * 100.0D));
                        }

                        if (dialogs[0] != null && !dialogs[0].isShowing()) {
                            dialogs[0].show();
                        }

                        if (progress == total && dialogs[0] != null) {
                            dialogs[0].dismiss();
                            dialogs[0] = null;
                        }
                    } catch (Exception ignored) {
                        ;
                    }

                }
            });
        });
    }

    /**
     * Proceeds only when the source URL starts with one of two prefixes from StringDecoder. A null
     * bean, an empty URL or any other URL returns without calling the callback.
     */
    public void downloadWallpaper(final RecordsBean sourceBean, final DownloadCallback callback, final boolean notifyUser, final int type) {
        boolean hasSourceUrl = sourceBean != null && !TextUtils.isEmpty(sourceBean.getSourceUrl());
        boolean matchesFirstPrefix = hasSourceUrl && sourceBean.getSourceUrl().startsWith(StringDecoder.decode(""));
        boolean matchesSecondPrefix = hasSourceUrl && sourceBean.getSourceUrl().startsWith(StringDecoder.decode(""));
        if (matchesFirstPrefix || matchesSecondPrefix) {
            final String sourcePath = StringHelper.normalize(sourceBean.getSourceUrl());
            // Downloading waits for storage permission. When it is granted, startPrivateDownload
            // runs the video-path download; when it is denied, an error is shown and fail is
            // posted.
            WallpaperPermissions.requestStoragePermission(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    WallpaperDownloadHelper.startPrivateDownload(WallpaperDownloadHelper.this, sourceBean, callback, notifyUser, type, sourcePath);
                }

                @Override
                public void onDenied() {
                    ActionTracker.showError(StringDecoder.decode(""));
                    if (callback != null) {
                        ThreadUtils.runOnMain(callback::fail);
                    }

                }
            });
        }

    }

    /**
     * bean must not be null, because getType is called before any check. Type 2 goes through the
     * prefix-checked private download; every other type uses the image-path download.
     */
    public void downloadOne(final RecordsBean bean, final DownloadCallback callback, final boolean notifyUser, final int type) {
        if (bean.getType() == 2) {
            this.downloadWallpaper(bean, callback, notifyUser, type);
        } else {
            this.downloadFromUrl(bean, callback, notifyUser, type);
        }

    }

    /**
     * Returns silently, with no callback, when bean is null or has no source URL. The key used for
     * the file paths is normalized from the URL before permission is asked.
     */
    public void downloadFromUrl(final RecordsBean bean, final DownloadCallback callback, final boolean notifyUser, final int type) {
        if (bean != null && !TextUtils.isEmpty(bean.getSourceUrl())) {
            final String genId = StringHelper.normalize(bean.getSourceUrl());
            WallpaperPermissions.requestStoragePermission(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    WallpaperDownloadHelper.this.downloadToPublicDir(bean, callback, notifyUser, type, genId);
                }

                @Override
                public void onDenied() {
                    ActionTracker.showError(StringDecoder.decode(""));
                    if (callback != null) {
                        ThreadUtils.runOnMain(callback::fail);
                    }

                }
            });
        }
    }

    /**
     * Image-path counterpart of downloadToPrivateDir. It uses downloadFileInBackground and
     * finishes in handleDownloadedForLock, with the same lock-type path swap and the same
     * permission-gated copy.
     */
    public void downloadToPublicDir(final RecordsBean bean, final DownloadCallback callback, final boolean notifyUser, final int type, String genId) {
        final DownloadingDialog[] dialogs = new DownloadingDialog[]{null};
        Activity act = ActivityUtils.getTopActivity();
        if (act != null && act instanceof AppCompatActivity) {
            dialogs[0] = DownloadingDialog.Companion.newInstance(act);
        }

        System.currentTimeMillis();
        final AtomicBoolean started = new AtomicBoolean(false);
        String targetPath = PathUtil.imagePath(genId);
        String copyPath = PathUtil.imageGalleryPath(genId);
        if (type == TYPE_SET_LOCK) {
            targetPath = PathUtil.imageGalleryPath(genId);
            // 0 is PackageManager.PERMISSION_GRANTED; without the permission the copy path is left
            // empty.
            copyPath = ContextCompat.checkSelfPermission(Utils.getApp(), StringDecoder.decode("")) == 0 ? PathUtil.imagePath(genId) : "";
        }

        FileDownloadUtil.downloadFileInBackground(bean.getSourceUrl(), targetPath, copyPath, (file) -> {
            dismissOnMain(dialogs);
            handleDownloadedForLock(bean, type, callback, notifyUser, file);
        }, (progress, total) -> {
            if (!started.get()) {
                started.set(true);
            }

            // Same progress handling as in downloadToPrivateDir: show on the first tick, update
            // the percent afterwards, and dismiss and clear the slot when progress reaches total.
            ThreadUtils.runOnMain(() -> {
                if (notifyUser) {
                    try {
                        if (dialogs[0] != null && dialogs[0].isShowing()) {
                            dialogs[0].setPercent((int) ((double) progress * 1.0D / (double) total * 100.0D));
                        }

                        if (dialogs[0] != null && !dialogs[0].isShowing()) {
                            dialogs[0].show();
                        }

                        if (progress == total && dialogs[0] != null) {
                            dialogs[0].dismiss();
                            dialogs[0] = null;
                        }
                    } catch (Exception ignored) {
                        ;
                    }

                }
            });
        });
    }

    /**
     * Same as setWallpaperWithDownload with wheelState 0.
     */
    public void setWallpaper(final Activity act, final RecordsBean bean, final boolean withVoice, final int mode, final DownloadCallback callback, final boolean showTip, final int target) {
        this.setWallpaperWithDownload(act, bean, withVoice, mode, callback, showTip, target, 0);
    }

    /**
     * Mode 2 applies the source URL directly without downloading. Any other mode downloads to the
     * public directory first, with the lock type and with notifyUser off so no progress dialog or
     * message appears, and then applies the local file.
     */
    public void setWallpaperWithDownload(final Activity act, final RecordsBean bean, final boolean withVoice, final int mode, final DownloadCallback callback, final boolean showTip, final int target, final int wheelState) {
        if (showTip) {
            ActionTracker.showTip(StringDecoder.decode(""));
        }

        if (mode == 2) {
            // Flags are saved before the wallpaper is applied.
            this.saveWallpaperFlags(withVoice, target);
            AdHelper2.showLoading(act, StringDecoder.decode(""));
            WallpaperController2.applyWallpaper(bean.getSourceUrl(), withVoice, act, PERMISSION_REQUEST_CODE, new WallpaperController2.WallpaperPreviewCallback() {
                @Override
                public void onApplied(Activity resultActivity) {
                    AdHelper2.hideLoading();
                    // The activity passed back must implement ActivityCallbacks, or this cast
                    // throws ClassCastException.
                    if (resultActivity != null) {
                        ((ActivityCallbacks) resultActivity).setAdVisible(true);
                    }
                }

                @Override
                public void onError(String message) {
                    AdHelper2.hideLoading();
                    ActionTracker.showError(message);
                }
            }, target);
            // The caller is told of success right away with a null file, before applyWallpaper
            // reports its own result.
            if (callback != null) {
                ThreadUtils.runOnMain(() -> {
                    callback.onSuccess(bean, null);
                });
            }

            // In this branch the setting is keyed by the remote URL, because no local file exists.
            this.saveSettingInfo(bean, 1, wheelState);
        } else {
            AdHelper2.showLoading(act, StringDecoder.decode(""));
            String genId = StringHelper.normalize(bean.getSourceUrl());
            // The lock type sends the file to the gallery image path.
            this.downloadToPublicDir(bean, new DownloadCallback() {
                @Override
                public void onSuccess(RecordsBean downloadedBean, File file) {
                    WallpaperDownloadHelper.applyWallpaperFlags(WallpaperDownloadHelper.this, withVoice, target);
                    WallpaperController2.applyWallpaper(file.getAbsolutePath(), withVoice, act, PERMISSION_REQUEST_CODE, new WallpaperController2.WallpaperPreviewCallback() {
                        @Override
                        public void onApplied(Activity resultActivity) {
                            AdHelper2.hideLoading();
                            if (resultActivity != null) {
                                ((ActivityCallbacks) resultActivity).setAdVisible(true);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            AdHelper2.hideLoading();
                            ActionTracker.showError(message);
                        }
                    }, target);
                    if (callback != null) {
                        ThreadUtils.runOnMain(() -> {
                            callback.onSuccess(downloadedBean, file);
                        });
                    }

                    // The local path replaces the URL, so the setting record is keyed by the
                    // downloaded file rather than the remote source.
                    RecordsBean localBean = JsonConverter.toObject(downloadedBean, RecordsBean.class);
                    localBean.setSourceUrl(file.getAbsolutePath());
                    WallpaperDownloadHelper.this.saveSettingInfo(localBean, 1, wheelState);
                }

                @Override
                public void fail() {
                    if (callback != null) {
                        ThreadUtils.runOnMain(callback::fail);
                    }

                    // The loading indicator shown before the download is hidden here on failure;
                    // on success it is hidden by the apply callbacks instead.
                    AdHelper2.hideLoading();
                }
            }, false, TYPE_SET_LOCK, genId);
        }

    }

    /**
     * Mode 2 passes the source URL straight to WallpaperSetter; any other mode downloads to the
     * private video paths first. Both branches record scene 1 with wheelState 0.
     */
    public void setWallpaperLegacy(final Activity act, final RecordsBean sourceBean, final int mode, final DownloadCallback callback, final boolean notifyUser, final int target) {
        if (notifyUser) {
            ActionTracker.showTip(StringDecoder.decode(""));
        }

        if (mode == 2) {
            AdHelper2.showLoading(act, StringDecoder.decode(""));
            // A boolean flag from StringDecoder is cleared before the wallpaper is set; the same
            // write happens in the download branch.
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), false);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                WallpaperSetter.setFromFile(sourceBean.getSourceUrl(), target, act, SET_REQUEST_CODE);
            });
            if (callback != null) {
                ThreadUtils.runOnMain(() -> {
                    callback.onSuccess(sourceBean, null);
                });
            }

            this.recordSetting(sourceBean, 1);
        } else {
            String genId = StringHelper.normalize(sourceBean.getSourceUrl());
            this.downloadToPrivateDir(sourceBean, new DownloadCallback() {
                @RequiresApi(
                        api = 24
                )
                @Override
                public void onSuccess(RecordsBean bean, File file) {
                    AdHelper2.showLoading(act, StringDecoder.decode(""));
                    MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), false);
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        WallpaperSetter.setFromFile(file.getAbsolutePath(), target, act, SET_REQUEST_CODE);
                    });
                    if (callback != null) {
                        ThreadUtils.runOnMain(() -> {
                            callback.onSuccess(bean, file);
                        });
                    }

                    // The setting is recorded under the local file path, not the remote URL.
                    RecordsBean localBean = JsonConverter.toObject(bean, RecordsBean.class);
                    localBean.setSourceUrl(file.getAbsolutePath());
                    WallpaperDownloadHelper.this.recordSetting(localBean, 1);
                }

                @Override
                public void fail() {
                    if (callback != null) {
                        ThreadUtils.runOnMain(callback::fail);
                    }

                    AdHelper2.hideLoading();
                }
            }, false, TYPE_SET_LOCK, genId);
        }

    }

    /**
     * Downloads with notifyUser off and the lock type, choosing the private path for type 2 and
     * the public path otherwise. On success it stores path, voice and enabled settings, records
     * scene 2 and shows an AdAskDialog. On failure an error is always shown and fail is forwarded.
     */
    public void downloadAndApplyAd(final Activity act, final RecordsBean bean, final boolean withVoice, final DownloadCallback callback) {
        DownloadCallback adCallback = new DownloadCallback() {
            @Override
            public void fail() {
                ActionTracker.showError(StringDecoder.decode(""));
                if (callback != null) {
                    ThreadUtils.runOnMain(callback::fail);
                }

            }

            @Override
            public void onSuccess(RecordsBean downloadedBean, File file) {
                if (callback != null) {
                    ThreadUtils.runOnMain(() -> {
                        callback.onSuccess(downloadedBean, file);
                    });
                }

                RecordsBean localBean = JsonConverter.toObject(downloadedBean, RecordsBean.class);
                localBean.setSourceUrl(file.getAbsolutePath());
                // The stored path is the local file path set on the line above.
                MuteSettings.savePath(localBean.getSourceUrl(), act);
                MuteSettings.saveVoice(withVoice, act);
                MuteSettings.saveEnabled(true, act);
                WallpaperDownloadHelper.this.recordSetting(localBean, 2);
                Activity topActivity = ActivityUtils.getTopActivity();
                // The dialog is shown only if the current top activity is an AppCompatActivity;
                // the settings have already been saved either way.
                if (topActivity != null && topActivity instanceof AppCompatActivity) {
                    AdAskDialog dialog = new AdAskDialog((AppCompatActivity) topActivity, StringDecoder.decode(""), "");
                    String firstText = StringDecoder.decode("");
                    String secondText = StringDecoder.decode("");
                    if (downloadedBean.getType() == 2) {
                        firstText = StringDecoder.decode("");
                        secondText = StringDecoder.decode("");
                    }

                    // The first argument is 4 for type 2 and 3 otherwise, matching the text choice
                    // made just above.
                    dialog.configure(downloadedBean.getType() == 2 ? 4 : 3, StringDecoder.decode(""), StringDecoder.decode(""), firstText, secondText);
                    EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""));
                    dialog.show();
                }
            }
        };
        // bean must be non-null and have a source URL, because the key is computed before the type
        // check.
        String genId = StringHelper.normalize(bean.getSourceUrl());
        if (bean.getType() == 2) {
            this.downloadToPrivateDir(bean, adCallback, false, TYPE_SET_LOCK, genId);
        } else {
            this.downloadToPublicDir(bean, adCallback, false, TYPE_SET_LOCK, genId);
        }

    }

    /**
     * Builds the expected local path, using the image path for type 1 and the video path for every
     * other type. It then checks the database synchronously for a record under that path's key. If
     * a record exists but its file is gone, the record is deleted and false is returned. A null
     * bean or empty URL gives false without touching the database.
     */
    private boolean isDownloaded(RecordsBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getSourceUrl())) {
            final String localPath;
            if (bean.getType() == 1) {
                localPath = PathUtil.imagePath(StringHelper.normalize(bean.getSourceUrl()));
            } else {
                localPath = PathUtil.videoPath(StringHelper.normalize(bean.getSourceUrl()));
            }

            // The AtomicBoolean serves as a holder that the lambda can write to, since the lambda
            // cannot assign a local variable.
            final AtomicBoolean exists = new AtomicBoolean(false);
            return (Boolean) Db.Companion.runSync((dao) -> {
                File file = new File(localPath);
                DownloadInfo info = dao.findDownload(StringHelper.normalize(localPath));
                if (info == null) {
                    exists.set(false);
                } else if (!file.exists()) {
                    // the record points to a file that is gone, drop it
                    dao.deleteDownload(info);
                    exists.set(false);
                } else {
                    exists.set(true);
                }

                return exists.get();
            });
        } else {
            return false;
        }
    }

    /**
     * Static bridge to the private saveWallpaperFlags, called from the anonymous callback in
     * setWallpaperWithDownload.
     */
    public static void applyWallpaperFlags(final WallpaperDownloadHelper helper, boolean withVoice, int target) {
        helper.saveWallpaperFlags(withVoice, target);
    }

    /**
     * Static bridge to the private downloadToPrivateDir, called from the permission callback in
     * downloadWallpaper.
     */
    public static void startPrivateDownload(WallpaperDownloadHelper helper, RecordsBean bean, DownloadCallback callback, boolean notifyUser, int type, String genId) {
        helper.downloadToPrivateDir(bean, callback, notifyUser, type, genId);
    }

    /**
     * Target 1 clears one flag. Target 2 or 3 stores the inverse of withVoice, so passing
     * withVoice true stores false. Any other target writes nothing.
     */
    private void saveWallpaperFlags(boolean withVoice, int target) {
        if (target == 1) {
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), false);
        }

        if (target == 2 || target == 3) {
            MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), !withVoice);
        }

    }

    /**
     * Runs asynchronously. It maps the bean onto a DownloadInfo by a JSON round trip, so fields
     * are matched by name. The key is normalized from the bean's current source URL, and any
     * record found for that key is deleted before the new one is inserted, so repeated saves
     * replace it.
     */
    public void saveDownloadInfo(RecordsBean bean) {
        Db.Companion.runAsync((dao) -> {
            DownloadInfo info = (DownloadInfo) JSON.parseObject(JSON.toJSONString(bean), DownloadInfo.class);
            String genId = StringHelper.normalize(bean.getSourceUrl());
            DownloadInfo existing = dao.findDownload(genId);
            if (existing != null) {
                dao.deleteDownload(existing);
            }

            info.setGenId(genId);
            dao.insertDownload(info);
            return info;
        });
    }

    /**
     * Runs asynchronously and builds a SettingInfo by JSON round trip, with its key, scene, wheel
     * state and id set explicitly. An existing record for the same key and scene is updated in
     * place; otherwise a new one is inserted.
     */
    public void saveSettingInfo(RecordsBean bean, int scene, int wheelState) {
        Db.Companion.runAsync((dao) -> {
            SettingInfo info = (SettingInfo) JSON.parseObject(JSON.toJSONString(bean), SettingInfo.class);
            String genId = StringHelper.normalize(bean.getSourceUrl());
            info.setGenId(genId);
            info.setScene(scene);
            info.setWheelState(wheelState);
            info.setId(bean.getId());
            SettingInfo existing = dao.findSetting(genId, scene);
            // Counts settings in scenes 1 and 2 together. Once that count is 30 or more, a new
            // entry, or one whose stored wheelState is 0, is saved with wheelState 0 whatever was
            // requested. An existing entry with a nonzero wheelState keeps the requested value.
            int count = dao.countByScenes(Arrays.asList(1, 2));
            if (count >= 30 && (existing == null || existing.getWheelState() == 0)) {
                info.setWheelState(0);
            }

            if (existing != null) {
                // Copying eid onto the new info makes updateSetting target the existing row.
                info.setEid(existing.getEid());
                dao.updateSetting(info);
            } else {
                dao.insertSetting(info);
            }

            return info;
        });
    }

    /**
     * Reads synchronously, so calling it on the main thread blocks until the query returns. A null
     * or empty result gives a new empty list rather than null.
     */
    public List<RecordsBean> getRecordsByScene(int scene) {
        List records = (List) Db.Companion.runSync((dao) -> {
            return dao.queryByScene(scene);
        });
        return records != null && records.size() != 0 ? JsonConverter.toList(records, RecordsBean.class) : new ArrayList();
    }

    /**
     * Same conversion and empty-result handling as getRecordsByScene, filtered by type instead of
     * scene.
     */
    public List<RecordsBean> getRecordsByType(int type) {
        List records = (List) Db.Companion.runSync((dao) -> {
            return dao.queryByType(type);
        });
        return records != null && records.size() != 0 ? JsonConverter.toList(records, RecordsBean.class) : new ArrayList();
    }

    /**
     * Runs in the background and looks the setting up by the bean's id. If no setting matches,
     * nothing happens.
     */
    public void deleteSetting(RecordsBean bean) {
        ThreadUtils.runInBackground(() -> {
            InfoDao dao = Db.Companion.getDao();
            SettingInfo info = dao.findSettingById(bean.getId());
            if (info != null) {
                dao.removeSetting(info);
            }

        });
    }

    /**
     * Always saves with wheelState 0, so the 30-entry rule in saveSettingInfo cannot raise it.
     */
    public void recordSetting(RecordsBean sourceBean, int scene) {
        this.saveSettingInfo(sourceBean, scene, 0);
    }

    /** Downloads the image at the url and sets it as the wallpaper. */
    public void downloadFromUrl(Activity activity, String url) {
        // activity must be an AppCompatActivity, or this cast throws ClassCastException.
        downloadAndApplyUrl((AppCompatActivity) activity, url);
    }

    /**
     * Same as downloadOne.
     */
    public void downloadByType(final RecordsBean bean, final DownloadCallback callback, final boolean notifyUser, final int type) {
        downloadOne(bean, callback, notifyUser, type);
    }

    /**
     * Removes everything from the separator onward before downloading. When the separator is
     * missing (index -1) or at index 0, the whole URL is kept, so the result is never empty unless
     * the URL itself is empty. There is no copy path, and the progress dialog is shown whenever
     * one could be created.
     */
    public void downloadAndApplyUrl(AppCompatActivity activity, String url) {
        int separator = url.indexOf(StringDecoder.decode(""));
        // For example, a separator found at index 20 keeps characters 0 to 19.
        String cleanUrl = url.substring(0, separator < 1 ? url.length() : separator);
        String targetPath = PathUtil.videoGalleryPath(StringHelper.normalize(cleanUrl));
        final DownloadingDialog[] dialogs = new DownloadingDialog[]{null};
        // The parameter type is already AppCompatActivity, so only a null activity skips the
        // dialog.
        if (activity != null && activity instanceof AppCompatActivity) {
            dialogs[0] = DownloadingDialog.Companion.newInstance(activity);
        }

        final AtomicBoolean started = new AtomicBoolean(false);
        // When the download completes, the dialog is dismissed first and then applyDownloadedFile
        // sets the wallpaper, or shows an error if the file is null.
        FileDownloadUtil.downloadFileSync(cleanUrl, targetPath, "", (file) -> {
            dismissOnMain(dialogs);
            applyDownloadedFile(activity, file);
        }, (progress, total) -> {
            if (!started.get()) {
                started.set(true);
            }

            // Unlike the other two download methods, progress is shown without a notifyUser check;
            // the percent is computed the same way.
            ThreadUtils.runOnMain(() -> {
                try {
                    if (dialogs[0] != null && dialogs[0].isShowing()) {
                        dialogs[0].setPercent((int) ((double) progress * 1.0D / (double) total * 100.0D));
                    }

                    if (dialogs[0] != null && !dialogs[0].isShowing()) {
                        dialogs[0].show();
                    }

                    if (progress == total && dialogs[0] != null) {
                        dialogs[0].dismiss();
                        dialogs[0] = null;
                    }
                } catch (Exception ignored) {
                    ;
                }

            });
        });
    }
}
