/*
 * Runs the wallpaper search screen, which has a history tag cloud and a trending-keyword list
 * above a two-page result pager. Every way of searching funnels into performSearch: a typed query,
 * a tapped history tag, a routed keyword or an event-bus message. performSearch throttles repeats,
 * records history, swaps the history scroll view for the results and broadcasts the keyword on a
 * channel suffixed with this activity's hashCode. SearchViewModel owns the history list and
 * keyword feed, and its LiveData observers toggle sections and refresh adapters. A main-looper
 * Handler rotates the search hint, build-mode checks restyle tabs and backgrounds, and banner and
 * interstitial ads load only when the ad-free check fails.
 */
package com.wk.wallpaper.realpage.search

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.click
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.setShapeBackground
import com.telravik.tool.base.ext.visible
import com.telravik.tool.base.live.observeLive
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.ActivitySearchBinding
import com.wk.wallpaper.realpage.chosen.adapter.ChosenListAdapter
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import com.wk.wallpaper.view.SearchBar
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.zhy.view.flowlayout.FlowLayout
import kotlin.jvm.JvmField
import unnamed.AdConfig
import unnamed.AdController
import unnamed.AdEnabledChecker
import unnamed.AdLoadListener2
import unnamed.AdManager
import unnamed.BuildCodeChecks
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.TagAdapter
import unnamed.ThreadUtils2
import unnamed.ActivityHelper
import unnamed.DensityUtils
import unnamed.TouchHelper
import java.util.ArrayList

/**
 * 搜索页面
 */
@Route(path = "/wallpaper/searchActivity")
class SearchActivity : AbstractActivity<ActivitySearchBinding>() {
    /**
     * Holds the two result pages; setupTabs clears it before refilling, so repeated calls never
     * duplicate pages.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Maps view ids to views found by getCachedView; filled lazily and emptied only by
     * clearViewCache.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Index into paperAdapter's items of the next hint to show; hintRotator wraps it to 0 once it
     * reaches the item count.
     */
    private var hintIndex = 0
    /**
     * Interstitial controller; stays null when ads are disabled because loadInterstitialAd returns
     * before creating it.
     */
    private var adHandle: AdController? = null

    /**
     * Written by the ARouter inject call in initView from the route extra "keyword", which is why
     * it is a plain JVM field; when non-empty, initData searches it after a short delay.
     */
    @JvmField
    @Autowired(name = "keyword")
    var keyword: String = ""
    /**
     * Built in initView over searchViewModel.history itself, so notifyDataChanged redraws whatever
     * that shared list holds at the time.
     */
    private var tagAdapter: TagAdapter<String>? = null

    private val paperAdapter = PaperBaseAdapter()
    private val searchViewModel = SearchViewModel()
    /**
     * Main-looper handler that drives hintRotator; onDestroy removes its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Time of the last accepted search; performSearch drops calls within 1000 ms of it.
     */
    private var lastSearchTime = 0L
    /**
     * The ChosenViewModel is created on the first getChosenVM call by the
     * SearchActivityChosenVMClosure2 initializer.
     */
    private val chosenVMLazy = lazy(SearchActivityChosenVMClosure2)

    override fun inflateBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }

    override fun initView() {
        // 页面曝光
        EventTracker.trackPageView(StringDecoder.decode(""))
        // Injection must happen here, before initData reads keyword.
        ARouter.getInstance().inject(this)
        StatusBarHelper.setStatusBarDarkFont(this, false)
        tagAdapter = object : TagAdapter<String>(searchViewModel.history) {
            override fun createView(parent: FlowLayout, position: Int, t: String?): View {
                val view = LayoutInflater.from(this@SearchActivity)
                    .inflate(R.layout.item_search_tag, binding.historyTagFlowLayout, false)

                val tvTag = view.findViewById<TextView>(R.id.tvTag)
                tvTag.text = t

                // Caps tag width at 8 ems on vivo ROMs and 7 elsewhere; with single line and END
                // ellipsize, longer history entries end in an ellipsis.
                tvTag.maxEms = if (RomUtils.isVivo()) 8 else 7
                tvTag.setSingleLine(true)
                tvTag.ellipsize = TextUtils.TruncateAt.END

                val ivClose = view.findViewById<ImageView>(R.id.ivClose)

                // Removes this tag's entry from the shared history list and persists the list.
                ivClose.setOnClickListener {
                    // 这里做删除操作
                    searchViewModel.history.removeAt(position)
                    searchViewModel.saveHistory()
                }

                // Puts the tag text into the search bar first, so performSearch finds the edit
                // text non-empty and leaves it as is.
                tvTag.setOnClickListener {
                    binding.searchBar.setEditText(searchViewModel.history[position])
                    ActivityHelper.hideSoftInput(this@SearchActivity)
                    performSearch(searchViewModel.history[position])
                }

                return view
            }
        }
        binding.historyTagFlowLayout.adapter = tagAdapter
        // Cancel logs a click and closes the screen; onSearch ignores a null keyword; click and
        // clear do nothing.
        binding.searchBar.setListener(object : SearchBar.SearchListener {
            override fun onCancel() {
                // 点击某项按钮
                EventTracker.trackPageClick( StringDecoder.decode(""), StringDecoder.decode(""))
                finish()
            }

            override fun onSearch(keyword: String?, type: Int) {
               keyword?.let {
                   performSearch(it)
               }
            }

            override fun onClick() {
            }

            override fun onClear() {
            }
        })
        // Clears every history entry in one step and saves the emptied list.
        binding.ivDelete.setOnClickListener {
            EventTracker.trackPageClick( StringDecoder.decode(""), StringDecoder.decode(""))
            searchViewModel.history.clear()
            searchViewModel.saveHistory()
        }

        // Row direction with wrapping lets keyword chips flow left to right and break onto new
        // lines as width runs out.
        val fm = FlexboxLayoutManager(this)
        fm.flexDirection = FlexDirection.ROW
        fm.flexWrap = FlexWrap.WRAP
        binding.rvKeyward.layoutManager = fm
        binding.rvKeyward.adapter = paperAdapter

        binding.llTabDynamic.click {
            applyTab(0)
        }
        binding.llTabStatic.click {
            applyTab(1)
        }
        // Styles the first tab now; setupTabs in initData attaches the pages and also selects item
        // 0.
        applyTab(0)
        initChosenList()


        // Two build modes restyle the screen: 110723 sets flat background colours and a white edit
        // box, while 110725 gives the tab strip a shaped background, 12 dp side margins and flush
        // tab edges.
        if (BuildCodeChecks.isModeBuild110723()){
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.clSearchResult.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.viewAmong.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.tabs.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.searchBar.setEditBackground(R.drawable.shape_white)
        }
        if (BuildCodeChecks.isModeBuild110725()){
            binding.tabs.setShapeBackground(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                StringDecoder.decode(""))
            (binding.tabs.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = DensityUtils.dp2px(12f)
            (binding.tabs.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = DensityUtils.dp2px(12f)
            (binding.llTabDynamic.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
            (binding.llTabStatic.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
        }
        // The banner waits 500 ms after being posted on its container; loadBannerAd rechecks
        // destroyed/finishing because the screen may close during that delay.
        if (!AdEnabledChecker.isAdFree()) {
            binding.flBannerContainer.postDelayed({
                loadBannerAd(this@SearchActivity)
            }, 500)
        }
    }

    override fun initData() {
        // Messages on this channel trigger a search; the activity is passed as lifecycle owner for
        // the subscription.
        EventBus2.observe<String>(StringDecoder.decode(""),  this@SearchActivity) {
            performSearch(it)
        }
        // Empty keyword lists hide the section; otherwise the chips are rebuilt and the hint
        // rotation is posted.
        searchViewModel.keywordsLive.observeLive {
            if (it.isEmpty()) {
                binding.clKeywardView.visibility = View.GONE
            } else {
                binding.clKeywardView.visibility = View.VISIBLE
                paperAdapter.setItems(searchViewModel.buildAdapterData(it))
                handler.post(hintRotator)
            }
        }
        // Requested after the observer is registered, so the result is handled by it.
        searchViewModel.requestKeywords()
        searchViewModel.historyLive.observeLive {
            if (it.isEmpty()) {
                binding.clHistoryView.visibility = View.GONE
            } else {
                binding.clHistoryView.visibility = View.VISIBLE
            }
            tagAdapter?.notifyDataChanged()
        }
        // History is loaded after its observer is attached, so the first emission sets the
        // section's visibility.
        searchViewModel.loadHistory()
        setupTabs()
        loadInterstitialAd()
        // A routed keyword is searched 50 ms later on the main thread, after the pager has been
        // set up above.
        if (!TextUtils.isEmpty(keyword)){
            ThreadUtils2.postToMainDelayed({
                performSearch(keyword)
            }, 50)
        }

    }



    /**
     * Each run shows one keyword's text as the search hint, advances the index and reposts itself
     * every 5000 ms, even while no items exist. With 3 items the hints cycle through indexes 0, 1
     * and 2; on the next run 3 >= 3 resets the index to 0.
     */
    private val hintRotator = object : Runnable {
        override fun run() {
           if (paperAdapter.getItems().isNotEmpty()){
               // 刷新 hint
               if (hintIndex >= paperAdapter.getItems().size) hintIndex = 0
               // Items come from buildAdapterData, so each is treated as AdapterData and its data
               // rendered with toString.
               binding.searchBar.editText.hint = (paperAdapter.getItems()[hintIndex] as AdapterData).data.toString()
               hintIndex++
           }
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * Removing hintRotator stops it reposting itself and touching binding after the screen is
     * gone.
     */
    override fun onDestroy() {
        ActivityHelper.hideSoftInput(this)
        handler.removeCallbacks(hintRotator)
        super.onDestroy()
    }

    /**
     * Index 0 highlights the dynamic tab; any other value highlights the static tab. The three
     * named build modes first clear both tab backgrounds and hide the tab images, so only the
     * selected tab's styling shows. The pager is switched last.
     */
    private fun applyTab(index: Int) {
        if (BuildCodeChecks.isModeBuild110714()||BuildCodeChecks.isModeBuild110723()||BuildCodeChecks.isModeBuild110725()){
            binding.llTabStatic.background = null
            binding.llTabDynamic.background = null
            binding.ivTabFirst.visibility = View.GONE
            binding.ivTabSecond.visibility = View.GONE

        }
        if (index == 0) {
            if (BuildCodeChecks.isModeBuild110725()){
                binding.llTabDynamic.setShapeBackground(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                    StringDecoder.decode(""))
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.llTabStatic.background = null
            }else if (BuildCodeChecks.isModeBuild110714()){
                binding.tvBottomTabFirst.visibility = View.VISIBLE
                binding.tvBottomTabSecond.visibility = View.GONE
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                // Typeface.create(..., NORMAL) takes tvDynamic's current family, and the style
                // argument of setTypeface then applies bold or normal per tab.
                binding.tvDynamic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL),Typeface.BOLD)
                binding.tvStatic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }else if (BuildCodeChecks.isModeBuild110723()){
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvDynamic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL),Typeface.BOLD)
                binding.tvStatic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }else{
                binding.llTabStatic.background = null
                binding.llTabDynamic.setShapeBackground(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                    StringDecoder.decode(""))
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        } else {
            if (BuildCodeChecks.isModeBuild110725()){
                binding.llTabStatic.setShapeBackground(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                    StringDecoder.decode(""))
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.llTabDynamic.background = null
            }else if (BuildCodeChecks.isModeBuild110714()){
                binding.tvBottomTabFirst.visibility = View.GONE
                binding.tvBottomTabSecond.visibility = View.VISIBLE
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL),Typeface.BOLD)
                binding.tvDynamic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }else if (BuildCodeChecks.isModeBuild110723()){
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL),Typeface.BOLD)
                binding.tvDynamic.setTypeface(Typeface.create(binding.tvDynamic.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }else{
                binding.llTabDynamic.background = null
                binding.llTabStatic.setShapeBackground(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),
                    StringDecoder.decode(""))
                binding.tvDynamic.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvStatic.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        // Tab views are the only way to change pages, since setupTabs disables swiping.
        binding.viewPager.setCurrentItem(index)
    }

    /**
     * Requests an interstitial and shows it as soon as onAdLoaded fires; does nothing when ads are
     * disabled.
     */
    private fun loadInterstitialAd() {
        if (AdEnabledChecker.isAdFree()) return
        adHandle = AdManager.createAdController(
            this,
            StringDecoder.decode(""),
        object : AdLoadListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // 判断是否已经请求到广告
                adHandle?.showAd(this@SearchActivity)
            }
        })
        adHandle?.requestAd()
    }

    /**
     * The observer is registered before loadCollection, and the list becomes visible on the first
     * emitted collection data.
     */
    private fun initChosenList() {
        val adapter = ChosenListAdapter(this,StringDecoder.decode(""))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

       getChosenVM().collectionLiveData.observe(this) { data ->
           adapter.setCollectionBeans(data)
           binding.recyclerView.visibility = View.VISIBLE
       }

        getChosenVM().loadCollection()
    }

    private fun getChosenVM(): ChosenViewModel = chosenVMLazy.value

    /**
     * Reverses performSearch's visibility switch: history is shown, results become INVISIBLE and
     * keep their layout space, and an event is posted.
     */
    fun showHistory(){
        binding.scrollViewHistory.visibility = View.VISIBLE
        EventBus2.post(StringDecoder.decode(""),"")
        binding.clSearchResult.visibility = View.INVISIBLE
    }

    /**
     * Steps run in order. The call returns if the screen is closing, then throttles repeats: with
     * a search accepted at 10000 ms, one at 10800 is dropped (800 <= 1000) and one at 11001 runs.
     * Only accepted calls update lastSearchTime. After the throttle the results are shown, the
     * keyword is recorded and broadcast with this instance's hashCode appended to the channel, so
     * only listeners keyed to this activity receive it.
     */
    fun performSearch(keyword: String) {
        if (this.isDestroyed || this.isFinishing)return
        //防止暴力点击
        if (System.currentTimeMillis() - lastSearchTime <= 1000) return
        binding.clSearchResult.visibility = View.VISIBLE
        lastSearchTime = System.currentTimeMillis()
        // A visible history view means a fresh search from the start screen, so the first tab is
        // selected again.
        if (binding.scrollViewHistory.visibility ==View.VISIBLE){
            applyTab(0)
        }
        //将输入换到编辑框里
        if (binding.searchBar.editText.text.toString().isEmpty()){
            binding.searchBar.setEditText(keyword)
            ActivityHelper.hideSoftInput(this@SearchActivity)
        }
        binding.scrollViewHistory.visibility = View.GONE
        searchViewModel.addHistory(keyword)
        ActivityHelper.hideSoftInput(this@SearchActivity)
        EventBus2.post(StringDecoder.decode("") + hashCode(), keyword)
    }

    /**
     * Builds a banner request targeting flBannerContainer. On load it widens the container to
     * MATCH_PARENT, makes it visible and shows the ad, and on close it hides the container. Both
     * the request and the loaded callback bail out if the activity is destroyed or finishing.
     */
    private fun loadBannerAd(activity: SearchActivity){
        // 判断是否销毁完成
        if (activity.isDestroyed || activity.isFinishing)return
        // 广告配置
        val adConfigInfo = AdConfig()
        adConfigInfo.setContainer(activity.binding.flBannerContainer)

        //创建XYAdHandler
        var xyAdHandler = XYAdHandler(
            activity,
            XYAdRequest(StringDecoder.decode("")),
            adConfigInfo
        )
            //添加一个广告加载状态的监听事件
        xyAdHandler.setAdListener(object : AdLoadListener2() {
            override fun onAdClosed() {
                super.onAdClosed()
                activity.binding.flBannerContainer.gone()
            }
            override fun onAdLoaded() {
                // 判断是否销毁完成
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                // 设置广告位宽度
                val layoutParams = activity.binding.flBannerContainer.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                activity.binding.flBannerContainer.layoutParams = layoutParams
                activity.binding.flBannerContainer.visible()
                xyAdHandler.show(activity)
            }
        })

        xyAdHandler.load()
    }
    /**
     * Creates two SearchResultFragment pages with arguments 1 and 2. An offscreen limit of 2 keeps
     * both pages alive, and user swiping is turned off so applyTab controls paging.
     */
    fun setupTabs() {
        fragments.clear()
        val guessFrg = SearchResultFragment.newInstance(1)
        fragments.add(guessFrg)
        val latestFrg = SearchResultFragment.newInstance(2)
        fragments.add(latestFrg)
        binding.viewPager.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = 0
        binding.viewPager.isUserInputEnabled = false
    }

    /**
     * Applies the fade transition after finishing, so every exit path, including onCancel, uses
     * it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

    fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * Returns the cached view or looks it up and caches it; a null lookup is not stored, so a
     * missing id is searched again on each call.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it  // MutableMap 的赋值写法
        }
    }
    /**
     * On ACTION_DOWN the focused view (possibly null) and the event go to TouchHelper before
     * normal dispatch. An IllegalArgumentException from dispatch is printed and the event is
     * reported as unhandled by returning false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && MotionEvent.ACTION_DOWN == ev.action) {
            TouchHelper.handleTouchDown(if (currentFocus == null) null else currentFocus, ev)
        }
        try {
            return super.dispatchTouchEvent(ev)
        }  catch (e : IllegalArgumentException) {
            e.printStackTrace();
        }
        return false
    }
}
