/*
 * Shows a vertically paged feed of 4D wallpapers and handles detail loading, favoriting and
 * applying for whichever page is selected. Route extras fill the public fields, initView builds
 * the pager, and initData wires the view models: records flow into onWallpaperListLoaded and
 * detail results flow into bindPreviewData. WallpaperLayoutManager reports page changes through
 * onPageSelected and onPageUnselected, which set currentItem. The apply, download, tracking and
 * favorite paths dereference currentItem with !!, so they expect a page to have been selected
 * first. EventBus events, a broadcast receiver and activity results feed back into the permission
 * check, the apply path or closing.
 */
package com.wk.wallpaper.realpage.wallpaper4d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.IntentUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.tools.base.utils.ARouterUtils
import com.wk.wallpaper.adapter.WallpaperLayoutManager
import com.wk.wallpaper.bean.Preview4dData
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityPreview4dBinding
import com.wk.wallpaper.model.WallpaperOperateModel
import com.wk.wallpaper.realpage.details.adapter.LazyWallpaperAdapter
import com.wk.wallpaper.realpage.details.control.WallpaperController
import com.wk.wallpaper.realpage.details.view.real.LazyControlView
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuideLivePermissionOpenDialog
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wk.wallpaper.realpage.wallpaper4d.view.Lazy4dWallpaperView
import com.wk.wallpaper.realpage.wallpaper4d.vm.Preview4dViewModel
import com.wk.wallpaper.utils.MMVK
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AccountManager
import unnamed.AccountUtil
import unnamed.ActionTracker
import unnamed.AdEnabledChecker
import unnamed.AdHelper
import unnamed.AdConfig6
import unnamed.AnalyticsTracker
import unnamed.BuildCodeChecks
import unnamed.ShowSettingEvent
import unnamed.Callback2
import unnamed.CloseEvent
import unnamed.DownloadCallback
import unnamed.EventTracker
import unnamed.FavoriteEvent
import unnamed.AdHelper2
import unnamed.Logger
import unnamed.Navigator
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.UserGuideEvent
import unnamed.WallpaperAdManager
import unnamed.WallpaperConfig
import unnamed.WallpaperItem
import unnamed.WallpaperPermissions

@Route(path = "/wallpaper/preview4dActivity")
class Preview4dActivity : AbstractActivity<ActivityPreview4dBinding>(), WallpaperLayoutManager.WallpaperPageListener {

    companion object {
        const val WALLPAPER_REQUEST_CODE = 10010
    }

    /**
     * Passed to requestDetail for each selected page; the default 10 is the same type value that
     * onWallpaperListLoaded keeps.
     */
    @JvmField
    @Autowired(name = "wallpaperType")
    var wallpaperType: Int = 10

    @JvmField
    @Autowired(name = "categoryId")
    var categoryId: String = ""

    @JvmField
    @Autowired(name = "pageNumber")
    var pageNumber: Int = 1

    /**
     * -1 means no id; applyCurrentWallpaper resets it to -1 once the wallpaper with this id is
     * applied.
     */
    @JvmField
    @Autowired(name = "noAdPaperId")
    var noAdPaperId: Long = -1

    /**
     * Start index to restore on the first page; -1 disables the restore because
     * onWallpaperListLoaded requires a value of at least 0. positionLiveData later overwrites it
     * through setScrollPosition.
     */
    @Volatile
    @JvmField
    @Autowired
    var scrollPosition: Int = -1

    /**
     * One value is shared by the adapter, the controller init and openPreview.
     */
    @JvmField
    @Autowired
    var pageSize: Int = 3

    @JvmField
    @Autowired(name = "newUser")
    var isNewUser: Boolean = false

    private var layoutManager: WallpaperLayoutManager? = null
    private var adapter: LazyWallpaperAdapter? = null
    private var viewHelper: AdHelper? = null
    private var statsHelper: WallpaperAdManager? = null
    private var viewModel: WallpaperViewModel? = null
    private val vm by lazy { Preview4dViewModel() }
    /**
     * Stays -1 until the first selection, so the direction tracking in onPageSelected only
     * compares real positions.
     */
    private var currentIndex = -1
    private val sourceName = ""
    /**
     * Accumulates the filtered records across loads, and the adapter is always handed this whole
     * list.
     */
    private val wallpaperList = arrayListOf<WallPaperSourceBean.RecordsBean>()
    private val mineViewModel = MineViewModel()
    /**
     * Starts true and is only cleared between onStart and onStop, so onSetting and the receiver
     * ignore events while the page is not visible.
     */
    private var isStopped = true
    private val wallpaperController by lazy { WallpaperController(this) }
    private val dialogHelper = WallpaperAdManager(this, null)
    private var isDataLoading = false
    /**
     * Set after the VIP navigation in showVipDialog, and from then on every onResume reloads the
     * VIP message.
     */
    private var needRefreshVip = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Removed from mainHandler in onDestroy so a pending hide cannot touch the binding after
     * teardown.
     */
    private val hideControlRunnable = Runnable { hideControlView() }

    override fun inflateBinding(inflater: LayoutInflater): ActivityPreview4dBinding {
        return ActivityPreview4dBinding.inflate(inflater)
    }

    override fun initView() {
        LazyControlView.setCallShowEntrance(false)
        EventTracker.trackPageView(StringDecoder.decode(""), StringDecoder.decode(""))
        StatusBarHelper.setLightMode(this, true)
        viewHelper = AdHelper(this, 3)
        layoutManager = WallpaperLayoutManager(this, RecyclerView.VERTICAL)
        // The listener is registered before the manager is attached to the RecyclerView, so
        // selections it reports from the first layout reach onPageSelected.
        layoutManager!!.setPageListener(this)
        adapter = LazyWallpaperAdapter(this, pageSize, StringDecoder.decode(""))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        wallpaperController.init(noAdPaperId, pageSize, 1, 3)
        viewModel = WallpaperViewModel(this, pageNumber)
        viewModel!!.recordsLiveData.observe(this) { onWallpaperListLoaded(it) }
        viewModel!!.positionLiveData.observe(this) { setScrollPosition(it) }
        // Hands over the requested start index; the resulting records arrive in
        // onWallpaperListLoaded through the observer registered above.
        viewModel!!.filterRecords(scrollPosition)
        viewModel!!.markFirstLaunch()
        statsHelper = WallpaperAdManager(this, null)

        vm.getDetailLiveData().observe(this) { bindPreviewData(it) }

        // This registration is paired with unregisterReceiver in onDestroy; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(receiver, IntentFilter(StringDecoder.decode("")))
    }


    /**
     * Cleared to -1 by both outcomes of the download callback.
     */
    private var targetPosition = 0

    // Keeps only 4D wallpapers and restores the requested position on the first page
    private fun onWallpaperListLoaded(list: List<WallPaperSourceBean.RecordsBean>?) {
        if (list == null) {
            return
        }
        // Only records with type 10 survive; for input types [10, 2, 10] two records are appended,
        // and an empty result leaves the list and adapter untouched.
        val filtered = ArrayList<WallPaperSourceBean.RecordsBean>()
        for (bean in list) {
            if (bean.type == 10) {
                filtered.add(bean)
            }
        }
        if (filtered.size > 0) {
            wallpaperList.addAll(filtered)
            adapter!!.updateRecords(wallpaperList)
            // Restores the start index only while pages is 0, the index is valid, not already
            // first visible, inside itemCount and not yet loaded. With scrollPosition 5 and 8
            // items it scrolls to 5; with only 4 items this call does not scroll.
            if (viewModel!!.pages == 0 && scrollPosition >= 0) {
                if (scrollPosition != layoutManager!!.findFirstVisibleItemPosition()) {
                    if (scrollPosition < layoutManager!!.itemCount) {
                        if (!viewModel!!.loaded) {
                            binding.recyclerView.scrollToPosition(scrollPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passed as a paging argument to loadRecords.
     */
    private val columnCount = 2

    private var currentItem: WallpaperItem? = null

    override fun onPageSelected(item: WallpaperItem?, position: Int) {
        if (item == null || item.data == null) {
            return
        }
        // Direction is only tracked after a previous selection; a position below currentIndex
        // means the user paged backwards.
        if (currentItem != null) {
            if (position < currentIndex) {
                EventTracker.trackPageClickWithEntrance(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else {
                EventTracker.trackPageClickWithEntrance(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }

        // Updated after the direction check, so that comparison always sees the previously
        // selected position.
        currentIndex = position
        currentItem = item
        item.data.wpEntry = sourceName
        viewModel!!.cacheItem(
            item.data.id,
            StringDecoder.decode(if (item.data.type == 2) "" else "")
        )
        // Passes the selected position and the current list length along with fixed paging
        // arguments, so the view model can work out from them whether to request more records.
        viewModel?.loadRecords(
            categoryId,
            position,
            wallpaperList.size,
            10,
            1,
            columnCount,
            20
        )
        item.setPlaying(true)

        // The detail requested here comes back through getDetailLiveData into bindPreviewData.
        currentWallpaperId = item.data.id
        vm.requestDetail(currentWallpaperId.toString(), wallpaperType, categoryId, item.data.isNewUser, item.data.sourceId)

        EventTracker.trackWallpaperActivity(StringDecoder.decode(""), currentItem!!.data.sourceId, currentItem!!.data.id)
    }

    override fun onPageUnselected(item: WallpaperItem?, position: Int) {
        // Stops playback on the page being left; the new page starts playing in onPageSelected.
        item?.setPlaying(false)
    }

    private var currentWallpaperId = 0L

    private var isReady = false

    private var previewData: Preview4dData? = null

    /**
     * Renders onto whatever currentItem is when the detail arrives, and marks the data ready only
     * after it has been shown.
     */
    private fun bindPreviewData(data: Preview4dData) {
        (currentItem as Lazy4dWallpaperView).showWallpaper4d(this, data, false)
        previewData = data
        isReady = true
    }

    private fun ensureDefaults() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(
            StringDecoder.decode(""),
            StringDecoder.decode("") + requestCode +
                StringDecoder.decode("") + resultCode
        )
        // 7788 is the request code used by callSetting when it opens the app details settings. On
        // return callSetting runs again, so the permission check repeats instead of the result
        // code being used.
        if (requestCode == 7788) {
            callSetting(null)
            return
        }
        // RESULT_OK goes to the apply path, while cancel and first-user results are only tracked;
        // any other code does nothing.
        when (resultCode) {
            RESULT_OK -> {
                applyCurrentWallpaper()
            }
            RESULT_CANCELED, RESULT_FIRST_USER -> {
                trackWallpaperResult()
            }
        }
    }

    override fun onBackPressed() {
        // The caller receives 8888 as the result code; closeActivity also exits through this
        // method.
        setResult(8888)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        AdHelper2.dismissLoading()
        EventBus.getDefault().unregister(this)
        viewModel!!.trackEvent()
        // The flag is cleared before the two switch events are sent, so they are reported at most
        // once for each time the flag is set.
        if (MMVK.getFlag(StringDecoder.decode(""))) {
            MMVK.putBoolean(StringDecoder.decode(""), false)
            AnalyticsTracker.trackSwitch(StringDecoder.decode(""), true)
            AnalyticsTracker.trackSwitch(StringDecoder.decode(""), true)
        }
        unregisterReceiver(receiver)
        // Pauses playback before super.onDestroy tears down the views.
        layoutManager?.pauseCurrentWallpaper()
        mainHandler.removeCallbacks(hideControlRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (needRefreshVip) {
            mineViewModel.loadVipMsg()
        }
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch hides the overlay and stops its animation. The event is still passed to super,
        // so the touch also reaches the pager as usual.
        binding.apply {
            if (clContainer.visibility == View.VISIBLE) {
                lottieView.cancelAnimation()
                clContainer.visibility = View.GONE
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hideControlView() {
        binding.lottieView.cancelAnimation()
        binding.clContainer.visibility = View.GONE
    }

    /**
     * On login the current wallpaper is applied; on logout the event is only tracked. Both paths
     * dereference currentItem.
     */
    fun onLoginStateChanged(loginin: Boolean) {
        if (loginin) {
            if (AccountUtil.isActive()) {
                ActionTracker.trackEvent(StringDecoder.decode(""))
            }
            applyCurrentWallpaper()
        } else {
            EventTracker.trackWallpaperActivity(StringDecoder.decode(""), currentItem!!.data.sourceId, currentItem!!.data.id)
            ActionTracker.track(StringDecoder.decode(""))
        }
    }

    private fun downloadWallpaper() {
        AdHelper2.dismissLoading()
        // Both callback outcomes clear the loading flags and reset targetPosition to -1, so a
        // failed download does not leave the page marked as loading.
        currentItem!!.openPreview(object : DownloadCallback {
            override fun fail() {
                isLoadingMore = false
                targetPosition = -1
                isDataLoading = false
            }

            override fun onSuccess(bean: WallPaperSourceBean.RecordsBean, file: File) {
                isDataLoading = false
                targetPosition = -1
            }
        }, false, pageSize)
    }

    private fun applyCurrentWallpaper() {
        EventTracker.trackWallpaperActivity(StringDecoder.decode(""), currentItem!!.data.sourceId, currentItem!!.data.id)
        viewModel!!.setSourceStatus(currentItem?.data)
        // Once the wallpaper matching noAdPaperId is applied, the field is cleared, so later
        // comparisons in this activity no longer match it.
        if (currentItem?.data?.id == noAdPaperId) noAdPaperId = -1L
        ThreadUtils2.runOnMain { showAdAskDialog() }
        WallpaperOperateModel.fetchWallpapers(currentItem!!.data.id, currentItem!!.data.type, AccountManager.getAccountId(), null)

    }

    private fun showAdAskDialog() {
        // Dismisses any loading indicator started by the ad path in showVipDialog before the
        // dialog appears.
        AdHelper2.dismissLoading()
        val dialog = AdAskDialog(this, StringDecoder.decode(""), "")
        dialog.showTextOnly(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        dialog.show()
    }

    private fun trackWallpaperResult() {
        // Shares the dismiss-then-track pattern used on the other result paths.
        AdHelper2.dismissLoading()
        ActionTracker.track(StringDecoder.decode(""))
        EventTracker.trackWallpaperActivity(StringDecoder.decode(""), currentItem!!.data.sourceId, currentItem!!.data.id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callSetting(jq: ShowSettingEvent?) {
        // Without the permission, the guide dialog opens the app details settings with request
        // code 7788. Below API 23 the confirm button launches nothing.
        if (WallpaperPermissions.hasPermission(this)) {
            downloadWallpaper()
        } else {
            GuideLivePermissionOpenDialog(this).setConfirmListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startActivityForResult(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName), 7788)
                }
            }.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(oq: CloseEvent?) {
        // An external close request goes through onBackPressed, so the caller still receives
        // result code 8888.
        onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavorite(eventIndex: FavoriteEvent?) {
        // Favoriting is gated behind login; nothing happens when the login step reports false.
        ARouterUtils.navigationPathWithLogin(this) { loggedIn, _ ->
            if (loggedIn) {
                wallpaperController.fetchFavoriteState(currentItem!!.data, eventIndex!!.value
                ) { isSuccess ->
                    fun trackFavoriteResult(
                        eventIndex: FavoriteEvent,
                        previewActivity: Preview4dActivity,
                        isSuccess: Boolean,
                    ) {
                        // A failed request neither tracks anything nor changes the favorite state
                        // shown on the page.
                        if (!isSuccess) return
                        // The event value chooses the tracking branch and also becomes the item's
                        // favorite flag at the end of this function.
                        if (eventIndex.value) {
                            EventTracker.trackPageClick(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            EventTracker.trackWallpaperActivity(
                                StringDecoder.decode(""),
                                previewActivity.currentItem!!.data.sourceId,
                                previewActivity.currentItem!!.data.id
                            )
                        } else {
                            EventTracker.trackPageClick(
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                            )
                            EventTracker.trackWallpaperActivity(
                                StringDecoder.decode(""),
                                previewActivity.currentItem!!.data.sourceId,
                                previewActivity.currentItem!!.data.id
                            )
                        }
                        previewActivity.currentItem!!
                            .setFavorite(eventIndex.value)
                    }
                    trackFavoriteResult(eventIndex, this, isSuccess)
                }
            }
        }
    }

    /**
     * 显示会员或广告选择弹窗
     */
    private fun showVipDialog() {
        // Choosing VIP navigates away and sets needRefreshVip, so onResume reloads VIP info
        // afterwards. Choosing the ad shows a loading indicator and loads a custom ad with
        // SettingCallback. Cancel does nothing.
        val dialog = VipOrAdBottomDialog(this, StringDecoder.decode(""))
        dialog.setVipText(StringDecoder.decode(""))
        dialog.setAdText(StringDecoder.decode(""))
        dialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {
                Navigator.navigateFromActivity(
                    this@Preview4dActivity,
                    WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null),
                    true
                )
                needRefreshVip = true
            }

            override fun onCancel() {
            }

            override fun onFailure() {
                AdHelper2.showLoading(this@Preview4dActivity)
                dialogHelper.loadCustomAd(StringDecoder.decode(""), SettingCallback(this@Preview4dActivity))
            }
        })
        dialog.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetting(qq: AdConfig6?) {
        // Events that arrive while stopped are dropped, not queued.
        if (isStopped) return
        EventTracker.trackWallpaperActivity(StringDecoder.decode(""), currentItem!!.data.sourceId, currentItem!!.data.id)
        // When unlocked the flow goes straight to the permission check; otherwise the user sees
        // the VIP or ad dialog if ads are allowed, or is sent to a page.
        if (!AdEnabledChecker.isUnlocked()) {
            if (WallpaperConfig.isAdAllowed()) {
                showVipDialog()
            } else {
                Navigator.navigate(
                    binding.root.context,
                    WallpaperConfig.buildPageUrl(StringDecoder.decode(""), null),
                    true
                )
            }
        } else {
            callSetting(null)
        }
    }

    @Subscribe
    fun onUserGuide(event: UserGuideEvent) {
        val guideType = event.type
    }

    private var isLoadingMore = false

    private fun setScrollPosition(sequence: Int) {
        // Only stores the index; it is used for a restore only when the next first-page load
        // passes the checks in onWallpaperListLoaded.
        scrollPosition = sequence
    }

    // Re-applies the current wallpaper when the broadcast arrives while the page is visible
    private val receiver = object : BroadcastReceiver() {
        // Uses the same isStopped gate as onSetting, so broadcasts received in the background are
        // ignored.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isStopped) {
                applyCurrentWallpaper()
            }
        }
    }

}
