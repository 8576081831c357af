/*
 * Shows the detail screen for one theme and walks the user through applying its widgets and
 * wallpaper. initViews reads the ThemeBean passed by start, builds a horizontal preview list and a
 * four-column app grid, and loads a banner ad; observeData then asks ThemeViewModel for the full
 * theme, whose LiveData fills both adapters. The set-up button either opens SetUpThemeDialog,
 * whose interstitial ad leads into SetUpStepDialog once it closes or fails, or opens the step
 * dialog directly. Step choices start widget or wallpaper downloads, and results come back through
 * onActivityResult and setAdVisible, which hide the loading view and record events. Widget
 * positions posted on EventBus2 are packed into JSON and sent to a pin-widget request.
 */
package com.wk.theme.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.google.base.GridSpaceDecoration
import com.wk.theme.adapter.AppListAdapter
import com.wk.theme.adapter.ThemePreviewAdapter
import com.wk.theme.databinding.FragmentThemeDetailBinding
import com.wk.theme.dialog.SetUpStepDialog
import com.wk.theme.dialog.SetUpThemeDialog
import com.wk.theme.dialog.WidgetVideoTutorialDialog
import com.wk.theme.model.ThemeViewModel
import com.wk.theme.model.bean.AssetBean
import com.wk.theme.model.bean.ThemeBean
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.ActivityCallbacks
import unnamed.AdConfig
import unnamed.AdEnabledChecker
import unnamed.AdHelper2
import unnamed.AdLoadListener2
import unnamed.AppInfo
import unnamed.DensityUtils
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.Logger
import unnamed.Navigator
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.WallpaperConfig
import unnamed.WallpaperDownloadHelper
import unnamed.PinAppWidgetHelper

/**
 * Implements ActivityCallbacks, whose setAdVisible is routed to the same result handling as a
 * successful activity result.
 */
class ThemeDetailAct : AbstractActivity<FragmentThemeDetailBinding>(), ActivityCallbacks {

    /**
     * Activity-scoped view model that supplies themeDetail and apps and performs widget downloads.
     */
    val viewModel by viewModels<ThemeViewModel>()
    lateinit var previewAdapter: ThemePreviewAdapter


    lateinit var appListAdapter: AppListAdapter

    /**
     * Nullable until initViews assigns it.
     */
    var staggeredLayoutManager: PaperStaggeredGridLayoutManager? = null

    /**
     * Created once in showBottomDialog and reused on later clicks.
     */
    var themeDialog: SetUpThemeDialog? = null
    /**
     * Replaced by a new instance each time showStepDialog runs.
     */
    var stepDialog: SetUpStepDialog? = null
    private var interstitialAdHandler: XYAdHandler? = null
    private var bannerAdHandler: XYAdHandler? = null
    /**
     * Starts as the bean from the intent extra and is replaced by the loaded bean in onThemeLoaded
     * when that bean is non-null.
     */
    private var themeResDetail: ThemeBean? = null
    /**
     * Set once the interstitial closes or fails to load. From then on the set-up button skips the
     * ad dialog for the rest of this activity's life.
     */
    private var isAdDismissed = false
    private var waitingForResult = false

    /**
     * Registered at the end of initViews and unregistered in onDestroy.
     */
    var receiver: BroadcastReceiver = ThemeDetailActBroadcastReceiverClosure()


    override fun inflateBinding(inflater: LayoutInflater): FragmentThemeDetailBinding {
        return FragmentThemeDetailBinding.inflate(inflater)
    }

    override fun initViews() {
        val act = this
        StatusBarHelper.setStatusBarMode(act, false)
        // The nullable cast turns a missing extra into null, and the activity then finishes at
        // once.
        themeResDetail = intent.getSerializableExtra(StringDecoder.decode("")) as ThemeBean?
        if (themeResDetail == null) { finish(); return }
        binding.backImage.setOnClickListener { onBackClicked(act, it) }
        val name = themeResDetail?.name
        if (name != null) {
            // Only an index above zero trims the title. For example, a marker at index 5 shows the
            // first five characters, while index 0 or -1 shows the whole name.
            val idx = name.indexOf(StringDecoder.decode(""))
            if (idx > 0) binding.title.text = name.substring(0, idx)
            else binding.title.text = name
        }

        // Stays visible until onThemeLoaded hides it.
        AdHelper2.showLoading(act)
        previewAdapter = ThemePreviewAdapter()
        appListAdapter = AppListAdapter()
        binding.themeList.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
        binding.themeList.adapter = previewAdapter
        // Four vertical spans. The decoration below uses the same span count so that spacing lines
        // up with the columns.
        staggeredLayoutManager = PaperStaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL, binding.appList)
        binding.appList.layoutManager = staggeredLayoutManager!!
        binding.appList.adapter = appListAdapter
        binding.appList.addItemDecoration(GridSpaceDecoration(4, DensityUtils.dpToPx(8f), DensityUtils.dpToPx(8f), DensityUtils.dpToPx(12f)))
        bindClickListeners()
        loadBannerAd()

        // When the id is null, the elvis return leaves initViews here, so the page-view event and
        // receiver registration below are skipped.
        EventTracker.trackWallpaperComposite(
            StringDecoder.decode(""),
            themeResDetail?.id ?: return
        )
        EventTracker.trackPageView(StringDecoder.decode(""))
        registerApplyReceiver()
    }

    private fun bindClickListeners() {
        val act = this
        binding.usedText.setOnClickListener { onSetUpClicked(act, it) }
        binding.llTeach.setOnClickListener { onTutorialClicked(act, it) }
    }

    override fun observeData() {
        val act = this
        viewModel.themeDetail.observe(act) { onThemeLoaded(act, it) }
        viewModel.apps.observe(act) { updateAppList(act, it) }
        // The observers are attached first so that the fetched result reaches them. A null id
        // returns here and also skips the EventBus2 subscription.
        viewModel.fetchThemeDetail(themeResDetail?.id ?: return)
        EventBus2.observe<Int>(StringDecoder.decode(""), act) { onWidgetSelected(act, it) }
    }

    private fun registerApplyReceiver() {
        val filter = IntentFilter()
        // One action is prefixed with this app's package name, and the other is a fixed string.
        filter.addAction(getContext().packageName + StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        registerReceiver(receiver, filter)
    }

    fun showBottomDialog() {
        if (themeDialog == null) {
            // The dialog needs a live window, so none is created while the activity is finishing
            // or destroyed.
            if (isFinishing || isDestroyed) return
            // The first callback loads the interstitial; the second navigates with built share
            // text.
            themeDialog = SetUpThemeDialog(this, { loadInterstitialAd() }, {
                Navigator.navigate(this, WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null), true)
            })
        }
        if (themeDialog != null) themeDialog!!.show()
    }
    private fun loadInterstitialAd() {
        val act = this
        // The previous handler is destroyed before a new one is built, so only one interstitial
        // handler exists at a time.
        interstitialAdHandler?.destroy()
        val adRequest = XYAdRequest(StringDecoder.decode(""))
        val builder = AdConfig()
        // The interstitial is hosted in the activity's root content view.
        builder.setAdContainer(findViewById<ViewGroup>(android.R.id.content))
        interstitialAdHandler = XYAdHandler(act, adRequest, builder)
        // Whether the ad closes or fails, the setup steps are shown next
        interstitialAdHandler?.setAdListener(object : AdLoadListener2() {
            override fun onAdLoaded() { interstitialAdHandler?.show(act) }
            override fun onAdFailed(msg: String) { isAdDismissed = true; showStepDialog() }
            override fun onAdClosed() { isAdDismissed = true; showStepDialog() }
        })
        interstitialAdHandler?.load()
    }

    private fun loadBannerAd() {
        // The banner is skipped entirely when ads are disabled.
        if (AdEnabledChecker.isAdDisabled()) return
        val act = this
        bannerAdHandler?.destroy()
        val adRequest = XYAdRequest(StringDecoder.decode(""))
        val builder = AdConfig()
        builder.setAdContainer(binding.adContainer)
        bannerAdHandler = XYAdHandler(act, adRequest, builder)
        bannerAdHandler?.setAdListener(object : AdLoadListener2() {
            override fun onAdLoaded() { bannerAdHandler?.show(act) }
        })
        bannerAdHandler?.load()
    }

    private fun showStepDialog() {
        // Any visible step dialog is dismissed before it is replaced. A failure while dismissing
        // is logged rather than thrown, so the new dialog can still open.
        if (stepDialog != null && stepDialog!!.isShowing) {
            try { if (stepDialog != null) stepDialog!!.dismiss() } catch (e: Exception) { Logger.logError(StringDecoder.decode("") + e.message) }
        }
        if (isFinishing || isDestroyed) return
        // The callback receives the chosen type: 2 and 3 download the widget with different
        // completion closures, and any other value downloads a wallpaper.
        stepDialog = SetUpStepDialog(this) { type ->
            val act = this@ThemeDetailAct
            when (type) {
                2 -> {
                    EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
                    AdHelper2.showLoadingWithText(act, StringDecoder.decode(""))
                    // Returning at the label leaves only the lambda, so with no theme nothing is
                    // downloaded and the loading text stays shown.
                    viewModel.downloadWidget(themeResDetail ?: return@SetUpStepDialog, ThemeDetailActShowStepDialogClosure2x1(act))
                }
                3 -> {
                    AdHelper2.showLoadingWithText(act, StringDecoder.decode(""))
                    EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
                    viewModel.downloadWidget(themeResDetail ?: return@SetUpStepDialog, ThemeDetailActShowStepDialogClosure2x2(act))
                }
                else -> {
                    EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""))
                    // A null id returns here and skips the wallpaper download.
                    EventTracker.trackWallpaperComposite(StringDecoder.decode(""), themeResDetail?.id ?: return@SetUpStepDialog)
                    // Falls back to the first preview image when there is no background wallpaper
                    WallpaperDownloadHelper.getInstance().downloadFromUrl(act,
                        themeResDetail?.background_wallpaper?.jpg_url
                            ?: if (themeResDetail != null && themeResDetail?.preview_imgs != null && themeResDetail?.preview_imgs!!.isNotEmpty()) themeResDetail?.preview_imgs!![0] else return@SetUpStepDialog)
                }
            }
        }
        if (stepDialog != null) stepDialog!!.show()
    }

    private fun scheduleTrackingOnResult() {
        val act = this
        // Posts showToastAndTrack to the main thread through ThreadUtils2.
        ThreadUtils2.runOnMain { showToastAndTrack(act) }
    }

    /**
     * Hides the loading view, shows a short toast, and records a composite event with the theme
     * id. A null id skips only the event.
     */
    private fun showToastAndTrack(act: ThemeDetailAct) {
        AdHelper2.hideLoading()
        ToastUtils.showShort(StringDecoder.decode(""))
        EventTracker.trackWallpaperComposite(StringDecoder.decode(""), act.themeResDetail?.id ?: return)
    }

    private fun trackSetUpResult(success: Boolean, act: ThemeDetailAct) {
        AdHelper2.hideLoading()
        // Only success posts 1 on the bus; the composite event is recorded in both cases when the
        // id is present.
        if (success) EventBus2.post(StringDecoder.decode(""), 1)
        EventTracker.trackWallpaperComposite(
            StringDecoder.decode(if (success) "" else ""),
            act.themeResDetail?.id ?: return)
    }

    @SensorsDataInstrumented
    private fun onBackClicked(act: ThemeDetailAct, v: View) {
        act.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onSetUpClicked(act: ThemeDetailAct, v: View) {
        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
        // With ads enabled and no interstitial dismissed yet, the ad-backed bottom dialog opens.
        // With ads disabled, or once the interstitial has been dismissed, the step dialog opens
        // directly.
        if (!AdEnabledChecker.isAdDisabled() && !act.isAdDismissed) act.showBottomDialog() else act.showStepDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onTutorialClicked(act: ThemeDetailAct, v: View) {
        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
        WidgetVideoTutorialDialog(act).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun showAdThenApply(success: Boolean) {
        // Marks that a result arrived, then runs trackSetUpResult on the main thread with the
        // given outcome.
        waitingForResult = true
        val act = this
        ThreadUtils2.runOnMain { trackSetUpResult(success, act) }
    }

    private fun onThemeLoaded(act: ThemeDetailAct, theme: ThemeBean?) {
        AdHelper2.hideLoading()
        // A null theme keeps the bean from the intent and only shows a toast.
        if (theme != null) { act.previewAdapter.replaceItems(theme.preview_imgs); act.themeResDetail = theme }
        else ToastUtils.showShort(StringDecoder.decode(""))
        // When the boolean extra is set, the steps reopen automatically, the bus receives 1, and
        // then 2 and/or 3 depending on which extras exist. The three flags are then reset to false
        // on this activity's intent, so a later themeDetail emission does not repeat this.
        if (act.intent.getBooleanExtra(StringDecoder.decode(""), false)) {
            act.showStepDialog()
            EventBus2.post(StringDecoder.decode(""), 1)
            if (act.intent.hasExtra(StringDecoder.decode(""))) EventBus2.post(StringDecoder.decode(""), 2)
            if (act.intent.hasExtra(StringDecoder.decode(""))) EventBus2.post(StringDecoder.decode(""), 3)
            act.intent.putExtra(StringDecoder.decode(""), false)
            act.intent.putExtra(StringDecoder.decode(""), false)
            act.intent.putExtra(StringDecoder.decode(""), false)
        }
    }

    private fun updateAppList(act: ThemeDetailAct, apps: List<AppInfo>) {
        // The count text is written only for a non-empty list, so an empty list leaves the
        // previous text in place.
        if (apps.size > 0) binding.appCount.text = StringDecoder.decode("") + apps.size + StringDecoder.decode("")
        act.appListAdapter.setItems(apps)
    }

    override fun getContext(): Activity { return this }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + requestCode + StringDecoder.decode("") + resultCode)
        // RESULT_OK (-1) takes the success path. RESULT_CANCELED (0) and RESULT_FIRST_USER (1)
        // take the toast path, and any other code is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> showAdThenApply(true)
            Activity.RESULT_CANCELED, RESULT_FIRST_USER -> scheduleTrackingOnResult()
        }
    }

    companion object {
        /**
         * Returns the current bean, which may be the intent's bean or the loaded replacement.
         */
        fun getTheme(act: ThemeDetailAct): ThemeBean? = act.themeResDetail

        fun start(context: Context, theme: ThemeBean) {
            val intent = Intent(context, ThemeDetailAct::class.java)
            // Stores the theme as a serializable extra under the key that initViews reads back.
            intent.putExtra(StringDecoder.decode(""), theme)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""))
        EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (bannerAdHandler != null) bannerAdHandler!!.destroy()
        if (interstitialAdHandler != null) interstitialAdHandler!!.destroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, which happens when initViews returned early, so the call is wrapped in a
        // try.
        try { unregisterReceiver(receiver) } catch (e: Exception) { Logger.logError(StringDecoder.decode("") + e.message) }
        // Sets a boolean extra to true on this activity's intent after teardown.
        intent.putExtra(StringDecoder.decode(""), true)
    }

    /**
     * ActivityCallbacks entry point; it forwards the flag unchanged as the success value.
     */
    override fun setAdVisible(success: Boolean) { showAdThenApply(success) }

    private fun onWidgetSelected(act: ThemeDetailAct, position: Int) {
        // A missing theme, a null widget list or a null entry ends the method without any request.
        val bean = act.themeResDetail?.widgets?.get(position) ?: return
        // LinkedHashMap keeps insertion order, so the JSON fields appear in the order they are
        // added below.
        val map = LinkedHashMap<String, String>()
        // Widget size type: 1, 2 or any other value
        map[StringDecoder.decode("")] = StringDecoder.decode(when (bean.size_type) {
            1 -> "YP6gxpIlKUAvpElFUZQOPA=="; 2 -> "HigRXpY6l9GkDCo2bd+q0A=="; else -> "DoNlej6AYfObCociw5txSg=="
        })
        map[StringDecoder.decode("")] = bean.client_style_id
        map[StringDecoder.decode("")] = bean.name
        map[StringDecoder.decode("")] = bean.composite_data
        val jsonData = Gson().toJson(map)
        Logger.logDebug(StringDecoder.decode(""), jsonData)
        // If pinning is supported, the request gets the map's style value, the full JSON and the
        // widget id as a string. Otherwise the video tutorial opens instead.
        if (PinAppWidgetHelper.INSTANCE.canPinWidget(act)) {
            PinAppWidgetHelper.INSTANCE.requestPinWidget(act, map[StringDecoder.decode("")], jsonData, bean.id.toString(), true)
        } else {
            WidgetVideoTutorialDialog(act).show()
        }
    }



}
