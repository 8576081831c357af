/*
 * Drives wallpaper actions for one activity: downloading with a storage-permission check, applying
 * a wallpaper, applying through an ad flow, and sending like changes. Each public entry point
 * first stores the record in currentRecord, and the later steps read that field rather than taking
 * a parameter. init must run first because it registers the lifecycle observer and sets the mode
 * and download type that later calls use. Download and favorite results come back through
 * callbacks that hide the loading indicator, show a dialog or notify a listener.
 */
package com.wk.wallpaper.realpage.details.control

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.model.WallpaperOperateModel
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import unnamed.AccountManager
import unnamed.ActionTracker
import unnamed.AdHelper
import unnamed.DownloadCallback
import unnamed.EventTracker
import unnamed.BooleanCallback
import unnamed.FavoriteManager
import unnamed.LoadingHelper
import unnamed.MuteSettings
import unnamed.PermissionRequestRecorder
import unnamed.StringDecoder
import unnamed.WallpaperAdManager
import unnamed.WallpaperDownloadHelper
import unnamed.WallpaperPermissions
import java.io.File

class WallpaperController(val activity: AppCompatActivity) : LifecycleObserver {
    private var wallpaperViewModel: WallpaperViewModel? = null
    private val mineViewModel = MineViewModel()
    /**
     * Lazy, so it captures downloadType when it is first shown; if that happens before init, it
     * gets -1.
     */
    internal val dialogHandler by lazy { AdHelper(activity, downloadType) }
    private val adController by lazy { WallpaperAdManager(activity, null) }

    /**
     * Shared by every action. Callbacks read it when they complete, so a newer call that replaces
     * it changes what an older download's callback sees.
     */
    var currentRecord : WallPaperSourceBean.RecordsBean? = null

    private var lastRequestTime : Long = 0
    private var lastSaveTime : Long = 0
    var adEnabled : Boolean = false
    private var wallpaperId : Long = -100
    /**
     * Passed unchanged to both wallpaper-setting calls in applyCurrentWallpaper.
     */
    private var mode : Int = 1
    private var pageIndex : Int = -1
    internal var downloadType : Int = -1

    /**
     * Only checked on resume, where true reloads the VIP message.
     */
    var shouldRefresh : Boolean = false
    var fromDetail : Boolean = false
    var reloadPending : Boolean = false

    /**
     * Registers this object as an observer, so onResume runs only after init. It also creates a
     * fresh WallpaperViewModel on every call.
     */
    fun init(wallpaperId : Long, mode : Int, pageIndex: Int, downloadType: Int) {
        activity.lifecycle.addObserver(this)
        wallpaperViewModel = WallpaperViewModel(activity, 0)
        this.wallpaperId = wallpaperId
        this.mode = mode
        this.pageIndex = pageIndex
        this.downloadType = downloadType
    }

    fun downloadRecord(record : WallPaperSourceBean.RecordsBean) {
        currentRecord = record
        checkPermissionAndDownload()
    }

    fun applyRecord(record: WallPaperSourceBean.RecordsBean) {
        currentRecord = record
        applyWallpaper()
    }

    fun applyWallpaper() {
        applyCurrentWallpaper()
    }

    /**
     * Sends isLike as a like update for the record, then reports the state the server returns
     * through listener. On failure the listener is never called.
     */
    fun fetchFavoriteState(record: WallPaperSourceBean.RecordsBean, isLike: Boolean, listener: BooleanCallback) {
        currentRecord = record
        WallpaperOperateModel.updateLike(
            record.id,
            record.type,
            AccountManager.getUserId(),
            isLike,
            FavoriteStateCallback(listener, record)
        )
    }

    fun setWallpaper(record: WallPaperSourceBean.RecordsBean) {
        currentRecord = record
        // The ad-and-apply flow is skipped if the activity is already finishing or destroyed.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        WallpaperDownloadHelper.getInstance().downloadAndApplyAd(activity, record, MuteSettings.isMuteEnabled(activity), null)
    }

    /**
     * The loading indicator is hidden even when there is no record or the type is unsupported.
     * Type 1 applies with the audio setting and a thumbnail flag (1 or 0). Type 2 uses the legacy
     * path. Any other type does nothing.
     */
    private fun applyCurrentWallpaper() {
        LoadingHelper
            .hide()
        val record = currentRecord ?: return
        val type = record.type
        if (type == 1) {
            val audioEnabled = MuteSettings.isAudioEnabled(activity)
            val showThumbnail = if (MuteSettings.isThumbnailEnabled(activity)) 1 else 0
            WallpaperDownloadHelper.getInstance().setWallpaperWithDownload(activity, record, audioEnabled, mode, null, false, 1, showThumbnail)
        } else if (type == 2) {
            WallpaperDownloadHelper.getInstance().setWallpaperLegacy(activity, record, mode, null, false, 3)
        }
    }

    internal fun downloadCurrentWallpaper() {
        // The record is captured now, but the success callback below reads currentRecord again,
        // both to pick the dialog text and to fetch the item's info.
        val record = currentRecord
        val callback = object : DownloadCallback {
            override fun fail() {
                LoadingHelper
                    .hide()
                ActionTracker.logAction(StringDecoder.decode(""))
            }

            override fun onDownloaded(bean: WallPaperSourceBean.RecordsBean?, file: File?) {
                LoadingHelper
                    .hide()
                val topActivity = ActivityUtils.getTopActivity()
                // The dialog is shown on whichever activity is on top, not necessarily this one,
                // and only if that activity is a live AppCompatActivity.
                if (topActivity != null && !topActivity.isDestroyed && !topActivity.isFinishing && topActivity is AppCompatActivity) {
                    val dialog = AdAskDialog(topActivity, StringDecoder.decode(""), "")
                    dialog.configure(
                        5,
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        if (currentRecord?.type == 2) StringDecoder.decode("") else StringDecoder.decode(""),
                        ""
                    )
                    dialog.show()
                }
                currentRecord?.let { item ->
                    WallpaperOperateModel.fetchWallpaperInfo(item.id.toLong(), item.type, AccountManager.getUserId(), null)
                }
            }
        }

        WallpaperDownloadHelper.getInstance().downloadByType(record, callback, false, WallpaperDownloadHelper.TYPE_SET_HOME)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Runs through the lifecycle observer registered in init.
        if (shouldRefresh) {
            mineViewModel.loadVipMsg()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {

    }

    fun checkPermissionAndDownload() {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            downloadCurrentWallpaper()
        } else {
            // If the permission has been requested before, the controller's own dialog is shown
            // instead of asking the system again.
            val showCount = PermissionRequestRecorder.getPermissionRequestTime(StringDecoder.decode(""))
            if (showCount > 0) {
                dialogHandler.show()
            } else {
                EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))

                // Both outcomes record the request, so a second attempt while the permission is
                // still missing goes straight to dialogHandler.
                WallpaperPermissions.requestStoragePermission(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        PermissionRequestRecorder.recordPermissionRequest(StringDecoder.decode(""))
                        downloadCurrentWallpaper()
                        EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
                    }

                    override fun onDenied() {
                        PermissionRequestRecorder.recordPermissionRequest(StringDecoder.decode(""))
                        dialogHandler.show()
                        EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                })
            }
        }
    }

    class FavoriteStateCallback(
        private val listener: BooleanCallback,
        private val record: WallPaperSourceBean.RecordsBean,
    ) : IResponse<JSONObject> {

        override fun onSuccess(json: JSONObject) {
            // The like state comes from one boolean field of the response. The record is then
            // saved as a favorite with a false flag, and that save's result is ignored.
            val like = json.getBoolean(StringDecoder.decode(""))
            listener.onResult(like)
            FavoriteManager.getInstance().saveFavorite(record, false) { _ -> }
        }

        override fun onFailure(code: String?, msg: String?) {
            // Only an error is logged; the listener gets no result.
            ActionTracker.logError(StringDecoder.decode(""))
        }
    }
}
