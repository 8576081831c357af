/*
 * Shows a vertical, paged list of 3D wallpaper items and lets the user customise and apply the
 * selected item's scene as the live wallpaper. One shared player view is moved into whichever page
 * becomes selected. A picture button records the slot being edited in currentType, checks storage
 * permission and navigates to a route. A path later arriving through an EventTracker observer
 * launches a crop intent, and its result hands the recorded file to the selected content view.
 * Applying goes straight to the wallpaper service when isAdFree is true, otherwise through a
 * VIP-or-ad dialog, and onActivityResult dispatches four request codes back to the matching step.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.cf.unity3dwallpaper.service.Unity3DWallpaperService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tools.base.viewmodel.HuaHuaVipMsg
import com.unity3d.player.MainViewModel
import com.wk.wallpaper.R
import com.wk.wallpaper.adapter.CustomLayoutManager
import com.wk.wallpaper.databinding.ActivityUnityPreviewBinding
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuideLivePermissionOpenDialog
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wk.wallpaper.realpage.wallpaper4d.view.BaseUnityContentView
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityPlayerView
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity
import com.xm.interaction.model.Wp3DItemData

import java.io.File

import kotlin.jvm.JvmField

import unnamed.AdEnabledChecker
import unnamed.BuildCodeChecks
import unnamed.Callback2
import unnamed.CacheDirs
import unnamed.FileCacheHelper
import unnamed.FileUriHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import unnamed.Navigator
import unnamed.StatusBarHelper
import unnamed.WallpaperAdManager
import unnamed.WallpaperConfig
import unnamed.StringCipher
import unnamed.CounterStore
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.Analytics
import unnamed.ThreadHelper
import unnamed.EventTracker
import unnamed.ToastUtil
import unnamed.PermissionHelper
import unnamed.PermissionRequestRecorder

/**
 * Registered under a router path and listens for page changes from the custom layout manager. The
 * two Autowired fields below stay at their default of 0 when no value is supplied.
 */
@Route(path = "/wallpaper/unityPreview")
class UnityPreviewActivity : AbstractActivity<ActivityUnityPreviewBinding>(),
    CustomLayoutManager.CustomPageListener {

    /**
     * A value of 11 selects the relax item layout, enables the two emoji buttons and switches
     * several dialog and analytics strings. Any other value uses the gravity layout.
     */
    @Autowired
    @JvmField
    var wallpaperType: Int = 0
    /**
     * Adapter position scrolled to in initData, which runs after initView has already attached the
     * adapter.
     */
    @Autowired
    @JvmField
    var scrollPosition: Int = 0

    /**
     * Inflates the view binding that the base activity uses as `binding`.
     */
    override fun createBinding(layoutInflater: LayoutInflater): ActivityUnityPreviewBinding {
        return ActivityUnityPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Its vipMsgLiveData is observed in initData, and onResume reloads it only while
     * pendingRefresh is set.
     */
    private val mineViewModel = MineViewModel()

    /**
     * Loads the ad for a slot id when the user picks the ad option in the VIP-or-ad dialog.
     */
    internal val contentViewModelHolder = WallpaperAdManager(this, null)

    /**
     * The page currently selected, assigned only in onPageSelected. It is null until the first
     * selection, which is why the apply paths guard against null.
     */
    private var contentView: BaseUnityContentView? = null

    // 全局复用的 UnityPlayerView 实例
    private lateinit var unityPlayerView: UnityPlayerView

    /**
     * Slot codes compared with currentType. A button writes currentType before the permission
     * check, and it is read again when the picked path arrives and when the crop result returns.
     * If it changed in between, the result would go to another slot.
     */
    internal val backgroundType = 0
    internal val emojiType1 = 1
    internal val emojiType2 = 2
    internal var currentType = 0

    /**
     * Crop output file per slot, kept from crop launch until its result. They are cleared on every
     * page change, so a crop finishing after the user scrolls is dropped.
     */
    private var backgroundFile: File? = null
    private var emojiFile1: File? = null
    private var emojiFile2: File? = null

    /**
     * Set when the user leaves for the VIP page, so the next onResume rechecks membership. The
     * membership observer clears it again.
     */
    internal var pendingRefresh: Boolean = false

    /**
     * Result of the crop intent; on RESULT_OK the file recorded for currentType is applied.
     */
    private val cropRequestCode = 102

    /**
     * Returning from app settings with this code reruns checkStoragePermission.
     */
    internal val permissionRequestCode = 666
    /**
     * Returning with this code reruns applyWallpaper, which checks the background permission
     * again.
     */
    private val appSettingsRequestCode = 7788
    /**
     * Returning from the wallpaper setting delegate with this code checks whether the service now
     * runs.
     */
    private val wallpaperServiceRequestCode = 101

    internal var layoutManager: CustomLayoutManager? = null

    private lateinit var adapter: BaseQuickAdapter<Wp3DItemData, BaseViewHolder>

    /**
     * A single UnityPlayerView is shared by all pages. It must be removed from its old parent
     * before being handed to the new page, because Android throws IllegalStateException when a
     * view that already has a parent is added again.
     */
    override fun onPageSelected(view: View, position: Int) {
        if (view is BaseUnityContentView) {
            contentView = view

            // 重置裁剪临时状态
            backgroundFile = null
            emojiFile1 = null
            emojiFile2 = null

            // 确保从旧的 ContentView 移除
            if (unityPlayerView.parent is ViewGroup) {
                (unityPlayerView.parent as ViewGroup).removeView(unityPlayerView)
            }

            view.setPlayerView(unityPlayerView)
            // Binds the adapter item at the reported position, so the selected page and its data
            // stay in step.
            view.setData(adapter.getItem(position))
        }
    }

    /**
     * Nothing is released here; the player view moves only when the next page is selected.
     */
    override fun onPageUnselected(view: View, position: Int) {}


    /**
     * The player view is created before initRecyclerView because onPageSelected reads the lateinit
     * field. Reading it earlier would throw UninitializedPropertyAccessException.
     */
    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)

        unityPlayerView = UnityPlayerView(this)
        // 初始化 RecyclerView
        initRecyclerView()
        // 初始化活动管理器
        UnityWallpaperManager.getActivityManager().init(applicationContext)

        // The back event is tracked after onBackPressed, which also posts its own event.
        binding.ivBack.setOnClickListener { view: View? ->
            onBackPressed()
            trackEvent(StringCipher.decrypt(""))
        }
        trackEvent(StringCipher.decrypt(""))
    }

    /**
     * Registers the bus observers, the picked-path handler that launches cropping, and the
     * membership observer that retries applying.
     */
    override fun initData() {
        // The boolean payload is ignored; any event posts showAdAskDialog through ThreadHelper.
        LiveEventBus.get<Boolean>(
            StringCipher.decrypt("")
        ).observe(this) { granted: Boolean? ->
            ThreadHelper.post(Runnable { showAdAskDialog() })
        }
        // Refreshes the selected page 10 ms later; this does nothing when no page has been
        // selected yet.
        LiveEventBus.get<Int>(
            StringCipher.decrypt("")
        ).observe(this) { number: Int? ->
            ThreadHelper.postDelayed(Runnable { contentView?.refresh() }, 10L)
        }

        // Works only because initView has already set the adapter and layout manager.
        binding.rvList.scrollToPosition(scrollPosition)
        val mainModel = MainViewModel()
        mainModel.downloadAppIconAsset()

        // For each picked path, a fresh image file is created and recorded for the current slot
        // before the crop intent starts. For example, with currentType 0 the output is 1080 by
        // 1920 with scaling on. Emoji slots get 300 by 300 with scaling off. An unknown type
        // records no file and uses 300 by 300 with scaling on.
        EventTracker.observe(StringCipher.decrypt(""), this) { path: String ->
            val file = FileCacheHelper.createImageFile(this, true)
            Logger.log(
                StringCipher.decrypt(""),
                StringCipher.decrypt("") + file.absolutePath
            )
            // 按当前选择的类型记录输出文件，并决定输出尺寸
            var width = 300
            // Assigned exactly once in each branch below, while width keeps 300 except for the
            // background slot.
            val height: Int
            val scaleEnabled: Boolean
            if (currentType == backgroundType) {
                backgroundFile = file
                width = 1080
                height = 1920
                scaleEnabled = true
            } else if (currentType == emojiType1) {
                emojiFile1 = file
                height = 300
                scaleEnabled = false
            } else if (currentType == emojiType2) {
                emojiFile2 = file
                height = 300
                scaleEnabled = false
            } else {
                height = 300
                scaleEnabled = true
            }
            // The intent's data is a content Uri for the picked file obtained from FileUriHelper,
            // not the raw path.
            val intent = Intent(StringCipher.decrypt(""))
            intent.setDataAndType(
                FileUriHelper.getImageUri(this, File(path)),
                StringCipher.decrypt("")
            )
            intent.putExtra(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
            intent.putExtra(StringCipher.decrypt(""), width)
            intent.putExtra(StringCipher.decrypt(""), height)
            intent.putExtra(StringCipher.decrypt(""), scaleEnabled)
            intent.putExtra(StringCipher.decrypt(""), true)
            intent.putExtra(StringCipher.decrypt(""), false)
            intent.putExtra(
                StringCipher.decrypt(""),
                Bitmap.CompressFormat.JPEG.toString()
            )
            intent.putExtra(StringCipher.decrypt(""), true)
            // On API 30 and above the output target is FileCacheHelper.captureUri. Below that it
            // is a file Uri of the newly created file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.putExtra(StringCipher.decrypt(""), FileCacheHelper.captureUri)
            } else {
                val uri = Uri.fromFile(file)
                intent.putExtra(StringCipher.decrypt(""), uri)
            }
            // The result comes back through onActivityResult under cropRequestCode.
            startActivityForResult(intent, cropRequestCode)
        }

        // Runs after onResume reloads membership. When isAdFree is now true and a page is
        // selected, the service starts; otherwise the VIP-or-ad dialog is shown again.
        mineViewModel.vipMsgLiveData.observe(this) { msg: HuaHuaVipMsg ->
            pendingRefresh = false
            val canStart: Boolean = AdEnabledChecker.isAdFree()

            if (canStart) {
                if (contentView != null) startWallpaperService(
                    contentView!!.unityConfig,
                    contentView!!.sceneName
                )
            } else {
                showVipOrAdDialog()
            }
        }
    }

    /**
     * Dispatches on requestCode only. The wallpaper, settings and permission branches run whatever
     * resultCode is returned; only the crop branch requires RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.log(
            StringCipher.decrypt(""),
            StringCipher.decrypt("") + requestCode
        )

        // The running state of the service, not the result code, decides between the ad dialog and
        // a toast.
        if (requestCode == wallpaperServiceRequestCode) {
            val isWpServiceRunning: Boolean =
                ServiceUtils.isServiceRunning(Unity3DWallpaperService::class.java)
            if (isWpServiceRunning) {
                showAdAskDialog()
            } else {
                ToastUtils.showShort(StringCipher.decrypt(""))
            }
        } else if (requestCode == appSettingsRequestCode) {
            applyWallpaper()
        } else if (requestCode == permissionRequestCode) {
            checkStoragePermission()
        } else if (requestCode == cropRequestCode) {
            // A cancelled crop leaves the recorded file unused; the next pick or page change
            // replaces it.
            if (resultCode == RESULT_OK) {
                if (currentType == backgroundType) {
                    if (backgroundFile != null && contentView != null) {
                        contentView!!.setBackgroundFile(backgroundFile!!)
                    }
                } else if (currentType == emojiType1) {
                    if (emojiFile1 != null && contentView != null) {
                        contentView!!.setEmojiFile1(emojiFile1!!)
                    }
                } else if (currentType == emojiType2) {
                    if (emojiFile2 != null && contentView != null) {
                        contentView!!.setEmojiFile2(emojiFile2!!)
                    }
                }
            }
        }
    }

    /**
     * The event is posted after the activity has started finishing.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.post(
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
        )
    }

    /**
     * 销毁处理：
     * 当 Activity 退出时，释放 PlayerView 持有的资源。
     */
    override fun onPause() {
        // Cleanup runs only when finishing, so an ordinary pause keeps the scene loaded. The empty
        // scene is loaded before the surface texture is released.
        super.onPause()
        if (isFinishing) {
            UnityWallpaperManager.getActivityManager().loadEmptyScene()
            val mSurfaceTexture: SurfaceTexture? = unityPlayerView.mSurfaceTexture
            mSurfaceTexture?.release()
        }
    }

    /**
     * Reloads membership only after a trip to the VIP page, so ordinary resumes cause no request.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            mineViewModel.loadVipMsg()
        }
    }

    /**
     * The dialog is attached to the top activity rather than to this one, so it also appears when
     * another screen is in front. Nothing is shown when that activity is missing or not an
     * AppCompatActivity.
     */
    private fun showAdAskDialog() {
        val activity: Activity? = ActivityUtils.getTopActivity()
        if (activity != null && activity is AppCompatActivity) {
            Logger.log(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
            val dialog = AdAskDialog(
                activity,
                StringCipher.decrypt(""),
                ""
            )
            // The message string depends on wallpaperType; the other configure arguments are the
            // same for both variants.
            val s =
                StringCipher.decrypt(if (wallpaperType == 11) "" else "")
            dialog.configure(
                10,
                StringCipher.decrypt(""),
                StringCipher.decrypt(""),
                s,
                ""
            )

            trackEvent(StringCipher.decrypt(""))

            // Success needs no action here; failure and cancel are only tracked.
            dialog.setResultCallback(object : Callback2 {
                override fun onSuccess() {
                }

                override fun onFailure() {
                    trackEvent(StringCipher.decrypt(""))
                }

                override fun onCancel() {
                    trackEvent(StringCipher.decrypt(""))
                }
            })
            dialog.show()
        }
    }

    /**
     * Success opens the URL built by WallpaperConfig and sets pendingRefresh. Failure shows
     * loading and loads the ad for slotId, passing onComplete wrapped in UnityRunnableListener.
     * The ad text is replaced only when adText is non-empty.
     */
    private fun showVipOrAdBottomDialog(
        sourceTag: String,
        vipText: String,
        adText: String,
        slotId: String,
        onComplete: Runnable
    ) {
        val dialog = VipOrAdBottomDialog(this, sourceTag)
        dialog.setVipText(vipText)
        if (adText.isNotEmpty()) {
            dialog.setAdText(adText)
        }

        dialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {
                trackEvent(StringCipher.decrypt(""))
                Navigator.open(
                    this@UnityPreviewActivity,
                    WallpaperConfig.buildUrl(
                        StringCipher.decrypt(""),
                        null
                    ), true
                )
                // 标记需要刷新，这样用户从 VIP 界面返回时会自动检测状态
                pendingRefresh = true
            }

            override fun onFailure() {
                trackEvent(StringCipher.decrypt(""))
                ToastUtil.showLoading(this@UnityPreviewActivity)
                contentViewModelHolder.loadCustomAd(
                    slotId,
                    UnityRunnableListener(onComplete)
                )
            }

            override fun onCancel() {
                trackEvent(StringCipher.decrypt(""))
            }
        })

        dialog.show()
        trackEvent(StringCipher.decrypt(""))
    }

    /**
     * The scene config and name are stored before anything else, so they are already saved when
     * the broadcast is sent or the delegate starts. Any exception is only printed, leaving the
     * user on this screen.
     */
    internal fun startWallpaperService(configXml: String, mainSceneName: String) {
        // 保存场景配置
        CounterStore.putString(StringCipher.decrypt(""), configXml)
        CounterStore.putString(StringCipher.decrypt(""), mainSceneName)

        try {
            var intent: Intent?
            val isWpServiceRunning : Boolean = ServiceUtils.isServiceRunning(Unity3DWallpaperService::class.java)
            // A running service is told to update by a broadcast limited to this app's package, so
            // no activity result follows in that case.
            if (isWpServiceRunning) {
                // 进行服务是否运行中的判断, 若已运行则使用广播进行配置更新
                intent = Intent() //给你要刷新的组件发广播
                intent.setAction(StringCipher.decrypt(""))
                intent.setPackage(getPackageName())
                sendBroadcast(intent)
            } else {
                // The delegate receives the service class name, and its result returns under
                // wallpaperServiceRequestCode.
                intent = Intent(this, LiveWallpaperSettingDelegateActivity::class.java)
                intent.putExtra(
                    StringCipher.decrypt(""),
                    Unity3DWallpaperService::class.java.getName()
                )
                intent.setPackage(getPackageName())
                startActivityForResult(intent, wallpaperServiceRequestCode)
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * When the permission is granted, navigateToRoute runs. When a request time greater than 0 was
     * recorded, the user is sent to app settings. Otherwise an explanation dialog is shown, with
     * its confirm button hidden, and the request is started from its failure callback.
     */
    internal fun checkStoragePermission() {
        val permission = StringCipher.decrypt("")
        if (ContextCompat.checkSelfPermission(
                this, permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            navigateToRoute()
        } else {
            val firstRequestTime = PermissionRequestRecorder.getPermissionRequestTime(permission)
            if (firstRequestTime > 0L) {
                showGoToSettingsDialog()
            } else {
                val dialog =
                    NormalDialog(this, StringCipher.decrypt(""))
                dialog.setConfirmVisible(false)
                dialog.setTitle(StringCipher.decrypt(""))
                dialog.setCancelText(StringCipher.decrypt(""))
                dialog.setOnDialogListener(object : Callback2 {
                    override fun onSuccess() {
                    }

                    override fun onFailure() {
                        Analytics.trackActivityState(
                            StringCipher.decrypt(""),
                            StringCipher.decrypt("")
                        )
                        PermissionHelper.requestStoragePermission(
                            PermissionResultCallback(
                                this@UnityPreviewActivity
                            )
                        )
                    }

                    override fun onCancel() {
                    }
                })
                dialog.show()
            }
        }
    }

    /**
     * Passes the int 2 and the boolean true as route arguments.
     */
    internal fun navigateToRoute() {
        ARouter.getInstance().build(StringCipher.decrypt(""))
            .withInt(StringCipher.decrypt(""), 2)
            .withBoolean(StringCipher.decrypt(""), true).navigation()
    }

    /**
     * The item layout depends on wallpaperType, and the data comes from
     * CacheDirs.getWallpaperList().
     */
    private fun initRecyclerView() {
        val layoutId =  if (this.wallpaperType == 11)  R.layout.adapter_unity_preview_list_item_relax else R.layout.adapter_unity_preview_list_item_gravity
        adapter =
            object :
                BaseQuickAdapter<Wp3DItemData, BaseViewHolder>(layoutId, CacheDirs.getWallpaperList()) {

                // Every bind sets new click listeners, so a recycled holder always acts on its
                // current views.
                override fun convert(holder: BaseViewHolder, data: Wp3DItemData) {
                    ImageLoader.with(context).load(data.getPreview_img())
                        .placeholder(R.drawable.icon_common_placeholder)
                        .into(holder.getView<ImageView>(R.id.iv_item_img))

                    val contentView =
                        holder.getView<BaseUnityContentView>(R.id.unity_content_view)
                    // The preview callback holds this activity.
                    contentView.setPreviewCallback(UnityPreviewActivityInitRVConvertClosure1x1(this@UnityPreviewActivity))

                    // When isAdFree is true, the service starts only if the bound scene is ready;
                    // otherwise the click does nothing. When isAdFree is false, the VIP-or-ad
                    // dialog is shown.
                    holder.getView<View>(R.id.ll_setting).setOnClickListener { view: View? ->
                        trackEvent(StringCipher.decrypt(""))

                        val bindView: BaseUnityContentView =
                            holder.getView<BaseUnityContentView>(R.id.unity_content_view)
                        // 是否VIP可去广告
                        val canStart: Boolean = AdEnabledChecker.isAdFree()
                        if (canStart) {
                            if (bindView.isSceneReady()) {
                                startWallpaperService(
                                    bindView.unityConfig,
                                    bindView.sceneName
                                )
                            }
                        } else {
                            showVipOrAdDialog()
                        }
                    }

                    // Each picture button sets the slot first, because the crop flow reads
                    // currentType later.
                    holder.getView<View>(R.id.tv_background).setOnClickListener { view: View? ->
                        currentType = backgroundType
                        checkStoragePermission()
                    }

                    // Emoji buttons are wired only for type 11; a missing view is skipped.
                    if (wallpaperType == 11) {
                        val btnEmoji1: View? = holder.getView(R.id.tv_emoji_1)
                        if (btnEmoji1 != null) {
                            btnEmoji1.setOnClickListener { view: View? ->
                                currentType = emojiType1
                                checkStoragePermission()
                            }
                        }

                        val btnEmoji2: View? = holder.getView(R.id.tv_emoji_2)
                        if (btnEmoji2 != null) {
                            btnEmoji2.setOnClickListener { view: View? ->
                                currentType = emojiType2
                                checkStoragePermission()
                            }
                        }
                    }
                }
            }

        // Vertical paging; page changes come back through onPageSelected and onPageUnselected.
        val manager = CustomLayoutManager(this, RecyclerView.VERTICAL)
        manager.setPageListener(this)
        layoutManager = manager
        binding.rvList.setLayoutManager(manager)
        binding.rvList.setAdapter(adapter)
    }

    /**
     * Passes an empty ad text, so the dialog keeps its own ad label. After the ad completes,
     * applyWallpaper runs.
     */
    internal fun showVipOrAdDialog() {
        var s = StringCipher.decrypt(if (wallpaperType == 11) "" else "")
        var s1 = StringCipher.decrypt("")
        var s2 = StringCipher.decrypt(if (wallpaperType == 11) "" else "")
        showVipOrAdBottomDialog(s,s1,"",s2, Runnable {
            applyWallpaper()
        })
    }

    /**
     * 检查后台权限，已授权则设置壁纸，否则引导前往设置
     */
    private fun applyWallpaper() {
        // 检查权限
        if (!PermissionHelper.isXiaomiBackgroundPopupAllowed(this)) {
            // Confirming opens this app's details settings under appSettingsRequestCode. The
            // result reruns applyWallpaper, so the guide reappears until the permission check
            // passes.
            GuideLivePermissionOpenDialog(this).setConfirmListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startActivityForResult(
                        IntentUtils.getLaunchAppDetailsSettingsIntent(getPackageName()),
                        appSettingsRequestCode
                    )
                }
            }.show()
        } else {
            // Does nothing when no page is selected.
            contentView?.let { startWallpaperService(it.unityConfig, it.sceneName) }
        }
    }

    /**
     * Every event is filed under a page name chosen by wallpaperType.
     */
    internal fun trackEvent(event: String) {
        Analytics.trackActivityState(
            StringCipher.decrypt(if (wallpaperType == 11) "" else ""),
            event
        )
    }

    /**
     * Shown once a storage request has already been recorded. Its failure callback opens app
     * details settings under permissionRequestCode, and the result reruns checkStoragePermission.
     */
    internal fun showGoToSettingsDialog() {
        val dialog = NormalDialog(this, StringCipher.decrypt(""))

        // The top background image is set only when the build check is false.
        if (!BuildCodeChecks.isModeBuild110716()) {
            dialog.setTopBgImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setCancelText(StringCipher.decrypt(""))
        // The title string is parsed as HTML before display.
        dialog.setTitle(Html.fromHtml(StringCipher.decrypt("")))
        dialog.setConfirmText(StringCipher.decrypt(""))
        dialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {
            }

            override fun onFailure() {
                startActivityForResult(
                    IntentUtils.getLaunchAppDetailsSettingsIntent(
                        getPackageName()
                    ), permissionRequestCode
                )
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }
}
