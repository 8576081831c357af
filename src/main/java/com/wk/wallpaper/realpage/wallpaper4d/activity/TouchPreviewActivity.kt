/*
 * Shows a preview of one touch-reactive live wallpaper record, fetches that record's layer URLs
 * from the server and downloads them, then lets the user set the wallpaper once a gate allows it.
 * ARouter injects the record into wallpaperRecord. initView loads the small preview and wires the
 * setting button; initData registers the VIP observer and posts the request whose decoded JSON
 * feeds downloadAsset. The setting button either goes straight to startLiveWallpaper or shows the
 * VIP-or-ad dialog, whose ad path ends in checkPermissionAndStart. needRefresh links the VIP
 * purchase path to onResume, whose reload makes the LiveData observer retry the setting flow.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.resetOnTouch
import com.telravik.tool.network.response.IResponse
import com.tools.base.utils.FileDownloadUtil
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.Preview4dData
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityTouchPreviewBinding
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuideLivePermissionOpenDialog
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wk.wallpaper.touch.TouchWallpaperService
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity
import com.xiang.yun.encode.EncodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AdEnabledChecker
import unnamed.AdHelper2
import unnamed.ApiUrlProvider
import unnamed.Callback2
import unnamed.Navigator
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.HttpRequestBuilder
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.WallpaperAdManager
import unnamed.WallpaperConfig
import unnamed.WallpaperPermissions

@Route(path = "/wallpaper/touchPreview")
class TouchPreviewActivity : AbstractActivity<ActivityTouchPreviewBinding>() {
    
    private lateinit var wallpaperViewModel: WallpaperViewModel

    /**
     * Filled by ARouter's Autowired injection; JvmField exposes it as a plain field the injector
     * can assign. It may stay null, and every use goes through ?. or ?.let, so a missing record
     * skips tracking and sends a null sourceId parameter.
     */
    @JvmField
    @Autowired
    var wallpaperRecord: WallPaperSourceBean.RecordsBean? = null

    /**
     * Set true only when the user picks the VIP path, so onResume reloads VIP info only after that
     * trip; each observer emission sets it back to false.
     */
    private var needRefresh = false
    /**
     * Matched in onActivityResult to tell the wallpaper picker's result apart from the app details
     * page (7788).
     */
    private val liveWallpaperRequestCode = 101

    /**
     * Built directly and owned by this activity instance; its vipMsgLiveData is observed in
     * initData and refilled by loadVipMsg in onResume.
     */
    private val mineViewModel = MineViewModel()

    /** 从应用详情页返回时的请求码 */
    private val appSettingsRequestCode = 7788

    /**
     * Built at field initialisation with this activity; it loads the ad in the watch-ad branch of
     * showVipOrAdDialog.
     */
    private val scopeHelper: WallpaperAdManager = WallpaperAdManager(this, null)

    /**
     * 开启动态壁纸
     */
    private fun startLiveWallpaper() {
        // When the touch service is already the active wallpaper the picker is skipped, and the
        // same two storage copies and ad-ask dialog run as for a RESULT_OK return in
        // onActivityResult.
        if (TouchWallpaperService.isCurrentWallpaper(this)) {
            MmkvStorage.putString(StringDecoder.decode(""),
                MmkvStorage.getString(StringDecoder.decode("")))
            MmkvStorage.putString(StringDecoder.decode(""),
                MmkvStorage.getString(StringDecoder.decode("")))

            showAdAskDialog()
            return
        }
        // The delegate activity gets the service class name as an extra, and setPackage limits
        // resolution to this app; any exception is printed and swallowed, so the tap then does
        // nothing visible.
        try {
                val intent =
                    Intent(this, LiveWallpaperSettingDelegateActivity::class.java)
                intent.putExtra(StringDecoder.decode(""),
                    TouchWallpaperService::class.java.name)
                intent.setPackage(packageName)
                startActivityForResult(intent, liveWallpaperRequestCode)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityTouchPreviewBinding {
        return ActivityTouchPreviewBinding.inflate(inflater)
    }
    
    /**
     * Every touch in the window passes here before any view sees it, so ivGuide and lottieView get
     * resetOnTouch on each event, moves included; returning super's result keeps normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.ivGuide.resetOnTouch()
        binding.lottieView.resetOnTouch()
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        StatusBarHelper.setLightMode(this, false)
        
        ImageLoader.with(this).load(wallpaperRecord?.sourceUrlSmall)
            .placeholder(R.drawable.icon_common_placeholder)
            .into(binding.ivItemImg)
        binding.llSetting.setOnClickListener {
            trackEvent(StringDecoder.decode(""))

            wallpaperRecord?.let {  EventTracker.trackWallpaperActivity(StringDecoder.decode(""), it.getSourceId(),  it.getId())}
            
            // Gate: when enabled, the picker flow starts at once; otherwise the user must first
            // choose VIP or an ad.
            if (AdEnabledChecker.isEnabled()) {
                startLiveWallpaper()
            } else {
                showUnlockDialog()
            }
        }


        binding.ivBack.setOnClickListener {
            onBackPressed()
            trackEvent(StringDecoder.decode(""))
        }
        trackEvent(StringDecoder.decode(""))

        // Blanks two stored strings each time the view is set up.
        MmkvStorage.putString(StringDecoder.decode(""), "")
        MmkvStorage.putString(StringDecoder.decode(""), "")

        wallpaperRecord?.let { it -> EventTracker.trackWallpaperActivity(StringDecoder.decode(""), it.sourceId, it.id) }


    }

    /**
     * An empty ad text makes showVipOrAdDialog skip setAdText, so the dialog keeps its own ad
     * label; the lambda becomes onClose, which runs only through the ad listener.
     */
    private fun showUnlockDialog() {
        showVipOrAdDialog(
            StringDecoder.decode(""), //title
            StringDecoder.decode(""),  //vipTxt
            "",  //adTxt
            StringDecoder.decode("")  //adVideoId
        ) { checkPermissionAndStart() } // onClose 逻辑
    }

    /**
     * vip或者看广告弹窗
     *
     * @param title
     * @param vipText
     * @param adText
     * @param onClose
     */
    private fun showVipOrAdDialog(title: String, vipText: String, adText: String, adVideoId: String, onClose: Runnable) {
        
        val dialog = VipOrAdBottomDialog(this, title)
        dialog.setVipText(vipText)
        if (adText.isNotEmpty()) {
            dialog.setAdText(adText)
        }
        // Listener mapping: onSuccess is the VIP button, onFailure is the watch-ad button,
        // onCancel is dismissal.
        dialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {
                // 点击开通会员
               trackEvent(StringDecoder.decode(""))
                Navigator.navigateFromActivity(this@TouchPreviewActivity, WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null), true)

                // Lets onResume, after returning from the purchase page, reload VIP info and
                // re-run the gate through the observer.
                needRefresh = true

            }

            override fun onFailure() {

                trackEvent(StringDecoder.decode(""))

                // 点击看广告
                AdHelper2.showLoading(this@TouchPreviewActivity)
                // onClose is wrapped in TouchRunnableListener and handed to the ad load, with the
                // loading view shown first.
                scopeHelper.loadCustomAd(adVideoId, TouchRunnableListener(onClose))
            }

            override fun onCancel() {
                trackEvent(StringDecoder.decode(""))
            }
        })
        dialog.show()
        
        trackEvent(StringDecoder.decode(""))
    }

    /**
     * Every event is logged under one fixed category, with s as its value.
     */
    private fun trackEvent(s: String) {
        EventTracker.trackActivityState(StringDecoder.decode(""), s)
    }

    override fun initData() {
        AdHelper2.loadAd(this, StringDecoder.decode(""))

        // Each emission clears needRefresh and re-runs the same gate as the setting button, so a
        // purchase made elsewhere is picked up on return.
        mineViewModel.vipMsgLiveData.observe(this) {
            needRefresh = false
            if (AdEnabledChecker.isEnabled()) {
                startLiveWallpaper()
            } else {
                showUnlockDialog()
            }


        }
                // Sends the record's sourceId as the only parameter; the response body is an
                // encoded string decoded below.
                HttpRequestBuilder.create(
                        ApiUrlProvider.build(
                            WallpaperConfig.getPathPrefix()
                        )
                    )
                    .addParam(
                        StringDecoder.decode(""),
                        wallpaperRecord?.sourceId
                    )
                    .submit(object : IResponse<String?> {
                        private fun onSuccessUi() {
                            AdHelper2.dismissLoading()
                        }

                        private fun onFailureUi() {
                            AdHelper2.dismissLoading()
                        }

                        override fun onSuccess(data: String?) {
                            Logger.d(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + data
                            )
                            // Decoding and parsing run off the main thread, and nothing happens if
                            // the activity is already finishing or destroyed by then.
                            ThreadUtils2.runOnBackground {
                                if (!isDestroyed && !isFinishing) {
                                    val decode = EncodeUtils.aDe1(
                                        data
                                    )
                                    Logger.d(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("") + decode
                                    )
                                    // An empty result, or one equal to a fixed decoded marker,
                                    // counts as no data: toast, then dismiss the loading view on
                                    // the UI thread.
                                    if (!decode.isNullOrEmpty() && StringDecoder.decode("") != decode) {
                                        val preview4dData = JSON.parseObject(
                                            decode, Preview4dData::class.java
                                        )
                                        if (preview4dData != null) {
                                            // Needs at least two entries; with one or none nothing
                                            // is downloaded. Entry 1 is passed as the first
                                            // argument and entry 0 as the second.
                                            if (((preview4dData.layerUrl != null) && preview4dData.layerUrl.size > 1)) {
                                                val mGifUrl = preview4dData.layerUrl[1]
                                                val mImgUrl = preview4dData.layerUrl[0]

                                                downloadAsset(mGifUrl, mImgUrl)
                                            }
                                        }
                                    } else {
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                        runOnUiThread { onSuccessUi() }
                                    }
                                }
                            }
                        }

                        // Network failure shows a toast and dismisses the loading view on the UI
                        // thread.
                        override fun onFailure(code: String?, msg: String?) {
                            ToastUtils.showShort(StringDecoder.decode(""))
                            runOnUiThread { onFailureUi() }
                        }
                    })
    }

    /**
     * Runs on the IO dispatcher inside lifecycleScope, so the closure's work is cancelled when the
     * activity is destroyed; the closure gets this activity to reach awaitDownloadFrom.
     */
    private fun downloadAsset(mIvUrl: String, mGifUrl: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            TouchPreviewActivityDownloadAssetClosure(mIvUrl, mGifUrl, this@TouchPreviewActivity).invoke(this)
        }

     }

    /**
     * Turns the callback-based download into a suspend call: an existing file resumes with true at
     * once without downloading, otherwise FileResultConsumer resumes the continuation when the
     * download reports back. It is internal so the closure class can call it.
     */
    internal suspend fun awaitDownloadFrom(url: String, path: String): Boolean =
        suspendCoroutine { continuation ->
            if (FileUtils.isFileExists(path)) {
                continuation.resume(true)
            } else {
                FileDownloadUtil.downloadFile(url, path, "", FileResultConsumer(continuation))
            }
        }


    /**
     * The dialog is attached to the top activity, not necessarily this one, and is shown only when
     * that activity is an AppCompatActivity; otherwise nothing appears.
     */
    private fun showAdAskDialog() {
        wallpaperRecord?.let {  EventTracker.trackWallpaperActivity(StringDecoder.decode(""), it.getSourceId(),  it.getId())}
       val topActivity = ActivityUtils.getTopActivity()

        if (topActivity != null) {
            if (topActivity is AppCompatActivity) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode(""))

                    val adAskDialog = AdAskDialog(
                        topActivity,
                        StringDecoder.decode(""), "",
                    )
                             adAskDialog.configure(
                                 10, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ""
                             )

                    trackEvent(StringDecoder.decode(""))

                // Confirming the dialog does nothing here; only failure and cancel are tracked.
                adAskDialog.setResultCallback(object : Callback2 {
                    override fun onSuccess() {

                    }

                    override fun onFailure() {
                        trackEvent(StringDecoder.decode(""))
                    }

                    override fun onCancel() {
                        trackEvent(StringDecoder.decode(""))

                    }

                })
                adAskDialog.show()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + requestCode)

        // RESULT_OK follows the same path as the already-set case in startLiveWallpaper; any other
        // result, such as backing out of the picker, shows a toast and tracks the record.
        if (requestCode == liveWallpaperRequestCode) {
            if (resultCode == RESULT_OK) {
                MmkvStorage.putString(StringDecoder.decode(""),
                    MmkvStorage.getString(StringDecoder.decode("")))
                MmkvStorage.putString(StringDecoder.decode(""),
                    MmkvStorage.getString(StringDecoder.decode("")))

                showAdAskDialog()
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))

                wallpaperRecord?.let {  EventTracker.trackWallpaperActivity(StringDecoder.decode(""), it.getSourceId(),  it.getId())}


            }
        } else if (requestCode == appSettingsRequestCode) {
            checkPermissionAndStart()
        }
    }

    /**
     * 打开应用详情页
     */
    private fun openAppDetailsSettings() {
        // Below API 23 nothing opens, so the permission check is not repeated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivityForResult(
                IntentUtils.getLaunchAppDetailsSettingsIntent(packageName),
                appSettingsRequestCode
            )
        }
    }

    /**
     * 启动动态壁纸前检测权限；若未开启则弹出引导弹窗
     */
    private fun checkPermissionAndStart() {
        // Allowed leads straight to the picker; otherwise the guide dialog's confirm opens app
        // details, whose return comes back here through request code 7788.
        if (WallpaperPermissions.isXiaomiBackgroundPopupAllowed(this)) {
            startLiveWallpaper()
        } else {
            GuideLivePermissionOpenDialog(this)
                .setConfirmListener { openAppDetailsSettings() }
                .show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted after super has handled the back press.
        EventBus2.post(StringDecoder.decode(""), StringDecoder.decode(""))
    }
    override fun onResume() {
        super.onResume()
        
        // VIP info is reloaded only after the VIP path was taken, so ordinary resumes do not
        // re-trigger the observer.
        if (needRefresh) {
            mineViewModel.loadVipMsg()
        }
    }

}
