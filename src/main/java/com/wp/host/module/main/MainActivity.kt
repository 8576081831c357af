/*
 * Runs the app's tabbed main screen. MainViewModel.loadTabs fetches the tabs, and each non-empty
 * delivery on tabsLiveData rebuilds the fragments and binds one MainSectionsPagerAdapter to both
 * the view pager and MainTabView, then picks the starting tab. Around that flow the activity
 * manages a red-packet guide banner, a floating promo view, and interstitial, floating and reward
 * ads, each gated by build checks, AccountUtil.isRestricted and AdEnabledChecker.isAdBlocked.
 * Counters and timestamps kept in MmkvStorage carry over between launches and limit how often
 * guides and ads appear. Intent extras, injected by ARouter or read in handleIntent, decide which
 * tab opens and whether the tabs reload.
 */
package com.wp.host.module.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.tools.base.ui.MainSectionsPagerAdapter
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wp.host.R
import com.wp.host.module.main.dialog.ExitDialog
import com.wp.host.module.main.view.MainTabView
import com.wp.host.module.main.view.NoSlideViewPager
import kotlin.jvm.JvmField
import unnamed.AccountUtil
import unnamed.AdController
import unnamed.AdEnabledChecker
import unnamed.AdLoadListener2
import unnamed.AdManager
import unnamed.BuildCodeChecks
import unnamed.DateUtils2
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ExitInterceptor
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.Navigator
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.StringMatcher
import unnamed.ThemeManager2
import unnamed.WallpaperConfig

/**
 * 主页面
 */
@Route(path = "/launch/mainActivity")
class MainActivity : AppCompatActivity() {
    /**
     * Recreated on every non-empty tab delivery and null before the first one, so selectTab and
     * getTabIdAt do nothing until tabs arrive.
     */
    private var sectionsPagerAdapter: MainSectionsPagerAdapter? = null
    /**
     * Index of the page last selected with a tab bean. Both updatePacketGuideVisibility and
     * getCurrentFragment read it, and it stays 0 until onPageSelected sets it.
     */
    private var currentPosition: Int = 0

    private var interstitialAd: AdController? = null
    private var rewardAd: AdController? = null
    /**
     * Set while an interstitial request is in flight and cleared on load or failure.
     * showRewardAdIfNeeded backs off while it is true, so the two ad kinds are not requested
     * together.
     */
    private var adLoading: Boolean = false
    private var floatAd: AdController? = null
    /**
     * Blocks overlapping reward-ad requests. It is cleared only by the load or failure callback.
     */
    private var rewardAdLoading: Boolean = false
    /**
     * Replaced wholesale by buildFragments on each tab delivery. While it is empty, getFragmentAt
     * returns null.
     */
    private var fragments: List<AbstractFragment<*>> = ArrayList()
    private val mainViewModel: MainViewModel by viewModels()
    private val mineViewModel: MineViewModel = MineViewModel()

    /**
     * Set when the user closes the red-packet banner. It keeps the banner hidden for the life of
     * this activity only and is not persisted.
     */
    var packetGuideDismissed = false
    var hasSpecialTab = false
    /**
     * Set first thing in onCreate. onResume requests red-packet info only once this is true.
     */
    var initialized = false
    var adAskDialog: AdAskDialog? = null

    private var firstShow = true
    private val adIntervalMs = 60000

    /**
     * Order matters here. The layout must exist before the theme or status bar is applied, and
     * ARouter injection must run before handleIntent and the tab observer so that tabId, tabIndex
     * and reloadTab hold the intent's values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialized = true
        if (BuildCodeChecks.isBuild110738()) {
            setContentView(R.layout.activity_main_110738)
        } else {
            setContentView(R.layout.activity_main)
        }

        // StatusBarHelper is the fallback, used only when no theme applier is registered.
        if (ThemeManager2.getInstance().getThemeApplier() != null) {
            ThemeManager2.getInstance().getThemeApplier()?.applyTo(this)
        } else {
            StatusBarHelper.setup(
                this, AccountUtil.isRestricted()
            )
        }

        ARouter.getInstance().inject(this)
        handleIntent(intent, false)

        initViews()

        observeViewModel()

        // Both build groups show the float view at creation, and showFloatView checks the groups
        // again itself.
        if (BuildCodeChecks.isAnyOfGroupA()) {
            showFloatView()
        } else if (BuildCodeChecks.isBuild110712Alias()) {
            showFloatView()
        }
    }

    /**
     * Pauses whichever ads were created. Each ad field may still be null if it was never
     * requested.
     */
    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.pauseAd()
        rewardAd?.pauseAd()
        floatAd?.pauseAd()
    }

    /**
     * The visible fragment gets the back press first. If it does not consume it, ExitInterceptor
     * gets a chance, and the ExitDialog opens only when both decline.
     */
    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        fragment?.let {
            if (it.onBackPressed()) return
        }
        if (!ExitInterceptor.handleBackPress(applicationContext)) {
            ExitDialog(this).show()
        }
    }

    /**
     * Set by handleIntent when the matching extra arrives and never reset here. While true it
     * suppresses the interstitial and the new-user guide, and makes the tab observer jump to the
     * tab with id 351.
     */
    private var fromDeepLink = false

    /**
     * Attaches every observer before loadTabs is called, so the first tab result cannot be
     * delivered before anything is listening for it.
     */
    private fun observeViewModel() {
        // Each delivery rebuilds the whole pager. An empty list shows the error view instead,
        // whose retry button calls loadTabs again.
        mainViewModel.tabsLiveData.observe(this) { tabs ->
            if (tabs.isNotEmpty()) {
                findViewById<MainTabView>(R.id.tab_view).visibility = View.VISIBLE
                findViewById<View>(R.id.error_view).visibility = View.GONE
                findViewById<View>(R.id.loading_view).visibility = View.GONE

                findViewById<MainTabView>(R.id.tab_view).preloadIcons(tabs)

                // Receives the deep-link tab id and default index from handleIntent, which are -1
                // and 1 when no deep link arrived.
                fragments = mainViewModel.buildFragments(tabs, tabIdFromIntent, defaultTabIndex)
                hasSpecialTab = tabs.any { it.id == 385 }

                sectionsPagerAdapter = MainSectionsPagerAdapter(
                    supportFragmentManager, 1
                )
                sectionsPagerAdapter?.setFragments(fragments)
                findViewById<MainTabView>(R.id.tab_view).setFragmentAdapter(sectionsPagerAdapter)
                findViewById<NoSlideViewPager>(R.id.view_pager).adapter = sectionsPagerAdapter
                // Every page is kept offscreen, so all fragments stay alive; for example, five
                // tabs give a limit of 5.
                findViewById<NoSlideViewPager>(R.id.view_pager).offscreenPageLimit =
                    fragments.size
                sectionsPagerAdapter?.notifyDataSetChanged()

                findViewById<MainTabView>(R.id.tab_view).setTabs(tabs)

                // Stored delivery count, bumped at the end of this callback. It reads 0 on the
                // very first delivery and 1 on the second.
                val count = MmkvStorage.getInt(StringDecoder.decode(""), 0)
                // On the second delivery, builds matching isBuild110712 show a bouncing guide
                // image instead of an ad. It moves 40 px up and back over 600 ms each way,
                // repeating until page 2 is selected.
                if (count == 1 && BuildCodeChecks.isBuild110712()) {
                    findViewById<ImageView>(R.id.iv_chosen_guide).visibility = View.VISIBLE
                    val translateAnimation =
                        TranslateAnimation(0.0f, 0.0f, 0.0f, -40.0f)
                    translateAnimation.duration = 600

                    translateAnimation.repeatMode = Animation.REVERSE
                    translateAnimation.repeatCount = Animation.INFINITE
                    findViewById<ImageView>(R.id.iv_chosen_guide).startAnimation(
                        translateAnimation
                    )
                } else if (count > 0 && !reloadTab && !fromDeepLink) {
                    // For other builds, every delivery after the first requests an interstitial,
                    // unless the tabs are being reloaded or the screen came from a deep link.
                    loadInterstitialAd(this, StringDecoder.decode(""))
                }

                updatePacketGuideVisibility()

                // The first tab flagged isShowDefault becomes current. If no tab is flagged, or
                // the flagged tab sits at index 0, a page view is tracked for tabs[0], which
                // exists because the list is non-empty here.
                val curTab = tabs.firstOrNull { it.isShowDefault }
                curTab?.let {
                    selectTab(it.id)
                }

                if (curTab == null || curTab.index == 0) {
                    EventTracker.trackPageView(tabs[0].title)
                }

                // Only deep-link openings skip the new-user guide; both of the other branches
                // still call tryShowNewUserGuide.
                if (!reloadTab && !fromDeepLink) {
                    tryShowNewUserGuide()
                } else if (fromDeepLink) {
                    selectTab(351)
                } else {
                    tryShowNewUserGuide()
                }

                // For example, a stored 1 becomes 2, which is why the guide image appears only
                // once.
                MmkvStorage.putInteger(
                    StringDecoder.decode(""),
                    count + 1
                )
            } else {
                findViewById<View>(R.id.error_view).visibility = View.VISIBLE
                findViewById<View>(R.id.loading_view).visibility = View.GONE
            }
            // Reset after every delivery, empty or not, so only the load started together with it
            // counts as a reload.
            reloadTab = false
        }

        // A null result is ignored and the banner keeps its current visibility.
        mainViewModel.redPacketLiveData.observe(this) { redPacketInfo ->
            if (redPacketInfo == null) return@observe
            updatePacketGuideVisibility()
        }

        mainViewModel.loadTabs()

        // One specific slot id is loaded as an interstitial, and every other slot id as a floating
        // ad.
        EventBus2.observeString(StringDecoder.decode(""), this) { slotId ->
            if (slotId == StringDecoder.decode("")) {
                loadInterstitialAd(this, slotId)
            } else {
                loadFloatAd(this, slotId)
            }
        }

        // Packet type 2 re-evaluates the banner; any other value hides it.
        EventBus2.observeInt(
            StringDecoder.decode(""),
            this
        ) { packetType ->
            if (packetType == 2) updatePacketGuideVisibility() else findViewById<RelativeLayout>(
                R.id.ll_packet_guide
            ).visibility = View.GONE
        }

        // State 1 with ads blocked hides the banner. Independently of that, red-packet info
        // reloads whenever the build is outside group A and the account is neither restricted nor
        // ad-blocked.
        EventBus2.observeInt(
            StringDecoder.decode(""),
            this
        ) { state ->
            if (state == 1 && AdEnabledChecker.isAdBlocked()) findViewById<RelativeLayout>(
                R.id.ll_packet_guide
            ).visibility = View.GONE
            if (!BuildCodeChecks.isAnyOfGroupA() && !AccountUtil.isRestricted() && !AdEnabledChecker.isAdBlocked()) mainViewModel.loadRedPackInfo()
        }

        EventBus2.observeString(
            StringDecoder.decode(""),
            this
        ) {
            showFloatView()
        }
    }

    /**
     * Opens the server page at most once per stored flag: a value of 0 means it has not been
     * shown, and the flag is set to 1 right after opening. It returns true only when the page
     * actually opened, which lets onPageSelected skip the reward ad that time. Group-A builds
     * never show it.
     */
    private fun tryShowNewUserGuide(): Boolean {
        if (BuildCodeChecks.isAnyOfGroupA()) return false
        if (!AccountUtil.isRestricted() && !AdEnabledChecker.isAdBlocked() && MmkvStorage.getInt(
                StringDecoder.decode(""), 0
            ) == 0
        ) {
            Navigator.openUrl(
                this, WallpaperConfig.getServerUrl(), true
            )
            MmkvStorage.putInteger(
                StringDecoder.decode(""), 1
            )
            return true
        }
        return false
    }

    /**
     * Hides the banner if any one of these holds: the chosen-guide image is visible, the user
     * dismissed the banner, ads are blocked, the account is restricted, the last page is selected,
     * or the build is group A or the 110712 alias. For example, with 4 fragments, currentPosition
     * 3 hides it. Otherwise the banner is shown and tracked on every call.
     */
    fun updatePacketGuideVisibility() {
        if (findViewById<ImageView>(R.id.iv_chosen_guide).visibility == View.VISIBLE || packetGuideDismissed || AdEnabledChecker.isAdBlocked() || AccountUtil.isRestricted() || currentPosition == fragments.size - 1 || BuildCodeChecks.isAnyOfGroupA() || BuildCodeChecks.isBuild110712Alias()) {
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.VISIBLE
            EventTracker.trackActivityState(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    /**
     * Set only from the deep-link extras in handleIntent, then handed to buildFragments.
     */
    private var tabIdFromIntent: Int = -1
    private var defaultTabIndex: Int = 1

    /**
     * These fields are filled by ARouter in onCreate and onNewIntent. onNewIntent selects tabId,
     * and reloadTab suppresses the interstitial on the next tab delivery.
     */
    @Autowired(name = "tabId")
    @JvmField
    var tabId = -1

    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex = -1

    @Autowired(name = "reloadTab")
    @JvmField
    var reloadTab = false

    /**
     * Starts in the loading state. The tab view is bound to the pager here, before any adapter
     * exists; the tab observer attaches the adapter later.
     */
    private fun initViews() {
        findViewById<View>(R.id.error_view).visibility = View.GONE
        findViewById<View>(R.id.loading_view).visibility = View.VISIBLE
        findViewById<MainTabView>(R.id.tab_view).setupWithViewPager(findViewById<NoSlideViewPager>(R.id.view_pager))

        if (BuildCodeChecks.isModeBuild110735()) {
            findViewById<View>(R.id.line).visibility = View.GONE
        }
        findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Selecting page 2 stops the guide animation and hides both the guide image and the
            // banner. Because the image is no longer visible, later calls to
            // updatePacketGuideVisibility can show the banner again.
            override fun onPageSelected(position: Int) {
                if (findViewById<MainTabView>(R.id.tab_view) == null) return
                if (position == 2) {
                    findViewById<ImageView>(R.id.iv_chosen_guide).clearAnimation()
                    findViewById<ImageView>(R.id.iv_chosen_guide).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE

                }
                val mainTabBean = findViewById<MainTabView>(R.id.tab_view).getTabBean(position)
                // A position without a tab bean leaves currentPosition unchanged.
                if (mainTabBean == null) return
                currentPosition = position
                if (mainTabBean.title == StringDecoder.decode("")) {
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
                } else {
                    updatePacketGuideVisibility()
                }
                // Each page change either opens the new-user guide or tries a reward ad, never
                // both.
                if (!tryShowNewUserGuide()) {
                    showRewardAdIfNeeded()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<View>(R.id.error_view).findViewById<View>(R.id.no_network_retry_view)
            .setOnClickListener {
                mainViewModel.loadTabs()
            }
        // With no red-packet info yet, a click opens the server URL. With popupType 1, a zero
        // remaining receive count opens the brand link and any other count opens the server URL.
        // Any other popup type opens the brand link.
        findViewById<RelativeLayout>(R.id.ll_packet_guide).setOnClickListener {
            EventTracker.trackActivityState(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            if (mainViewModel.redPacketLiveData.value == null) {
                Navigator.openUrl(
                    this, WallpaperConfig.getServerUrl(), true
                )
                return@setOnClickListener
            }
            val redPacketInfo = mainViewModel.redPacketLiveData.value
            if (redPacketInfo != null && redPacketInfo.popupType == 1) {
                if (redPacketInfo.redPacketInfo?.remainingReceiveCount == 0) Navigator.openLink(
                    this, WallpaperConfig.buildBrandShareText(
                        StringDecoder.decode(""),
                        null
                    ), true
                ) else Navigator.openUrl(
                    this, WallpaperConfig.getServerUrl(), true
                )
            } else {
                Navigator.openLink(
                    this, WallpaperConfig.buildBrandShareText(
                        StringDecoder.decode(""),
                        null
                    ), true
                )
            }
        }
        // Closing sets the dismissed flag, so later visibility updates keep the banner hidden.
        findViewById<ImageView>(R.id.iv_packet_guide_close).setOnClickListener {
            packetGuideDismissed = true
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
            EventTracker.trackActivityState(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    /**
     * setIntent runs first so later reads see the new intent, and re-injection refreshes tabId and
     * reloadTab before selectTab uses them. selectTab works against the current adapter before any
     * reload, and handleIntent with next set to true may start a second loadTabs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().inject(this)
        selectTab(tabId)
        if (reloadTab) {
            mainViewModel.loadTabs()
        }
        handleIntent(intent, true)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes red-packet info on every resume, but only outside group A and only for
        // unrestricted accounts.
        if (!BuildCodeChecks.isAnyOfGroupA() && !AccountUtil.isRestricted()) {
            if (initialized) mainViewModel.loadRedPackInfo()
        }
    }

    /**
     * Acts only when the intent carries a particular extra whose value matches a fixed string
     * through StringMatcher. It then marks the deep link, reads the tab id and default index from
     * extras while keeping the current values as defaults, and tracks the event with an extra
     * appended. Called from onNewIntent with next set to true, it also marks a reload and reloads
     * the tabs so the observer rebuilds with the new ids.
     */
    private fun handleIntent(intent: Intent?, next: Boolean) {
        intent?.let {
            if (it.hasExtra(StringDecoder.decode("")) && StringMatcher.matches(
                    it.getStringExtra(StringDecoder.decode("")),
                    StringDecoder.decode(""),
                    false
                )
            ) {
                fromDeepLink = true
                tabIdFromIntent =
                    it.getIntExtra(StringDecoder.decode(""), tabIdFromIntent)
                defaultTabIndex =
                    it.getIntExtra(StringDecoder.decode(""), defaultTabIndex)

                if (next) {
                    reloadTab = next
                    mainViewModel.loadTabs()
                }
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + it.getStringExtra(
                        StringDecoder.decode("")
                    )
                )
            }
        }
    }

    /**
     * Scans the adapter's pages in order for the first fragment whose arguments hold the requested
     * type id, then smooth-scrolls to it. Fragments without arguments are skipped, and no adapter
     * or no match leaves the current page unchanged.
     */
    private fun selectTab(tabId: Int) {
        sectionsPagerAdapter?.let { adapter ->
            for (i in 0 until adapter.count) {
                val fragment = adapter.getItem(i)
                val bundle = fragment.arguments
                if (bundle != null) {
                    val typeId = bundle.getInt(StringDecoder.decode(""))
                    if (typeId == tabId) {
                        findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(i, true)
                        return
                    }
                }
            }
        }
    }

    // Tab type id stored in the arguments of the fragment at the given page, or -1
    private fun getTabIdAt(position: Int): Int {
        val adapter = sectionsPagerAdapter
        var typeId = -1
        if (adapter != null && adapter.count > position) {
            val fragment = adapter.getItem(position)
            val bundle = fragment.arguments
            if (bundle != null) {
                // Uses the same argument key as selectTab, so both agree on which id a page
                // carries.
                typeId = bundle.getInt(StringDecoder.decode(""))
            }
        }
        return typeId
    }

    /**
     * Returns null for an empty list or an index outside it; for example, index 3 with three
     * fragments gives null.
     */
    private fun getFragmentAt(index: Int): AbstractFragment<*>? {
        if (fragments.isNullOrEmpty()) {
            return null
        }
        if (index < 0 || index > fragments.size - 1) {
            return null
        }
        return fragments[index]
    }

    private fun getCurrentFragment(): AbstractFragment<*>? {
        return getFragmentAt(currentPosition)
    }

    /**
     * Skipped when the activity is finishing or destroyed, or when ads are blocked. The ad is kept
     * in a field so its listener can show it as soon as it loads, and a second call replaces that
     * field.
     */
    private fun loadInterstitialAd(activity: Activity, slotId: String) {
        if (activity.isDestroyed || activity.isFinishing) return
        if (AdEnabledChecker.isAdBlocked()) return
        adLoading = true
        interstitialAd = AdManager.createAd(
            activity, slotId, object : AdLoadListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    interstitialAd?.showAd(activity)
                    adLoading = false
                }

                override fun onAdFailed(message: String?) {
                    adLoading = false
                }

                override fun onAdShown() {
                    // Daily counter for this slot: if the last show was on the same day, the count
                    // goes up by one, otherwise it restarts at 1. For example, two earlier shows
                    // today give 3, while a last show yesterday gives 1. The timestamp is then
                    // updated.
                    if (slotId == StringDecoder.decode("")) {
                        val interstitialShowCount = MmkvStorage.getInt(
                            StringDecoder.decode(""),
                            0
                        )
                        val lastShowTime = MmkvStorage.getLong(
                            StringDecoder.decode(""),
                        )
                        MmkvStorage.putInteger(
                            StringDecoder.decode(""),
                            (if (DateUtils2.isSameDay(
                                    System.currentTimeMillis(), lastShowTime
                                )
                            ) interstitialShowCount else 0) + 1
                        )
                        MmkvStorage.putLong(
                            StringDecoder.decode(""),
                            System.currentTimeMillis()
                        )
                    }
                }
            })
        interstitialAd?.requestAd()
    }

    /**
     * Uses the same lifecycle and ad-block gating as the interstitial, but sets no loading flag.
     * It shows the ad on load and stores the show time.
     */
    private fun loadFloatAd(activity: Activity?, slotId: String) {
        if (activity?.isDestroyed == true || activity?.isFinishing == true) return
        if (AdEnabledChecker.isAdBlocked()) return
        floatAd = AdManager.createAd(
            this, slotId, object : AdLoadListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    floatAd?.showAd(activity)
                }

                override fun onAdShown() {
                    super.onAdShown()
                    MmkvStorage.putLong(
                        StringDecoder.decode(""),
                        System.currentTimeMillis()
                    )
                }
            })
        floatAd?.requestAd()

    }

    /**
     * Does nothing outside group A and the 110712 alias. The container is visible only when ads
     * are not blocked and the account is unrestricted, yet both click listeners are installed
     * either way.
     */
    private fun showFloatView() {
        if (BuildCodeChecks.isAnyOfGroupA() || BuildCodeChecks.isBuild110712Alias()) {
            if (!AdEnabledChecker.isAdBlocked() && !AccountUtil.isRestricted()) {
                findViewById<FrameLayout>(R.id.float_container).visibility = View.VISIBLE
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } else {
                findViewById<FrameLayout>(R.id.float_container).visibility = View.GONE
            }
            findViewById<ImageView>(R.id.iv_float_close).setOnClickListener {
                findViewById<FrameLayout>(R.id.float_container).visibility = View.GONE
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            findViewById<ImageView>(R.id.iv_float_view).setOnClickListener {
                Navigator.navigate(
                    this, WallpaperConfig.buildBrandShareText(
                        StringDecoder.decode(""),
                        null
                    )
                )
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
    }

    /**
     * Gives up if ads are blocked or an interstitial is still loading.
     */
    private fun showRewardAdIfNeeded() {
        if (AdEnabledChecker.isAdBlocked()) return
        if (adLoading) {
            Logger.log(StringDecoder.decode(""))
            return
        }

        val time1 = MmkvStorage.getLong(
            StringDecoder.decode(""),
            0L
        )
        val time2 = MmkvStorage.getLong(
            StringDecoder.decode(""),
            0L
        )
        // Both stored timestamps must be at least 30 s old; one set 20 s ago stops the reward ad.
        if (System.currentTimeMillis() - time1 < 30000L || System.currentTimeMillis() - time2 < 30000L) return
        val key = StringDecoder.decode("")
        val timeKey = StringDecoder.decode("")
        val lastShowTime = MmkvStorage.getLong(timeKey, 0L)
        val showCount = MmkvStorage.getInt(key, 0)
        // The count restarts at 0 when the last show was on another day. For example, 5 shows
        // yesterday become 0 and the ad proceeds, while 3 shows today hit the cap.
        var currentCount =
            if (DateUtils2.isSameDay(lastShowTime, System.currentTimeMillis())) showCount else 0
        if (currentCount >= 3) return
        if (rewardAdLoading) return
        rewardAdLoading = true

        rewardAd = AdManager.createAd(
            this, StringDecoder.decode(""), object : AdLoadListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    rewardAdLoading = false
                    rewardAd?.showAd(this@MainActivity)
                }

                override fun onAdFailed(message: String?) {
                    rewardAdLoading = false
                }

                override fun onAdShown() {
                    // Increments the captured count before saving it, so 2 becomes 3, which blocks
                    // further reward ads today.
                    MmkvStorage.putInteger(key, ++currentCount)
                    MmkvStorage.putLong(timeKey, System.currentTimeMillis())
                }
            })
        rewardAd?.requestAd()
    }
}
