/*
 * Previews one wallpaper record from the intent, runs a simulated upload, and then sets the record
 * as the wallpaper. ARouter injection fills wallpaperRecord and albumType first. albumType 2 shows
 * a static image; any other value shows a cover image and a VideoPlayView. For 1024, setting goes
 * through the overlay-permission dialog and WallpaperController.setWallpaper; other types use
 * applyRecord and mark the intent with "isSetting". A finished set is reported through
 * setAdVisible, onWallpaperSetResult or onActivityResult, and it ends in an AdAskDialog chosen by
 * the record's type.
 */
package com.quavetix.wallpaper.localwp

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeActivityLocalWallpaperBinding
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.details.control.WallpaperController
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog
import java.io.File
import kotlin.jvm.JvmField
import unnamed.ActionTracker
import unnamed.AdHelper2
import unnamed.AccountUtil
import unnamed.ActivityCallbacks
import unnamed.BuildCodeChecks
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.OverlayChecker
import unnamed.RandomUtil
import unnamed.StatusBarHelper
import unnamed.ThreadUtils2

@Route(path = "/fake/localSet")
class LocalWallpaperActivity : AbstractActivity<FakeActivityLocalWallpaperBinding>(), ActivityCallbacks {
    /**
     * Created in initView before any preview is bound; onPause, onResume and onDestroy drive it
     * afterwards.
     */
    private lateinit var videoPlayView: VideoPlayView

    // Simulated upload duration, in seconds
    private var uploadDelaySeconds = RandomUtil.seeded(System.currentTimeMillis()).nextInt(3, 7)

    /**
     * Filled from the "entity" serializable extra. Null makes initView finish, while
     * onSetWallpaper and the success dialog dereference it with !!.
     */
    @JvmField
    @Autowired
    var wallpaperRecord: WallPaperSourceBean.RecordsBean? = null

    /**
     * Filled from the "albumType" int extra, keeping 1 when the extra is absent. 2 means a static
     * image with a 20 MB limit, 1024 means the overlay-permission path and tvSetCharge, and
     * anything else means a video preview.
     */
    @JvmField
    @Autowired
    var albumType = 1
    /**
     * Built before injection runs; it receives the record only when a set button is pressed.
     */
    private var controller: WallpaperController = WallpaperController(this)

    override fun initView() {
        // Must run first, since every later check reads wallpaperRecord and albumType.
        ARouter.getInstance().inject(this)
        StatusBarHelper.setLightStatusBar(this, false)
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isLoggedIn()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // finish() only schedules closing and the rest of initView still runs, so the preview and
        // upload paths guard against null themselves.
        if (wallpaperRecord == null) {
            finish()
        }
        videoPlayView = VideoPlayView(this)
        wallpaperRecord?.let { loadWallpaperPreview(it) }
        binding.tvUpload.setOnClickListener {
            val record = wallpaperRecord ?: return@setOnClickListener
            // sourceUrl is treated as a local path; if no file exists there, the click does
            // nothing.
            val file = File(record.sourceUrl)
            if (file.exists()) {
                // Integer division truncates, so a 20.9 MB image gives 20 and passes the image
                // limit, while 21 MB is refused.
                val sizeMb = file.length() / 1024 / 1024
                if (albumType == 2 && sizeMb > 20) {
                    ToastUtils.showShort("图片超过20M无法上传")
                    return@setOnClickListener
                }
                // This 50 MB check applies to every album type, images included.
                if (sizeMb > 50) {
                    ToastUtils.showShort("视频超过50M无法上传")
                    return@setOnClickListener
                }
                // No data is sent: the loading indicator stays up for uploadDelaySeconds * 1000
                // ms, then success is reported.
                AdHelper2.showLoading(this, "上传中")
                ThreadUtils2.postToMainDelayed({
                    AdHelper2.hideLoading()
                    ActionTracker.showSuccessMessage("上传成功")
                    // Hiding the loading and the success message run even after the activity is
                    // finishing; only the view changes are skipped.
                    if (isFinishing || isDestroyed) return@postToMainDelayed
                    binding.tvUpload.visibility = View.GONE
                    // Type 1024 reveals tvSetCharge and other types reveal tvSet; both lead to
                    // onSetWallpaper.
                    if (albumType == 1024) {
                        binding.tvSetCharge.visibility = View.VISIBLE
                    } else {
                        binding.tvSet.visibility = View.VISIBLE
                    }
                }, uploadDelaySeconds * 1000L)
            }
        }
        binding.tvSet.setOnClickListener {
            onSetWallpaper()
        }
        binding.tvSetCharge.setOnClickListener {
            onSetWallpaper()
        }
        initPermissionDialog()
        // onSetWallpaper stores "isSetting" = true for non-1024 types. When initView runs with
        // that intent, the upload step is skipped and the success dialog shown, and the flag is
        // reset so this happens only once.
        if (intent.getBooleanExtra("isSetting", false)) {
            binding.tvUpload.visibility = View.GONE
            if (albumType == 1024) {
                binding.tvSetCharge.visibility = View.VISIBLE
            } else {
                binding.tvSet.visibility = View.VISIBLE
            }
            AdHelper2.hideLoading()
            runOnUiThread { showSetSuccessDialog(this) }
            intent.putExtra("isSetting", false)
        }
    }

    /**
     * Created by initPermissionDialog during initView; it is null before that.
     */
    private var permissionDialog: GuidePermissionOpenDialog? = null

    private fun onSetWallpaper() {
        if (albumType == 1024) {
            // Without overlay permission, the guide dialog is shown and setting continues from its
            // confirm listener. With permission, or before the dialog exists, the wallpaper is set
            // directly.
            if (permissionDialog != null && !OverlayChecker.isGranted(this)) {
                if (!isFinishing && !isDestroyed) {
                    permissionDialog?.show()
                }
            } else {
                Logger.d(LazyWallpaperActivity::class.java.simpleName, "已获得悬浮窗权限")
                controller.setWallpaper(wallpaperRecord!!)
            }
        } else {
            // The "isSetting" marker lets a later initView on this intent jump straight to the
            // success state.
            controller.applyRecord(wallpaperRecord!!)
            intent.putExtra("isSetting", true)
        }
    }

    /**
     * Both the granted and denied callbacks land here, so the real permission is re-checked rather
     * than trusting which callback fired. Only on grant is the dialog dismissed and the wallpaper
     * set.
     */
    private fun applyWallpaperIfGranted() {
        if (OverlayChecker.isGranted(this)) {
            Logger.d(LazyWallpaperActivity::class.java.simpleName, "已获得悬浮窗权限")
            EventTracker.trackActivityState("获取悬浮窗权限", "授权成功")
            permissionDialog!!.dismiss()
            controller.setWallpaper(wallpaperRecord!!)
        } else {
            EventTracker.trackActivityState("获取悬浮窗权限", "授权失败")
            Logger.d(LazyWallpaperActivity::class.java.simpleName, "未获得悬浮窗权限")
        }
    }

    private fun initPermissionDialog() {
        permissionDialog = GuidePermissionOpenDialog(this).setOnConfirmListener({
            // Below API 23 the overlay permission is not requested at runtime, so the current
            // state is checked directly.
            if (Build.VERSION.SDK_INT >= 23) {
                PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        applyWallpaperIfGranted()
                    }

                    override fun onDenied() {
                        applyWallpaperIfGranted()
                    }
                })
            } else {
                applyWallpaperIfGranted()
            }
        })
    }


    fun loadWallpaperPreview(entity: WallPaperSourceBean.RecordsBean) {
        // Static records load the full sourceUrl into ivStatic; others show sourceUrlSmall as a
        // cover while the video loads.
        if (albumType == 2) {
            binding.ivStatic.visibility = View.VISIBLE
            binding.clDynamic.visibility = View.GONE
            ImageLoader.with(this)
                .load(entity.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivStatic)
        } else {
            binding.clDynamic.visibility = View.VISIBLE
            binding.ivStatic.visibility = View.GONE
            binding.ivCoverImage.visibility = View.VISIBLE
            ImageLoader.with(this)
                .load(entity.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivCoverImage)
        }
        // The cover hides at render start or buffering end. The spinner shows on buffering or
        // audio start and hides on video start, buffering end or error.
        videoPlayView.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
            override fun onRenderingStart(index: Int) {
                Logger.i("zxm", "onRenderingStart")
                binding.ivCoverImage.visibility = View.GONE
            }

            override fun onBufferingStart(index: Int) {
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onHidden() {
                Logger.i("zxm", "onUserPause")
            }

            override fun onVideoStart(index: Int) {
                Logger.i("zxm", "onVideoDecodeStart")
                binding.loadingView.visibility = View.GONE
            }

            override fun onShown() {
                Logger.i("zxm", "onUserResume")
            }

            override fun onError(errCode: Int, errMsg: String) {
                Logger.i("zxm", "onError : code = $errCode")
                ActionTracker.showMessage(errMsg + ":" + errCode)
                binding.loadingView.visibility = View.GONE
            }

            override fun onBufferingEnd(index: Int) {
                binding.ivCoverImage.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
            }

            override fun onAudioStart(index: Int) {
                Logger.i("zxm", "onOpenInput")
                binding.loadingView.visibility = View.VISIBLE
            }
        })
        val viewVideoItemVideoParent = binding.viewVideoItemVideoParent
        // Clearing first keeps one player view in the container across repeated calls, and
        // detaches videoPlayView before it is re-added.
        viewVideoItemVideoParent.removeAllViews()
        viewVideoItemVideoParent.addView(videoPlayView)
        // The player is shown only once loading completes.
        videoPlayView.setLoadCompleteListener {
            videoPlayView.show()
        }
        videoPlayView.bindRecord(entity, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.i("zxm", " requestCode ----- $requestCode, $resultCode")
        // Results are ignored without a record, because the success dialog needs it.
        if (wallpaperRecord == null) {
            return
        }
        when (requestCode) {
            // Request code 1024 is ignored. For other codes, RESULT_OK shows the success dialog,
            // cancel or first-user shows a message, and any other result does nothing.
            resultRequestCode -> Unit
            else -> when (resultCode) {
                Activity.RESULT_OK -> showSetSuccessDialogOnUi(this)
                Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER -> {
                    ActionTracker.showMessage("取消设置")
                }
            }
        }
    }

    /**
     * Lets ActivityCallbacks users reach this activity as an Activity.
     */
    override fun getContext(): Activity = this

    // ActivityCallbacks: the wallpaper helper reports a finished set through setAdVisible(true)
    override fun setAdVisible(isWithPrevious: Boolean) = onWallpaperSetResult(isWithPrevious)

    override fun inflateBinding(inflater: LayoutInflater): FakeActivityLocalWallpaperBinding {
        return FakeActivityLocalWallpaperBinding.inflate(inflater)
    }

    /**
     * The player is released after super.onDestroy; it is never recreated for this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayView.releasePlayer()
    }

    /**
     * Pausing and resuming the player follows the activity lifecycle so playback stops while the
     * activity is paused.
     */
    override fun onPause() {
        super.onPause()
        videoPlayView.pauseIfPlaying()
    }

    override fun onResume() {
        super.onResume()
        videoPlayView.resumePlayback()
    }

    /**
     * On success the loading is hidden and the dialog is posted to the UI thread; failure only
     * shows a message.
     */
    fun onWallpaperSetResult(success: Boolean) {
        if (success) {
            AdHelper2.hideLoading()
            runOnUiThread {
                showSetSuccessDialog(this)
            }
        } else {
            ActionTracker.showMessage("设置失败")
        }
    }

    fun onSettingsSkipped() {
        // Only for type 1024 does this set the record's type to 1, which makes the success dialog
        // use style 1 with "20012" and "30011".
        if (albumType == 1024) {
            wallpaperRecord?.type = 1
        }
    }

    /**
     * Filled lazily by findCachedView and emptied by clearViewCache.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    val overlayRequestCode = 1000
    val settingRequestCode = 1002
    val pickRequestCode = 100
    val storageRequestCode = 8888
    /**
     * onActivityResult ignores results carrying this code.
     */
    private val resultRequestCode = 1024
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // The non-local return leaves a missing id uncached, so later calls retry findViewById;
        // views that are found stay cached until clearViewCache.
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    companion object {
        /**
         * Writes the MMKV flag, then picks the dialog style and two id strings from the record's
         * type. Type 2 gives style 2 with "20018" and "30013"; any other type gives style 1 with
         * "20012" and "30011". wallpaperRecord must be non-null here.
         */
        private fun showSetSuccessDialog(activity: LocalWallpaperActivity) = with(activity) {
            MmkvStorage.putBoolean("USER_HAD_SET_WALLPAPER_ONCE", true)
            val successDialog = AdAskDialog(activity, "壁纸设置_成功", "")
            val style = if (wallpaperRecord!!.type == 2) 2 else 1
            val front = if (wallpaperRecord!!.type == 2) "20018" else "20012"
            val backup = if (wallpaperRecord!!.type == 2) "30013" else "30011"
            successDialog.configure(style, "设置完成啦！", "我知道了", front, backup)
            successDialog.setOnDismissListener {  }
            successDialog.show()
        }

        /**
         * The loading is hidden on the calling thread before the dialog is posted to the UI
         * thread.
         */
        private fun showSetSuccessDialogOnUi(activity: LocalWallpaperActivity) {
            AdHelper2.hideLoading()
            activity.runOnUiThread { showSetSuccessDialog(activity) }
        }
    }

}
