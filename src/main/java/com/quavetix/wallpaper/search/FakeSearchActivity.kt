/*
 * Drives a search screen made of a text box with rotating keyword hints, a wrapped list of
 * suggested keywords, a history tag cloud, a recommended collection list and a two-page pager of
 * search results. Four paths start a search: the editor's search action, a tap on a history tag, a
 * hot-keyword event and a routed keyword. Each ends in search(), which throttles, fills the box,
 * records history and broadcasts the keyword. SearchViewModel holds the shared state: its history
 * list backs the tag adapter, and its live data toggles the history and keyword panels. initView
 * wires the views and adapters, while initData subscribes to data, loads it, builds the pager and
 * requests an ad.
 */
package com.quavetix.wallpaper.search

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityFakeSearchBinding
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.onClick
import com.telravik.tool.base.ext.show
import com.telravik.tool.base.ext.hide
import com.telravik.tool.base.live.observeLive
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.wk.wallpaper.realpage.chosen.adapter.ChosenListAdapter
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.search.SearchResultFragment
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import com.zhy.view.flowlayout.FlowLayout
import unnamed.AdController
import unnamed.AdEnabledChecker
import unnamed.AdLoadListener2
import unnamed.AdManager
import unnamed.ActivityHelper
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.StatusBarHelper
import unnamed.TagAdapter
import unnamed.ThreadUtils2
import unnamed.TouchHelper

/**
 * 搜索Activity
 *
 */
@Route(path = "/fake/searchActivity")
class FakeSearchActivity : AbstractActivity<ActivityFakeSearchBinding>(), TextView.OnEditorActionListener {

    // 通过路由传入的关键词
    @JvmField
    @Autowired(name = "keyword")
    var keyword: String = ""

    /**
     * Created in initView, so it is null before then; the historyLive observer refreshes it
     * through a safe call.
     */
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * Epoch millis of the last accepted search. It starts at 0, so the first search always passes
     * the throttle in search().
     */
    private var lastSearchTime: Long = 0

    // 广告控制
    private var adController: AdController? = null

    private val paperAdapter = PaperBaseAdapter()
    private val searchViewModel = SearchViewModel()
    private var fragments = arrayListOf<Fragment>()
    /**
     * Main-looper handler that runs switchHintRunnable; onDestroy clears its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun loadAd() {
        if (!AdEnabledChecker.isEnabled()) {
            // The controller is stored in the field before requestAd runs, so onAdLoaded can reach
            // it through adController and show the ad on this activity.
            adController = AdManager.createAdController(this, "30050", object : AdLoadListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adController?.showAd(this@FakeSearchActivity)
                }
            })
            adController?.requestAd()
        }
    }

    /**
     * Entry point for keywords posted on the hot-keyword event; it goes through the same throttle
     * as any other search.
     */
    private fun onHotKeyword(keyword: String) {
        search(keyword)
    }

    // 推荐列表
    private val chosenVM: ChosenViewModel by lazy(FakeSearchActivityChosenVMClosure2)

    /**
     * 清除按钮
     */
    private fun clearSearchText(view: View) {
        binding.edSearch.setText("")
    }

    // 初始化推荐列表
    private fun initChosenList()  {
        val chosenListAdapter = ChosenListAdapter(this, "搜索页")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chosenListAdapter
        // Each emission of the collection list replaces the adapter's data and reveals the bottom
        // text view.
        chosenVM.collectionLiveData.observe(this, Observer { value: List<CollectionBean> ->
            bindChosenList(
                chosenListAdapter,
                value
            )
        })
        // The observer is registered before the load, so the first result is not missed.
        chosenVM.loadCollection()
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * 删除历史记录
     */
    private fun clearHistory(view: View) {
        EventTracker.trackPageClick("搜索页", "搜索历史_清除")
        // The history list is cleared in place and then persisted; the tag adapter keeps the same
        // list instance.
        searchViewModel.history.clear()
        searchViewModel.saveHistory()
    }

    /**
     * 把推荐数据显示到推荐列表
     */
    private fun bindChosenList(
        chosenListAdapter: ChosenListAdapter,
        collectionBeans: List<CollectionBean>
    ) {
        chosenListAdapter.setCollectionBeans(collectionBeans)
        binding.tvBottom.visibility = View.VISIBLE
    }

    /**
     * 切换分类搜索
     */
    private fun switchTab(position: Int) {
        // Position 0 enlarges the first tab label and shows its underline, and any other value
        // does the same for the second tab; both then select the matching pager page.
        if (position == 0) {
            binding.tvDynamic.textSize = 16f
            binding.tvBottomTabFirst.show()
            binding.tvStatic.textSize = 14f
            binding.tvBottomTabSecond.hide()
        } else {
            binding.tvDynamic.textSize = 14f
            binding.tvBottomTabFirst.hide()
            binding.tvStatic.textSize = 16f
            binding.tvBottomTabSecond.show()
        }

        binding.viewPager.currentItem = position
    }

    override fun dispatchTouchEvent(ev: MotionEvent?) : Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN hands the currently focused view to TouchHelper, once per gesture.
            TouchHelper.onTouch(currentFocus, ev)
        }
        // An IllegalArgumentException thrown during dispatch is logged and swallowed, and the
        // event is reported as unconsumed.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityFakeSearchBinding = ActivityFakeSearchBinding.inflate(inflater)

    /**
     * Shows the history panel, posts an empty clear event and hides the results with INVISIBLE, so
     * their layout space is kept.
     */
    fun clearSearch() {
        binding.scrollViewHistory.visibility = View.VISIBLE
        EventBus2.post("KEY_SEARCH_CLEAR", "")
        binding.clSearchResult.visibility = View.INVISIBLE
    }

    override fun initView() {
        EventTracker.trackPageView("搜索页")

        // Fills the keyword field from the route; initData reads it afterwards.
        ARouter.getInstance().inject(this)

        StatusBarHelper.setStatusBarLight(this, false)

        binding.ivSearchClear.setOnClickListener { view -> clearSearchText(view) }

        // 搜索历史
        val history = searchViewModel.history
        // The adapter wraps the view model's own history list, so changes to that list show up
        // after notifyDataChanged.
        tagAdapter = object : TagAdapter<String>(history) {
            override fun createView(parent: FlowLayout, i: Int, s: String?): View {
                val view = LayoutInflater.from(this@FakeSearchActivity)
                    .inflate(R.layout.item_search_tag, binding.historyTagFlowLayout, false)
                val tvTag = view.findViewById<TextView>(R.id.tvTag)
                tvTag.text = s
                // Tags are capped at 8 ems on Vivo devices and 7 elsewhere, on one line and
                // ellipsized at the end.
                tvTag.maxEms = if (RomUtils.isVivo()) 8 else 7
                tvTag.isSingleLine = true
                tvTag.ellipsize = TextUtils.TruncateAt.END
                val ivClose = view.findViewById<ImageView>(R.id.ivClose)
                ivClose.setOnClickListener { view -> 
                    searchViewModel.history.removeAt(i)
                    searchViewModel.saveHistory()
                }
                // The box is filled before calling search(), so search() sees non-empty text and
                // leaves it unchanged.
                tvTag.setOnClickListener { view ->
                    binding.edSearch.setText(searchViewModel.history[i])
                    binding.edSearch.setSelection(searchViewModel.history[i].length)
                    ActivityHelper.hideKeyboard(this@FakeSearchActivity)
                    search(searchViewModel.history[i])
                }
                return view
            }
        }
        binding.edSearch.setOnEditorActionListener(this)
        binding.historyTagFlowLayout.adapter = tagAdapter
        binding.ivDelete.setOnClickListener { view -> clearHistory(view) }

        // 关键词
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        binding.rvKeyward.layoutManager = manager
        binding.rvKeyward.adapter = paperAdapter
        // 切换搜索tab
        binding.llTabDynamic.onClick { switchTab(0) }
        binding.llTabStatic.onClick { switchTab(1) }
        // Applies the tab-0 styling at startup.
        switchTab(0)
        // 初始化推荐列表
        initChosenList()

        // 返回
        binding.ivBack.setOnClickListener { 
            onBackClick(it)
        }
    }

    override fun initData() {
        // Hot keywords arrive as events on this key, so other screens can trigger searches here.
        EventBus2.subscribe("KEY_SEARCH_KEYWORD_FROM_HOT", this) { kw: String -> onHotKeyword(kw) }
        // An empty suggestion list hides the keyword panel; otherwise the items are converted into
        // adapter data and hint rotation starts.
        searchViewModel.keywordsLive.observeLive { list ->
            if (list.isEmpty()) {
                binding.clKeywardView.visibility = View.GONE
            } else {
                binding.clKeywardView.visibility = View.VISIBLE
                val keywards = searchViewModel.buildAdapterData(list)
                paperAdapter.setItems(keywards)
                handler.post(switchHintRunnable)
            }
        }
        searchViewModel.requestKeywords()
        // Shows or hides the history panel based on whether history is empty, then redraws the tag
        // cloud.
        searchViewModel.historyLive.observeLive { list ->
            if (list.isEmpty()) {
                binding.clHistoryView.visibility = View.GONE
            } else {
                binding.clHistoryView.visibility = View.VISIBLE
            }
            tagAdapter?.notifyDataChanged()
        }
        searchViewModel.loadHistory()
        setupFragments()
        loadAd()

        // A non-empty routed keyword triggers a search 50 ms later on the main thread.
        if (!TextUtils.isEmpty(keyword)) {
            ThreadUtils2.postToMainDelayed({ searchKeyword() }, 50)
        }
    }

    private fun searchKeyword() {
        search(keyword)
    }

    /**
     * Index of the next suggestion to show as the hint; it wraps when it passes the end of the
     * list.
     */
    private var hintIndex = 0
    // 关键词的切换，每5秒轮换一次输入框提示
    private val switchHintRunnable = object : Runnable {
        override fun run() {
            if (paperAdapter.items.isNotEmpty()) {
                // Example: with 3 items and hintIndex at 3, the index resets to 0, so the first
                // item shows next.
                if (hintIndex >= paperAdapter.items.size) {
                    hintIndex = 0
                }
                // Each item is cast to AdapterData, and its data field's string form becomes the
                // hint.
                binding.edSearch.hint = (paperAdapter.items[hintIndex] as AdapterData).data.toString()
                hintIndex += 1
            }
            // The runnable reschedules itself every 5000 ms, even when the list is empty, until
            // onDestroy removes it.
            handler.postDelayed(this, 5000)
        }
    }

    override fun onDestroy() {
        ActivityHelper.hideKeyboard(this)
        handler.removeCallbacks(switchHintRunnable)
        super.onDestroy()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handle = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Text is trimmed of characters at or below a space.
            var keyword = binding.edSearch.text.toString().trim { it <= ' ' }
            if (keyword.isEmpty()) {
                // An empty box falls back to the current hint, so a rotated suggestion such as
                // "cat" is searched directly. If the hint still equals the default hint string,
                // the action is left unhandled.
                keyword = binding.edSearch.hint.toString().trim { it <= ' ' }
                if (resources.getString(R.string.search_bar_hint_text) == keyword) {
                    return false
                }
            }
            search(keyword)
            handle = true
        }
        return handle
    }

    /**
     * 根据关键词搜索
     */
    fun search(keyword: String) {
        // Guards against posting to a closing screen, since a routed search is delayed by 50 ms.
        if (isDestroyed || isFinishing) {
            return
        }
        // Searches within 1000 ms of the last accepted one are dropped. Example: accepted at
        // 10,000, retried at 10,800 (gap 800) and ignored, retried at 11,001 and accepted.
        if (System.currentTimeMillis() - lastSearchTime <= 1000) {
            return
        }
        binding.clSearchResult.visibility = View.VISIBLE
        lastSearchTime = System.currentTimeMillis()
        // When coming from the history view, results always open on the first tab.
        if (binding.scrollViewHistory.visibility == View.VISIBLE) {
            switchTab(0)
        }
        // The keyword is written into the box only when the box is empty, so text the user typed
        // is kept.
        if (binding.edSearch.text.toString().isEmpty()) {
            binding.edSearch.setText(keyword)
            binding.edSearch.setSelection(keyword.length)
            ActivityHelper.hideKeyboard(this)
        }
        binding.scrollViewHistory.visibility = View.GONE
        searchViewModel.addHistory(keyword)
        ActivityHelper.hideKeyboard(this)
        // Appending hashCode() makes the event key specific to this activity instance.
        EventBus2.post("KEY_SEARCH_KEYWORD" + hashCode(), keyword)
    }

    fun setupFragments() {
        fragments.clear()
        // Arguments 1 and 2 map to pager positions 0 and 1, which switchTab selects.
        fragments.add(SearchResultFragment.newInstance(1))
        fragments.add(SearchResultFragment.newInstance(2))

        binding.viewPager.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        // A limit of 2 keeps both result pages alive while the other is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = 0
        // Swiping is disabled, so only the tab clicks in switchTab change pages.
        binding.viewPager.isUserInputEnabled = false
    }
}
