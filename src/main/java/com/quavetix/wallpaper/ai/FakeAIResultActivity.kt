/*
 * Shows an AI-generated wallpaper and saves it to the public Pictures/wallpaper folder. ARouter
 * fills the @Autowired fields in initView, and type then picks the mode. For text and image modes,
 * initData starts a ViewModel request and onResultLoaded renders the returned base64. URL mode
 * shows originUrl first, then swaps in resultUrl five seconds later. The saved flag controls back
 * presses: until a save succeeds, or a generation fails, leaving opens the exit dialog. The
 * download button goes through a permission check, then launchSave, then saveToGallery on a
 * background thread, and finally a media scan that sets saved.
 */
package com.quavetix.wallpaper.ai

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeActivityAiresultBinding
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.gone
import com.tools.base.utils.FileDownloadUtil
import com.wk.ai.model.AIViewModel
import com.wk.ai.model.bean.AiResultBean
import com.wk.wallpaper.realpage.dialog.NormalDialog
import java.io.File
import kotlin.jvm.JvmField
import unnamed.AdHelper2
import unnamed.BuildCodeChecks
import unnamed.Callback2
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.FileCacheHelper
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.Logger
import unnamed.Logger5
import unnamed.MmkvStorage
import unnamed.RoundedTransform
import unnamed.StatusBarHelper
import unnamed.ThreadUtils2
import unnamed.WallpaperPermissions

/**
 * AI 作品结果页。
 *
 * 展示 AI 生成的壁纸，提供下载保存到相册、再来一张等操作。
 *
 * [type] 区分三种展示模式：
 * - [TYPE_TEXT]：文生图，接口返回 base64，直接渲染
 * - [TYPE_IMAGE]：图生图，接口返回 base64，直接渲染
 * - [TYPE_URL]：先展示 [originUrl] 图片，再延迟加载 [resultUrl]
 */
@Route(path = "/fake/aiResultActivity")
class FakeAIResultActivity : AbstractActivity<FakeActivityAiresultBinding>() {

    /**
     * Scoped to this activity; its result LiveData is observed in initData and feeds
     * onResultLoaded.
     */
    private val viewModel by viewModels<AIViewModel>()

    /** 是否已保存（或无需保存），为 false 时返回会弹出确认弹窗 */
    private var saved = false

    /** 图片展示比例 */
    @Autowired
    @JvmField
    var ratio = 0f

    /** 展示模式：文生图、图生图或 URL */
    @Autowired
    @JvmField
    var type = 1

    /** 图生图参数：图片路径 */
    @Autowired
    @JvmField
    var filePath = ""

    /** 本地图片占位 */
    @Autowired
    @JvmField
    var imageRes: Int = 0

    /** URL 模式下先展示的图片地址 */
    @Autowired
    @JvmField
    var originUrl = ""

    /** URL 模式下的结果图片地址，延迟加载并用于下载 */
    @Autowired
    @JvmField
    var resultUrl = ""

    /** AI 生成参数：风格标识 */
    @Autowired
    @JvmField
    var styleType = ""

    /** AI 生成参数：尺寸标识 */
    @Autowired
    @JvmField
    var sizeType = ""

    /** AI 生成参数：用户输入的描述文字 */
    @Autowired
    @JvmField
    var text = ""

    /** 图生图参数：变换程度 */
    @Autowired
    @JvmField
    var strength = 0f

    /** 缓存的接口返回结果，下载时使用 base64 数据 */
    private var aiResult: AiResultBean? = null

    /**
     * These are instance properties, not constants; type defaults to 1, so a route without a type
     * extra runs in text mode.
     */
    val TYPE_TEXT = 1
    val TYPE_IMAGE = 2
    val TYPE_URL = 3

    override fun createBinding(inflater: LayoutInflater): FakeActivityAiresultBinding {
        return FakeActivityAiresultBinding.inflate(inflater)
    }

    override fun initView() {
        // Must run before any @Autowired field is read; until it does, ratio, type and the URLs
        // keep their defaults (0f, 1, "").
        ARouter.getInstance().inject(this)
        StatusBarHelper.setDarkMode(this, false)
        binding.radio.setRatio(ratio)
        if (type == TYPE_URL) {
            // URL 模式：加载预览图并发送成功事件
            ImageLoader.with(this).load(originUrl)
                .placeholder(R.drawable.icon_common_placeholder)
                .apply(ImageOptions.bitmapTransform(RoundedTransform(10, 3)))
                .into(binding.ivResult)
            // In URL mode the event is posted with 1 at once, because no ViewModel request is made
            // for this mode.
            EventBus2.post("EVENT_AI_CREATE_SUCCESS", 1)
            // 5 秒后加载结果图
            ThreadUtils2.postToMainDelayed({ loadSecondImage(this) }, 5000)
        } else {
            // 文生图/图生图，加载本地占位图
            ImageLoader.with(this).load(imageRes)
                .apply(ImageOptions.bitmapTransform(RoundedTransform(10, 3)))
                .into(binding.ivResult)
        }
        bindClickListeners()
        // Any type other than TYPE_TEXT is reported as 图生图, and that includes TYPE_URL; the click
        // handlers below use the same rule.
        EventTracker.trackPageShow(
            "作品详情",
            if (type == TYPE_TEXT) "文生图" else "图生图"
        )
    }

    /**
     * 绑定返回、下载、再来一张三个按钮的点击。
     */
    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(this) }
        binding.llDownload.setOnClickListener { onDownloadClick(this) }
        binding.llAgain.setOnClickListener { onAnotherClick(this) }
    }

    /**
     * 发起 AI 生成请求并初始化 ViewModel 观察。
     * 根据 [type] 选择接口：图生图走 [AIViewModel.analyzeImage]，文生图走 [AIViewModel.sendTextQuery]。
     */
    override fun initData() {
        // The observer is bound to this activity's lifecycle, and null emissions are dropped in
        // onResultLoaded.
        viewModel.result.observe(this) { result ->
            onResultLoaded(this, result)
        }
        // TYPE_URL matches neither branch, so no request is sent; in that mode llLoading is hidden
        // by loadSecondImage instead.
        if (type == TYPE_IMAGE) {
            viewModel.analyzeImage(text, styleType, sizeType, strength, filePath)
        } else if (type == TYPE_TEXT) {
            viewModel.sendTextQuery(text, styleType, sizeType)
        }
        // The counter is read and rewritten before any result arrives, so a stored 4 becomes 5 for
        // every page that reaches initData, whatever its type or outcome.
        MmkvStorage.putInteger(
            "COUNT_OF_AI_CREATE",
            MmkvStorage.getInt("COUNT_OF_AI_CREATE") + 1
        )
        EventBus2.post("EVENT_AI_CREATE_SUCCESS", 0)
    }

    /** 返回按钮点击 */
    private fun onBackClick(activity: FakeAIResultActivity) {
        EventTracker.trackPageClickWithEntrance(
            "作品详情",
            "返回",
            if (activity.type == activity.TYPE_TEXT) "文生图" else "图生图"
        )
        // This goes through the overridden onBackPressed, so an unsaved result shows the exit
        // dialog rather than closing.
        activity.onBackPressed()
    }

    /** 再来一张按钮点击 */
    private fun onAnotherClick(activity: FakeAIResultActivity) {
        EventTracker.trackPageClickWithEntrance(
            "作品详情",
            "再来一张",
            if (activity.type == activity.TYPE_TEXT) "文生图" else "图生图"
        )
        // 再来一张 only leaves this page, through the same saved check as the back button.
        activity.onBackPressed()
    }

    /** 下载按钮点击 */
    private fun onDownloadClick(activity: FakeAIResultActivity) {
        EventTracker.trackPageClickWithEntrance(
            "作品详情",
            "下载",
            if (activity.type == activity.TYPE_TEXT) "文生图" else "图生图"
        )
        activity.requestStoragePermission()
    }

    /**
     * 接收接口返回结果 [bean]。
     *
     * 若 base64 为空，提示并发送失败事件。
     * 否则以当前图片为占位加载 base64 图片到 [binding.ivResult]，并隐藏 loading。
     */
    private fun onResultLoaded(activity: FakeAIResultActivity, bean: AiResultBean?) {
        if (bean == null) return
        // isEmpty is true for both null and "", so either case counts as "no usable result".
        if (TextUtils.isEmpty(bean.imageBase64)) {
            ToastUtils.showShort("无合适的结果，换个关键字再试")
            // Setting saved here lets the back button close the page directly, because there is
            // nothing to download.
            activity.saved = true  // 失败时无需保存，跳过弹窗提示
            EventBus2.post("EVENT_AI_CREATE_SUCCESS", 0)
            return
        }
        // Cached only when base64 is non-empty; saveToGallery reads it, and a download tapped
        // before a result arrives writes nothing.
        activity.aiResult = bean
        // The current drawable is passed as placeholder, so the previous image stays visible while
        // the data URI decodes.
        ImageLoader.with(activity)
            .load("data:image/*;base64,${bean.imageBase64}")

            .placeholder(activity.binding.ivResult.drawable)
            .centerCrop()
            .into(activity.binding.ivResult)
        activity.binding.llLoading.gone()
        EventBus2.post("EVENT_AI_CREATE_SUCCESS", 1)
    }

    /** 加载结果图，页面已关闭时跳过 */
    private fun loadSecondImage(activity: FakeAIResultActivity) {
        // Needed because this runs from the 5-second delayed post, which may fire after the page
        // has closed.
        if (activity.isFinishing || activity.isDestroyed) return
        ImageLoader.with(activity).load(activity.resultUrl)
            .placeholder(activity.binding.ivResult.drawable)
            .into(activity.binding.ivResult)
        Logger.debug("AIResultTag", "load second")
        // Only URL mode reaches here, so this is where its loading view is hidden.
        activity.binding.llLoading.gone()
    }

    /**
     * 返回键拦截：未保存时弹出确认弹窗，已保存则正常退出。
     */
    override fun onBackPressed() {
        // Only a successful save or a failed generation sets saved; a failed download leaves it
        // false.
        if (!saved) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /** 展示"还有作品未下载，确定离开吗？"弹窗 */
    private fun showExitDialog() {
        val dialog = NormalDialog(this, "")
        dialog.setCancelText("取消")
        dialog.setTitle("还有作品未下载，确定离开吗？")
        dialog.setConfirmText("离开")
        dialog.setOnDialogListener(object : Callback2 {
            override fun onCancel() {}
            // Only records the click; the page stays open.
            override fun onFailure() {
                EventTracker.trackPopClick("未保存提示", "取消")
            }

            // finish() bypasses onBackPressed, so the dialog is not shown again on the way out.
            override fun onSuccess() {
                EventTracker.trackPopClick("未保存提示", "确定")
                finish()
            }
        })
        dialog.show()
    }

    /**
     * 下载按钮点击处理：有存储权限时直接保存，
     * 否则请求权限或引导去系统设置页授权。
     */
    private fun requestStoragePermission() {
        // 已有权限，直接保存
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            launchSave()
        } else {
            // 之前请求过则引导去设置页，否则弹系统权限请求弹窗
            val isPermission =
                Logger5.getLastRequestTime(Manifest.permission.WRITE_EXTERNAL_STORAGE)> 0
            // The check is true once any earlier request stored a time. Both onGranted and
            // onDenied store one, so after a first denial every later tap goes straight to the
            // settings dialog. Example: first tap → system prompt → deny → dialog; second tap →
            // dialog only.
            when(isPermission){
                true -> showStoragePermissionDialog()
                false ->{
                    EventTracker.trackActivityState("获取存储权限","触发获取")
                    WallpaperPermissions.requestStoragePermission(object :
                        PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            Logger5.saveRequestTime(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            // On grant the save starts right away, so the user does not have to
                            // tap download again.
                            onStoragePermissionGranted(this@FakeAIResultActivity)
                            EventTracker.trackActivityState("获取存储权限","授权成功")
                        }
                        override fun onDenied() {
                            Logger5.saveRequestTime(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            onStoragePermissionDenied(this@FakeAIResultActivity)
                            EventTracker.trackActivityState("获取存储权限","授权失败")
                        }
                    })
                }
            }
        }
    }

    /** 系统权限请求被拒绝 */
    private fun onStoragePermissionDenied(activity: FakeAIResultActivity) {
        activity.showStoragePermissionDialog()
    }
    /** 系统权限请求授权成功 */
    private fun onStoragePermissionGranted(activity: FakeAIResultActivity) {
        activity.launchSave()
    }

    /** 权限弹窗：未获得存储权限时，引导用户前往系统设置页 */
    private fun showStoragePermissionDialog() {
        val normalDialog = NormalDialog(this,"存储权限")
        // The top background image is set only when neither build-mode check holds.
        if (!BuildCodeChecks.isModeBuild110716() && !BuildCodeChecks.isModeBuild110723()) {
            normalDialog.setTopBgImage(R.drawable.bg_dialog_no_permission)
        }
        normalDialog.setCancelText("重新授权")
        normalDialog.setTitle("下载作品需要您的存储权限哦")
        normalDialog.setConfirmText("取消")
        normalDialog.setOnDialogListener(object : Callback2 {
            override fun onCancel() {
            }

            // This callback opens the app-details settings page with request code 666, where the
            // user can grant storage by hand.
            override fun onFailure() {
                // 跳转应用详情设置页，方便用户打开权限
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(this@FakeAIResultActivity.packageName)
                startActivityForResult(intent, 666)
            }

            override fun onSuccess() {

            }

        })
        normalDialog.show()
    }

    /**
     * 执行保存操作，在后台线程进行。
     */
    private fun launchSave() {
        // Runs saveToGallery off the main thread; anything that touches the UI inside it is posted
        // back with runOnMain.
        ThreadUtils2.runOnBackground({
            saveToGallery(this)
        })
    }

    /**
     * 将生成结果保存到公共 Pictures 目录下的 wallpaper 文件夹。
     *
     *    根据 [type] 分两种处理：
     *
     *    TYPE_URL 场景：先显示「正在下载...」loading，再下载 [resultUrl]。
     *
     *    TYPE_TEXT / TYPE_IMAGE 场景：内存中已有 base64 编码，直接写入文件。
     *    调用 [FileCacheHelper.saveBase64ToFile] 完成 base64 解码 + 写入磁盘。
     *
     *
     * 文件名以当前时间戳命名。
     */
    private fun saveToGallery(activity: FakeAIResultActivity) {
        // URL mode downloads resultUrl; the other modes write the base64 cached in aiResult.
        if (activity.type == activity.TYPE_URL) {
            val timeStamp = System.currentTimeMillis()
            // This builds <Pictures>/wallpaper/<millis>.jpg; the millisecond timestamp keeps names
            // distinct between saves.
            val path: String = (PathUtils.getExternalPicturesPath()
                    .toString() + File.separator + "wallpaper" + File.separator
                    + timeStamp + ".jpg")
            // The loading view is shown on the main thread, because this method runs on a
            // background thread.
            ThreadUtils2.runOnMain(
                {
                    showDownloadingToast(activity)
                }
            )
            // The callback receives a File that may be null or missing; onDownloadResult handles
            // both cases.
            FileDownloadUtil.downloadToFile(
                activity.resultUrl,
                path) {
                    file -> onDownloadResult(activity, file)
            }
        }else{
            val bean = activity.aiResult
            // If no result has arrived yet, nothing is written and no toast is shown.
            if (bean != null) {
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val path: String = (PathUtils.getExternalPicturesPath()
                        .toString() + File.separator + "wallpaper")
                // Writes into the folder path under fileName; onResultLoaded guarantees
                // imageBase64 is non-empty when aiResult is set.
                FileCacheHelper.saveBase64ToFile(
                    bean.imageBase64.toString(),
                    fileName,
                    path
                )
                // The path is rebuilt from the same folder and name as the write, so the scan
                // targets the file just created.
                activity.scanFileToGallery(File("$path${File.separator}$fileName"))
                ToastUtils.showShort("已保存")
                // Marked as saved after writing, so a later back press closes the page without the
                // dialog.
                activity.saved = true
            }
        }
    }

    private fun showDownloadingToast(activity: FakeAIResultActivity) {
        AdHelper2.showLoading(activity,"正在下载...")
    }

    /** 通知系统媒体扫描该文件，使其出现在系统相册中 */
    private fun scanFileToGallery(file: File) {
        val intent = Intent()
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        intent.setData(Uri.fromFile(file))
        // Sent through the application context, so it does not depend on this activity still being
        // alive.
        Utils.getApp().sendBroadcast(intent)
    }

    /** 下载结束后关闭 loading，文件存在则通知媒体库并提示已保存，否则提示保存失败 */
    private fun onDownloadResult(activity: FakeAIResultActivity, file: File?) {
        // The loading view is dismissed on both success and failure, so it never stays on screen
        // after the download ends.
        ThreadUtils2.runOnMain(
            {
                activity.dismissLoading()
            }
        )
        // On failure saved stays false, so leaving the page still asks for confirmation.
        if (file != null && file.exists()) {
            activity.scanFileToGallery(file)
            ToastUtils.showShort("已保存")
            activity.saved = true
        } else {
            ToastUtils.showShort("保存失败")
        }
    }

    private fun dismissLoading() {
        AdHelper2.hideLoading()

    }
}
