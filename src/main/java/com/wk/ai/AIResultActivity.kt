/*
 * Shows an AI-produced image and lets the user save it to the device's pictures folder. The routed
 * "type" extra picks one of three modes: show mode loads the remote image directly, while generate
 * and saved modes ask the view model for a result. In generate and saved modes a placeholder
 * drawable is shown until the observer in initData replaces it with the returned base64 image. The
 * download button goes through the permission check before saveImage, and saveImage ends with a
 * media-scan broadcast. The shared `saved` flag decides whether back leaves the screen or opens
 * the exit dialog.
 */
package com.wk.ai

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.gone
import com.tools.base.utils.FileDownloadUtil
import com.wk.ai.databinding.ActivityAiresultBinding
import com.wk.ai.model.AIViewModel
import com.wk.ai.model.bean.AiResultBean
import com.wk.wallpaper.realpage.dialog.NormalDialog
import java.io.File
import kotlin.jvm.JvmField
import unnamed.AdEnabledChecker
import unnamed.EventTracker as Analytics
import unnamed.BuildCodeChecks
import unnamed.MmkvStorage as CounterStore
import unnamed.Callback2 as DialogCallback
import unnamed.EventTracker
import unnamed.FileCacheHelper
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.Logger
import unnamed.Navigator
import unnamed.PermissionHelper
import unnamed.Logger5 as PermissionRequestStore
import unnamed.RoundedCornersTransform
import unnamed.StatusBarHelper
import unnamed.StringCipher
import unnamed.ThreadHelper
import unnamed.AdHelper2
import unnamed.WallpaperConfig

@Route(path = "/ai/resultActivity")
class AIResultActivity : AbstractActivity<ActivityAiresultBinding>() {

    /**
     * Only compared against MODE_SAVED, MODE_GENERATE and MODE_SHOW; the default 1 equals
     * MODE_SAVED.
     */
    @Autowired(name = "type")
    @JvmField
    var mode: Int = 1

    @Autowired(name = "originUrl")
    @JvmField
    var imageUrl: String = ""

    @Autowired(name = "resultUrl")
    @JvmField
    var downloadUrl: String = ""

    /**
     * Filled from the "filePath" extra and passed as the last argument to analyzeImage in generate
     * mode.
     */
    @Autowired(name = "filePath")
    @JvmField
    var prompt: String = ""

    /**
     * Handed to radioFrame.setRatio in initView; stays 0f when the extra is absent.
     */
    @Autowired(name = "ratio")
    @JvmField
    var ratio: Float = 0f

    @Autowired(name = "text")
    @JvmField
    var category: String = ""

    @Autowired(name = "styleType")
    @JvmField
    var tag: String = ""

    @Autowired(name = "strength")
    @JvmField
    var duration: Float = 0f

    @Autowired(name = "sizeType")
    @JvmField
    var source: String = ""

    /**
     * Drawable shown in the non-show modes until the observer loads the returned image.
     */
    @Autowired(name = "imageRes")
    @JvmField
    var placeholderRes: Int = 0

    /**
     * These are per-instance values rather than companion constants; they matter only through
     * equality checks on mode.
     */
    val MODE_SAVED = 1
    val MODE_GENERATE = 2
    val MODE_SHOW = 3

    /**
     * Stays false until a save finishes or an empty result arrives; while false, onBackPressed
     * opens the exit dialog instead of leaving.
     */
    private var saved = false
    /**
     * Set only when the observer receives non-empty base64; while it is null, the non-show branch
     * of saveImage returns without doing anything.
     */
    private var result: AiResultBean? = null
    private val viewModel: AIViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityAiresultBinding =
        ActivityAiresultBinding.inflate(inflater)

    override fun initView() {
        // This must run before ratio and mode are read below; otherwise the defaults would be
        // used.
        ARouter.getInstance().inject(this)
        StatusBarHelper.setStatusBarLight(this, false)
        binding.radioFrame.setRatio(ratio)
        // The VIP icon is hidden when the ad check is enabled; initData re-applies this rule
        // whenever its observed event fires.
        binding.ivVip.visibility = if (AdEnabledChecker.isEnabled()) View.GONE else View.VISIBLE

        if (mode == MODE_SHOW) {
            ImageLoader.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.icon_common_placeholder)
                .transform(ImageOptions.of(RoundedCornersTransform(10, 3)))
                .into(binding.ivResult)
            EventTracker.trackEvent(StringCipher.decrypt(""), 1)
            // Swap in the full image after a short delay
            ThreadHelper.runOnMainDelayed({
                // Skips the work if the activity closed during the delay, so nothing is loaded
                // into a finished screen.
                if (!isFinishing && !isDestroyed) {
                    ImageLoader.with(this)
                        .load(downloadUrl)
                        .placeholder(binding.ivResult.drawable)
                        .into(binding.ivResult)
                    Logger.d(
                        StringCipher.decrypt(""),
                        StringCipher.decrypt("")
                    )
                    binding.llLoading.gone()
                }
            }, 5000L)
        } else {
            // Generate and saved modes start from the local drawable until the view model delivers
            // an image.
            ImageLoader.with(this)
                .load(placeholderRes)
                .transform(ImageOptions.of(RoundedCornersTransform(10, 3)))
                .into(binding.ivResult)
        }

        bindClickListeners()

        Analytics.trackPageView(
            StringCipher.decrypt(""),
            StringCipher.decrypt(if (mode == MODE_SAVED) "" else "")
        )
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener {
            Analytics.trackPageClickWithEntrance(
                StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(if (mode == MODE_SAVED) "" else "")
            )
            onBackPressed()
        }

        binding.llDownload.setOnClickListener {
            Analytics.trackPageClickWithEntrance(
                StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(if (mode == MODE_SAVED) "" else "")
            )
            checkStoragePermission()
        }

        // When the ad check is enabled this goes through onBackPressed, so an unsaved result still
        // triggers the exit dialog; otherwise it navigates elsewhere.
        binding.llAgain.setOnClickListener {
            Analytics.trackPageClickWithEntrance(
                StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(if (mode == MODE_SAVED) "" else "")
            )
            if (AdEnabledChecker.isEnabled()) {
                onBackPressed()
            } else {
                Navigator.navigate(
                    this,
                    WallpaperConfig.buildBrandShareText(
                        StringCipher.decrypt(""), null
                    ),
                    true
                )
            }
        }
    }

    override fun initData() {
        // A null value is ignored. Empty base64 counts as a failed result: it shows a toast, sets
        // saved so back exits without the dialog, and hides the loading overlay. Any other value
        // is stored in result and loaded as a prefixed base64 string.
        viewModel.result.observe(this) { data ->
            if (data == null) return@observe
            if (TextUtils.isEmpty(data.imageBase64)) {
                ToastUtils.showShort(StringCipher.decrypt(""))
                saved = true
                binding.llLoading.gone()
                EventTracker.trackEvent(StringCipher.decrypt(""), 0)
                return@observe
            }
            result = data
            ImageLoader.with(this)
                .load(StringCipher.decrypt("") + data.imageBase64)
                .placeholder(binding.ivResult.drawable)
                .centerCrop()
                .into(binding.ivResult)
            binding.llLoading.gone()
            EventTracker.trackEvent(StringCipher.decrypt(""), 1)
        }

        // Only generate and saved modes start a request, and each uses its own view model call;
        // show mode relies on the delayed load in initView.
        if (mode == MODE_GENERATE) {
            viewModel.analyzeImage(
                category, tag, source, duration, prompt
            )
        } else if(mode == MODE_SAVED){
            viewModel.sendTextQuery(category, tag, source)
        }

        // Adds one to a stored counter on each initData call; a stored 4 becomes 5.
        CounterStore.putInteger(
            StringCipher.decrypt(""),
            CounterStore.getInt(StringCipher.decrypt("")) + 1
        )
        EventTracker.trackEvent(StringCipher.decrypt(""), 0)
        // Re-evaluates VIP icon visibility each time the observed event is posted while this
        // activity is alive.
        EventTracker.observe(StringCipher.decrypt(""), this) { _: String ->
            binding.ivVip.visibility = if (AdEnabledChecker.isEnabled()) View.GONE else View.VISIBLE
        }
    }

    /**
     * There are three paths. If permission is already granted, it saves. If it was asked for
     * before (a stored value above 0), it opens the settings dialog without asking again.
     * Otherwise it asks and records the request whatever the answer.
     */
    private fun checkStoragePermission() {
        val permission = StringCipher.decrypt("")
        val granted = ContextCompat.checkSelfPermission(this, permission)
        if (granted == PackageManager.PERMISSION_GRANTED) {
            saveImage()
        } else if (PermissionRequestStore.getRequested(permission) > 0L) {
            showPermissionDialog()
        } else {
            Analytics.trackActivityState(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
            PermissionHelper.requestStoragePermission(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PermissionRequestStore.markRequested(permission)
                    saveImage()
                    Analytics.trackActivityState(
                        StringCipher.decrypt(""),
                        StringCipher.decrypt("")
                    )
                }

                override fun onDenied() {
                    PermissionRequestStore.markRequested(permission)
                    showPermissionDialog()
                    Analytics.trackActivityState(
                        StringCipher.decrypt(""),
                        StringCipher.decrypt("")
                    )
                }
            })
        }
    }

    private fun saveImage() {
        // The whole save runs on a background thread; loading-dialog calls are posted back to the
        // main thread.
        ThreadHelper.runOnBackground {
            if (mode == MODE_SHOW) {
                // The target file is the pictures directory, then a subfolder, then the current
                // timestamp with a suffix.
                val downloadFilePath: String =
                    PathUtils.getExternalPicturesPath() + File.separator + StringCipher.decrypt("") + File.separator + System.currentTimeMillis() + StringCipher.decrypt("")
                ThreadHelper.runOnMain { AdHelper2.showLoadingWithText(this, StringCipher.decrypt("")) }
                // The loading dialog is hidden first. Only a file that exists after the download
                // counts as success, which triggers the scan, a toast and saved = true.
                FileDownloadUtil.downloadToFile(downloadUrl, downloadFilePath) { outFile: File? ->
                    ThreadHelper.runOnMain { AdHelper2.hideLoading() }
                    if (outFile != null && outFile.exists()) {
                        scanFileToGallery(outFile)
                        ToastUtils.showShort(StringCipher.decrypt(""))
                        saved = true
                    } else {
                        ToastUtils.showShort(StringCipher.decrypt(""))
                    }
                }
            } else {
                // With no stored result it returns silently, without a toast and without marking
                // the screen saved.
                val bean = result ?: return@runOnBackground
                    val fileName = System.currentTimeMillis().toString() + StringCipher.decrypt("")
                    val filePath = PathUtils.getExternalPicturesPath() + File.separator + StringCipher.decrypt("")
                    // Writes the decoded base64 under filePath using the timestamp name; the scan
                    // below rebuilds the same folder-plus-name path.
                    FileCacheHelper.saveBase64ToFile(bean.imageBase64.toString(), fileName, filePath)
                    scanFileToGallery(File(filePath + File.separator + fileName))
                ToastUtils.showShort(StringCipher.decrypt(""))
                saved = true
            }
        }
    }

    /**
     * Broadcasts the file URI through the application context so the file is picked up by the
     * media index.
     */
    private fun scanFileToGallery(file: File) {
        val mediaScanIntent = Intent()
        mediaScanIntent.action = StringCipher.decrypt("")
        val contentUri = Uri.fromFile(file)
        mediaScanIntent.data = contentUri
        Utils.getApp().sendBroadcast(mediaScanIntent)
    }

    /**
     * The top image is skipped for the two build checks. The onFailure callback opens this app's
     * settings page with request code 666; the other callbacks do nothing.
     */
    private fun showPermissionDialog() {
        val dialog = NormalDialog(this, StringCipher.decrypt(""))
        if (!BuildCodeChecks.isModeBuild110716() && !BuildCodeChecks.isModeBuild110723()) {
            dialog.setTopBgImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setCancelText(StringCipher.decrypt(""))
        dialog.setTitle(StringCipher.decrypt(""))
        dialog.setConfirmText(StringCipher.decrypt(""))
        dialog.setOnDialogListener(object : DialogCallback {
            override fun onSuccess() {
            }

            override fun onFailure() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)
                startActivityForResult(intent, 666)
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    /**
     * Back navigation is blocked until saved is true; the exit dialog decides instead.
     */
    override fun onBackPressed() {
        if (!saved) {
            showExitDialog()
            return
        }
        super.onBackPressed()
    }

    /**
     * onSuccess records a click and calls finish directly, which skips the saved check. onFailure
     * only records a click and leaves the user on this screen.
     */
    private fun showExitDialog() {
        val dialog = DownloadTipsDialog(this, "")
        dialog.setCancelText(StringCipher.decrypt(""))
        dialog.setTitle(
            StringCipher.decrypt("")
        )
        dialog.setConfirmText(StringCipher.decrypt(""))
        dialog.setListener(object : DialogCallback {
            override fun onSuccess() {
                Analytics.trackPopClick(
                    StringCipher.decrypt(""),
                    StringCipher.decrypt("")
                )
                finish()
            }

            override fun onFailure() {
                Analytics.trackPopClick(
                    StringCipher.decrypt(""),
                    StringCipher.decrypt("")
                )
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }
}
