/*
 * Shows one locally picked wallpaper entity, passed in through route arguments, as either a still
 * image or a video preview, then lets the user run an upload step and apply the entity as the
 * wallpaper. initViews reads the injected entity and albumType, creates the VideoPlayView, loads
 * the preview and wires the buttons. setAsWallpaper hands the entity to a WallpaperController and
 * puts an "isSetting" flag on the intent; whenever initViews runs with that flag set, it hides the
 * upload button, shows the set button that matches the album type and reports success. Results
 * also arrive through onActivityResult and SetResultListener.onSetResult, and both paths end in
 * onSetSuccess.
 */
package com.elteren.wp.localwp

import lib.callback.api.result.SetResultListener
import lib.common.util.LoadingDialogHelper
import lib.common.util.StatusBarHelper
import lib.common.util.ThreadHelper
import lib.image.loader.ImageLoader

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import core.random.RandomFactory

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.google.base.BaseActivity
import com.google.base.VideoPlayView
import com.google.base.data.WallPaperSourceBean
import com.elteren.wp.R
import com.elteren.wp.databinding.FakeActivityLocalWallpaperBinding

import java.io.File

import kotlin.jvm.JvmField

@Route(path = "/iglobalroutepathconsts/fake_local_set")
class LocalWallpaperActivity : BaseActivity<FakeActivityLocalWallpaperBinding>(), SetResultListener {

    @Autowired(name = "entity")
    @JvmField
    var entity: WallPaperSourceBean.RecordsBean? = null

    private lateinit var mVideoPlayView: VideoPlayView

    /**
     * In this class 2 selects the still-image layout and the 20M upload limit, and a value equal
     * to requestCodeVideo (1024) selects the tvSetCharge button and marks the entity as type 1;
     * the default 1 gets the video layout.
     */
    @Autowired(name = "albumType")
    @JvmField
    var albumType: Int = 1

    val requestCodeAlbum = 1000
    val requestCodePermission = 1002
    val requestCodeCamera = 8888
    private val requestCodeVideo = 1024
    val requestCodeSetting = 100

    /**
     * Whole seconds for the upload delay, drawn once per activity instance from a generator seeded
     * with the current time, with bounds 3 and 7.
     */
    private var uploadDelaySeconds: Int = RandomFactory.create(System.currentTimeMillis()).nextInt(3, 7)

    /**
     * Built at field initialization with this activity; setup is not called here, so the
     * controller keeps its default setMode and is not registered as a lifecycle observer.
     */
    private var controller: WallpaperController = WallpaperController(this)

    override fun initViews() {
        StatusBarHelper.setLightMode(this, false)

        binding.ivBack.setOnClickListener { onBackClick(this@LocalWallpaperActivity, it) }
        // Without an entity there is nothing to show: finish and stop here (the player exists
        // so that onPause/onDestroy can release it).
        mVideoPlayView = VideoPlayView(this)
        entity ?: run {
            finish()
            return
        }
        // The entity is non-null at this point because the null case returned above.
        loadEntity(entity!!)

        binding.tvUpload.setOnClickListener { onUploadClick(this@LocalWallpaperActivity, it) }
        binding.tvSet.setOnClickListener { onSetClick(this@LocalWallpaperActivity, it) }
        binding.tvSetCharge.setOnClickListener { onApplyClick(this@LocalWallpaperActivity, it) }

        initPlayerState()

        // The flag is cleared after it is handled so that a later pass through initViews on the
        // same intent does not repeat the success toast.
        val isSetting = intent.getBooleanExtra("isSetting", false)
        if (isSetting) {
            binding.tvUpload.visibility = View.GONE
            if (albumType == requestCodeVideo) {
                binding.tvSetCharge.visibility = View.VISIBLE
            } else {
                binding.tvSet.visibility = View.VISIBLE
            }
            this@LocalWallpaperActivity.onSetSuccess()
            intent.putExtra("isSetting", false)
        }
    }

    override fun createBinding(inflater: LayoutInflater): FakeActivityLocalWallpaperBinding = FakeActivityLocalWallpaperBinding.inflate(inflater)
    override fun getContext(): Activity = this

    /**
     * Type 1 is the value WallpaperController treats as a dynamic wallpaper, so the video album is
     * forced onto that path.
     */
    override fun prepareEntity() {
        if (albumType == requestCodeVideo) {
            entity?.type = 1
        }
    }

    private fun initPlayerState() {
    }

    private fun playWhenLoaded(videoPlayView: VideoPlayView) {
        videoPlayView.unlockPlayback()
    }

    private fun resetState() {
    }

    /**
     * What gets applied depends on entity.type inside the controller; a type other than 1 or 2
     * applies nothing.
     */
    private fun setAsWallpaper() {
        controller.applyEntity(entity!!)
        intent.putExtra("isSetting", true)
    }

    /**
     * Results with requestCodeVideo are ignored; for any other request, RESULT_OK counts as
     * success, the two cancel codes show a toast, and all other result codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        entity ?: return

        if (requestCode == requestCodeVideo) {
            return
        }

        when (resultCode) {
            Activity.RESULT_OK -> onSetSuccess()
            Activity.RESULT_CANCELED,
            Activity.RESULT_FIRST_USER -> {
                ToastUtils.showShort("取消设置")
            }
        }
    }

    private fun onSetSuccess() {
        LoadingDialogHelper.dismiss()
        runOnUiThread { showSetDoneToast() }
    }

    private fun showSetDoneToast() {
        ToastUtils.showShort("设置完成啦")
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoPlayView.release()
    }

    override fun onPause() {
        super.onPause()
        mVideoPlayView.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoPlayView.resume()
    }

    private fun onBackClick(activity: LocalWallpaperActivity, v: View?) {
        activity.onBackPressed()
    }

    /**
     * If the file is missing, nothing happens. Size is in whole MiB by integer division, so a 20.9
     * MiB image gives 20 and passes the limit of 20, while 21 MiB is rejected. Other album types
     * are refused only above 50.
     */
    private fun onUploadClick(activity: LocalWallpaperActivity, v: View?) {
        activity.entity?.let {
            val sd = File(it.sourceUrl)
            if (sd.exists()) {
                val sizeM = sd.length() / 1024 / 1024

                if (activity.albumType == 2 && sizeM > 20) {
                    ToastUtils.showShort("图片超过20M无法上传")
                    return
                } else {
                    if (sizeM > 50) {
                        ToastUtils.showShort("视频超过50M无法上传")
                        return
                    }
                }

                // Nothing is sent; the loading dialog just closes after a random delay.
                LoadingDialogHelper.show(activity, "上传中")
                // Delay in milliseconds, e.g. 4 seconds gives 4000.
                ThreadHelper.runOnUiDelayed({ onUploadFinished(activity) }, activity.uploadDelaySeconds * 1000L)
            }
        }
    }

    /**
     * The dialog and toast are always handled, but the views are only touched while the activity
     * is alive, since this runs from a delayed callback that can outlive it.
     */
    private fun onUploadFinished(activity: LocalWallpaperActivity) {
        LoadingDialogHelper.dismiss()
        ToastUtils.showShort("上传成功")

        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.binding.tvUpload.visibility = View.GONE
            if (activity.albumType == 1024) {
                binding.tvSetCharge.visibility = View.VISIBLE
            } else {
                activity.binding.tvSet.visibility = View.VISIBLE
            }
        }
    }

    private fun onSetClick(activity: LocalWallpaperActivity, it: View?) {
        activity.setAsWallpaper()
    }

    private fun onApplyClick(activity: LocalWallpaperActivity, it: View?) {
        activity.setAsWallpaper()
    }

    override fun onSetResult(ok: Boolean) {
        if (ok) {
            onSetSuccess()
        } else {
            ToastUtils.showShort("设置失败")
        }
    }

    /**
     * Album type 2 loads the full image from sourceUrl; every other type shows the sourceUrlSmall
     * cover until the video draws its first frame. The player is set up and started in both cases.
     */
    fun loadEntity(entity: WallPaperSourceBean.RecordsBean) {
        if (albumType == 2) {
            binding.ivStatic.visibility = View.VISIBLE
            binding.clDynamic.visibility = View.GONE
            ImageLoader.with(this).load(entity.sourceUrl).placeholder(R.drawable.bg_detail_loading).error(R.drawable.bg_detail_loading).into(binding.ivStatic)
        } else {
            binding.clDynamic.visibility = View.VISIBLE
            binding.ivStatic.visibility = View.GONE
            binding.ivCoverImage.visibility = View.VISIBLE
            ImageLoader.with(this).load(entity.sourceUrlSmall).placeholder(R.drawable.bg_detail_loading).error(R.drawable.bg_detail_loading).into(binding.ivCoverImage)
        }

        val videoPlayView1 = mVideoPlayView
        // The cover stays visible until the first frame or the end of buffering, and loadingView
        // follows buffering and rendering events; errors show the reason and index.
        videoPlayView1.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
            override fun onFirstFrame(videoIndex: Int) {
                binding.ivCoverImage.visibility = View.GONE
            }

            override fun onBufferingEnd(playIndex: Int) {
                binding.ivCoverImage.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
            }

            override fun onBufferingStart(playIndex: Int) {
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onAudioRenderingStart(playIndex: Int) {
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onVideoRenderingStart(playIndex: Int) {
                binding.loadingView.visibility = View.GONE
            }

            override fun onError(index: Int, reason: String) {
                ToastUtils.showShort("$reason:$index")
                binding.loadingView.visibility = View.GONE
            }

            override fun onLocked() {
            }

            override fun onUnlocked() {
            }
        })

        binding.videoItemParent.let {
            // Clearing the container first keeps a single player view in it if loadEntity runs
            // more than once.
            it.removeAllViews()
            it.addView(videoPlayView1)
        }

        // The completion listener is attached before play so that playback is unlocked as soon as
        // loading finishes.
        videoPlayView1.setLoadCompleteListener { playWhenLoaded(videoPlayView1) }
        videoPlayView1.play(entity, 0);
    }
}
