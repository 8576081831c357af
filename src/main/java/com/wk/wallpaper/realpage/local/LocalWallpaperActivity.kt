/*
 * Shows one local wallpaper record, as a still image or as a cover with a video preview, and then
 * walks the user through an unlock step and applying it. ARouter injects record and wallpaperType
 * before initView, and a null record closes the screen at once. Tapping upload checks the file
 * size and shows an ad, and after a random delay onWallpaperReady swaps the upload button for a
 * set button. Setting applies through WallpaperController directly for ordinary types, while type
 * 1024 first goes through the overlay-permission dialog and applyWallpaper. A RESULT_OK activity
 * result or setAdVisible(true) opens the ad-ask dialog, and the lifecycle callbacks pause, resume
 * and release the single VideoPlayView.
 */
package com.wk.wallpaper.realpage.local

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.setShapeColors
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityLocalWallpaperBinding
import com.wk.wallpaper.realpage.details.control.WallpaperController
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog
import java.io.File
import unnamed.ActivityCallbacks
import unnamed.AccountUtil
import unnamed.ActionTracker
import unnamed.AdHelper2
import unnamed.BuildCodeChecks
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.OverlayChecker
import unnamed.RandomUtil
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * 负责处理本地墙纸设置流程。
 */
@Route(path = "/wallpaper/localSet")
class LocalWallpaperActivity : AbstractActivity<ActivityLocalWallpaperBinding>(),
    ActivityCallbacks {

    /**
     * Injected route extra. initView finishes the activity while it is null, so the later record!!
     * uses depend on that check having passed.
     */
    @Autowired
    @JvmField
    var record: WallPaperSourceBean.RecordsBean? = null
    /**
     * Selects the layout and the rules: 2 shows a static image and caps the file at 20 MB, 1024
     * takes the overlay-permission path, and any other value gets the video preview and a direct
     * apply.
     */
    @Autowired
    @JvmField
    var wallpaperType: Int = 1


    /**
     * Built in showPermissionDialog during initView. applyOrRequestPermission shows it only when
     * it is non-null.
     */
    private var permissionDialog: GuidePermissionOpenDialog? = null
    /**
     * Created in initView before the null-record check, so onPause, onResume and onDestroy find it
     * initialised even after an early finish.
     */
    private lateinit var videoView: VideoPlayView

    val requestCodeOverlay = 1000
    val requestCodeSetting = 1002
    val requestCodeGallery = 100
    val requestCodeVideo = 8888
    /**
     * Type value for live wallpapers. It is compared with wallpaperType, and as a request code in
     * onActivityResult it is ignored.
     */
    private val liveWallpaperType = 1024
    /**
     * Picked once per activity instance from a generator seeded with the current time. Upload
     * multiplies it by 1000, so 4 becomes a 4000 ms wait.
     */
    private var delaySeconds = RandomUtil.create(System.currentTimeMillis()).nextInt(3, 7)
    private val controller: WallpaperController = WallpaperController(this)
    override fun createBinding(inflater: LayoutInflater): ActivityLocalWallpaperBinding {
        return ActivityLocalWallpaperBinding.inflate(inflater)
    }


    override fun initView() {
        StatusBarHelper.setDarkMode(this,false)


        // Swaps the back icon only when the build check is false and a user is logged in.
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isLoggedIn()){
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
        }
        //按钮颜色处理
        if (BuildCodeChecks.isBrightSkin()){
            // Only the first matching skin applies. Tinted and shaded skins also recolour the
            // content background; bright and simple skins change only the upload button.
            binding.tvUpload.setShapeColors(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                StringDecoder.decode(""),StringDecoder.decode(""))

            binding.tvUpload.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }else if (BuildCodeChecks.isTintedSkin()){
            binding.tvUpload.setShapeColors(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tvUpload.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.contentLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }else if (BuildCodeChecks.isShadedSkin()){
            binding.tvUpload.setShapeColors(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tvUpload.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.contentLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }else if (BuildCodeChecks.isSimpleSkin()){

            binding.tvUpload.setShapeColors(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""))
            binding.tvUpload.setTextColor(Color.parseColor(StringDecoder.decode("")))

        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        videoView = VideoPlayView(this@LocalWallpaperActivity)
        if (record == null) {
            finish()
            return
        }

        // Safe after the null check above. Listeners set later in this method are never attached
        // when the record is null.
        showRecord(record!!)

        binding.tvUpload.setOnClickListener {
            record?.let {
                /**
                 * sourceUrl is treated as a local file path. If no file exists there, the tap does
                 * nothing at all.
                 */
                val file = File(it.sourceUrl)
                if (file.exists()) {
                    // Integer division truncates, so a 20.9 MB file counts as 20 and passes the
                    // type-2 limit, while 21 MB is rejected.
                    val sizeMb = file.length() / 1024 / 1024
                    if (wallpaperType == 2 && sizeMb > 20) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                    // The 50 MB cap applies to every type, after the type-2 check.
                    if (sizeMb > 50) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                    // onWallpaperReady is posted right after the ad is shown, whatever the ad's
                    // outcome. The only gate is the delay.
                    AdHelper2.show(this@LocalWallpaperActivity, StringDecoder.decode(""))
                    ThreadUtils2.postToMainDelayed({
                        onWallpaperReady()
                    }, delaySeconds * 1000L)
                }
            }
        }

        binding.tvSet.setOnClickListener {
            setWallpaper()
        }

        binding.tvSetCharge.setOnClickListener {
            setWallpaper()
        }

        // The dialog is created on every initView, before the branch below might need it.
        showPermissionDialog()
        // When this flag is set, the upload step is skipped and the matching set button is shown.
        // Clearing the flag afterwards stops a later initView with the same intent from repeating
        // this branch and its dialog.
        if (intent.getBooleanExtra(StringDecoder.decode(""), false)) {
            binding.tvUpload.visibility = View.GONE

            if (this.wallpaperType == liveWallpaperType) {
                binding.tvSetCharge.visibility = View.VISIBLE
            } else {
                binding.tvSet.visibility = View.VISIBLE
            }
            postAdAskDialog()
            intent.putExtra(StringDecoder.decode(""), false)
        }


    }



    private fun showPermissionDialog() {
        permissionDialog =
            GuidePermissionOpenDialog(this@LocalWallpaperActivity).setOnConfirmListener {
                requestOverlayPermission()
            }
    }

    private fun postAdAskDialog() {
        AdHelper2.hide()
        runOnUiThread {
            showAdAskDialog()
        }
    }

    /**
     * The live type needs overlay permission first. Other types apply the record straight away and
     * mark the intent.
     */
    private fun setWallpaper() {
        if (this.wallpaperType == liveWallpaperType) {
            applyOrRequestPermission()
        } else {
            controller.applyRecord(record!!)
            intent.putExtra(StringDecoder.decode(""), true)
        }
    }

    /**
     * With no dialog, or with overlay permission already granted, it sets the wallpaper directly.
     * Otherwise it shows the guide dialog, but only while the activity is alive.
     */
    private fun applyOrRequestPermission() {
        if (permissionDialog != null && !OverlayChecker.canDrawOverlays(this@LocalWallpaperActivity)) {
            if (!isFinishing && !isDestroyed) {
                permissionDialog?.show()
            }
        } else {
            Logger.info(
                LazyWallpaperActivity::class.java.simpleName,
                StringDecoder.decode("")
            )
            controller.setWallpaper(record!!)
        }
    }

    /**
     * Reached only through the dialog's confirm path, so permissionDialog is already set. It
     * re-reads the real overlay state because it is called on grant, on denial and below API 23.
     */
    private fun applyWallpaper() {
        val isGranted = OverlayChecker.canDrawOverlays(this@LocalWallpaperActivity)
        if (isGranted) {
            Logger.info(
                LazyWallpaperActivity::class.java.simpleName,
                StringDecoder.decode("")
            )
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            permissionDialog!!.dismiss()
            controller.setWallpaper(record!!)
        } else {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            Logger.info(
                LazyWallpaperActivity::class.java.simpleName,
                StringDecoder.decode("")
            )
        }
    }

    /**
     * wallpaperType 2 loads the full sourceUrl into the static view. Every other type shows the
     * dynamic container with the small image as a cover. A video player is bound in all cases.
     */
    fun showRecord(bean: WallPaperSourceBean.RecordsBean) {
        if (wallpaperType == 2) {
            binding.ivStatic.visibility = View.VISIBLE
            binding.clDynamic.visibility = View.GONE

            ImageLoader.with(this).load(bean.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivStatic)
        } else {
            binding.clDynamic.visibility = View.VISIBLE
            binding.ivStatic.visibility = View.GONE
            binding.ivCoverImage.visibility = View.VISIBLE

            ImageLoader.with(this).load(bean.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivCoverImage)
        }



        // The cover hides on rendering start or buffering end. The loading view shows on buffering
        // or audio start and hides on video start, error or buffering end.
        videoView.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
            override fun onRenderingStart(what: Int) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                binding.ivCoverImage.visibility = View.GONE
            }

            override fun onBufferingStart(what: Int) {
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onHidden() = Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            override fun onVideoStart(what: Int) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                binding.loadingView.visibility = View.GONE
            }

            override fun onShown() = Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""))
            override fun onError(errCode: Int, errMsg: String) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + errCode)
                ActionTracker.report("$errMsg:$errCode")
                binding.loadingView.visibility = View.GONE
            }

            override fun onBufferingEnd(what: Int) {
                binding.ivCoverImage.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
            }

            override fun onAudioStart(what: Int) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""))
                binding.loadingView.visibility = View.VISIBLE
            }
        })

        val vp = binding.viewVideoItemVideoParent
        // The same videoView instance is re-added on each call. Clearing the parent first avoids
        // adding a child that is already attached.
        vp.removeAllViews()
        vp.addView(videoView)
        val view = videoView
        // The player is made visible only once loading completes.
        view.setLoadCompleteListener { onVideoLoaded(view) }
        view.bindRecord(bean, 0)
        
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug(
            StringDecoder.decode(""),
            StringDecoder.decode("") + requestCode
                    + StringDecoder.decode("") + resultCode
        )
        // Without a record, no ad dialog can be built, so results are dropped.
        if (record == null) return
        when (requestCode) {
            // Results for the live-wallpaper request code are ignored. For other codes, RESULT_OK
            // opens the ad-ask dialog, and cancel or first-user results are only reported.
            liveWallpaperType -> {}
            else -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        postAdAskDialog()
                    }

                    Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER -> {
                        ActionTracker.report(StringDecoder.decode(""))
                    }
                }
            }
        }
    }


    private fun onVideoLoaded(videoView: VideoPlayView) {
        videoView.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        videoView.pauseIfPlaying()

    }

    override fun onResume() {
        super.onResume()
        videoView.resumePlayback()
    }


    /**
     * true opens the ad-ask dialog; false only reports an event.
     */
    override fun setAdVisible(rewardAmount: Boolean) {
        if (rewardAmount) {
            postAdAskDialog()
        } else {
            ActionTracker.report(StringDecoder.decode(""))
        }
    }

    /**
     * Forces type 1 on live records, so showAdAskDialog never takes its type-2 branch for them.
     */
    override fun initData() {
        if (this.wallpaperType == liveWallpaperType) {
            record?.type = 1
        }
    }

    /**
     * The flag is stored in MMKV before the dialog is built. Type 2 swaps the icon and title and
     * passes mode 2; any other type passes mode 1.
     */
    private fun showAdAskDialog() {
        MmkvStorage.putBoolean(StringDecoder.decode(""), true)

        val window = AdAskDialog(
            this@LocalWallpaperActivity,
            StringDecoder.decode(""),
            ""
        )
        var adIcon = StringDecoder.decode("")
        var title = StringDecoder.decode("")

        if (record!!.type == 2) {
            adIcon = StringDecoder.decode("")
            title = StringDecoder.decode("")
        }
        window.configure(
            if (record!!.type == 2) 2 else 1,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            adIcon,
            title
        )
        // The empty listener leaves dismissal with no follow-up action.
        window.setOnDismissListener { }
        window.show()
    }

    /**
     * Runs after the post-ad delay, when the activity may already be closing. For that reason the
     * view changes are guarded, while hiding the ad and reporting still run.
     */
    private fun onWallpaperReady() {
        AdHelper2.hide()

        ActionTracker.reportEvent(StringDecoder.decode(""))


        if (!isFinishing && !isDestroyed) {
            binding.tvUpload.visibility = View.GONE
            if (this@LocalWallpaperActivity.wallpaperType == liveWallpaperType) {
                binding.tvSetCharge.visibility = View.VISIBLE
            } else {
                binding.tvSet.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Runtime overlay requests exist only from API 23. Below that, applyWallpaper runs at once.
     * Both callbacks route there so that it can decide from the actual permission state.
     */
    private fun requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    applyWallpaper()
                }

                override fun onDenied() {
                    applyWallpaper()
                }

            })
        } else {
            applyWallpaper()
        }
    }

    /**
     * Supplies this activity as the context for ActivityCallbacks.
     */
    override fun getContext(): Activity {
        return this
    }
}
