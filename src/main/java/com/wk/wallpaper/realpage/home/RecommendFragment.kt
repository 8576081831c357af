/*
 * Shows a two-column, endlessly loading grid of wallpaper records, with ad slots mixed in, on the
 * home page. The first category from LazyHomeViewModel sets categoryId and starts a first page
 * through WallPaperCommonViewModel. Each records emission is wrapped for MiddlePaperAdapter, which
 * replaces its contents on a first page and appends to them otherwise. Binding items near the end,
 * the pull-up footer and the end of each emission all go through maybeLoadMore, and the
 * loadingMore flag allows only one request at a time. The scroll listener reports newly visible
 * items, pauses image loading while the list moves and manages the back-to-top button.
 */
package com.wk.wallpaper.realpage.home

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wk.wallpaper.databinding.FragmentRecommendBinding
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdEnabledChecker
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ListUtil
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.PosterClickListener
import unnamed.ScrollEvent
import unnamed.StringDecoder

/**
 * Relies on AbstractFragment calling initView before initData, since the observers in initData use
 * the view models and binding that initView sets up.
 */
class RecommendFragment : AbstractFragment<FragmentRecommendBinding>() {
    private lateinit var commonViewModel: WallPaperCommonViewModel

    private lateinit var lazyHomeViewModel: LazyHomeViewModel

    private lateinit var layoutManager: PaperStaggeredGridLayoutManager

    /**
     * The second constructor argument is passed through unchanged; requireActivity means the
     * adapter must not be touched before the fragment is attached.
     */
    private val adapter:MiddlePaperAdapter by lazy {
        MiddlePaperAdapter(requireActivity(), 1)
    }

    var selectedTab: Int = 0
    var scrollOffset = 0
    /**
     * Passed unchanged to loadCategories, loadRecords and the navigation extras; the pageSize == 1
     * check in onRecordClick also reads it.
     */
    var pageSize = 23
    var categoryId = 0
    var keyword = ""
    /**
     * Evaluates to 1 when the stored flag is true or the stored count is above 1, otherwise 2; a
     * pull-to-refresh stores the flag as true, so every later instance starts at 1.
     */
    var sourceType =
        if (MmkvStorage.getBoolean(StringDecoder.decode("")) || MmkvStorage.getInt(
                StringDecoder.decode("")
            ) > 1
        ) 1 else 2
    /**
     * Number of records asked for on a first page; the ad rule for page 2 also compares the batch
     * size against it.
     */
    var pageLimit = 12

    /**
     * Used three ways: the batch size for each further page, the distance from the end that
     * triggers loading, and the batch size at which the last record of a later page gets an ad.
     */
    var adThreshold = 16


    /**
     * Must run after initView creates commonViewModel, because the click callbacks read it and the
     * scroll listener uses binding.
     */
    private fun initRecyclerView() {
        val itemWidth = resources.getDimension(R.dimen.base_dp_300).toInt()

        adapter.setItemWidth(itemWidth)

        adapter.setCallback(object : PosterClickListener {
            override fun onItemBind(
                position: Int,
                bean: RecordsBean
            ) {
                super.onItemBind(position, bean)
                // Each bind passes its adapter position on, so scrolling near the end starts the
                // next page without waiting for the footer.
                maybeLoadMore(position)
            }

            override fun onRecordSelect(bean: RecordsBean) {
                super.onRecordSelect(bean)
            }

            override fun onRecordClick(position: Int, bean: RecordsBean) {
                // Collects only the wallpaper records (view types 2 and 3) and leaves out ad
                // entries (type 12), so the preview lists line up with what the user sees as
                // images.
                val imageList = ArrayList<RecordsBean>()
                adapter.getItems().forEach {
                    if (it.viewType == 2 || it.viewType == 3) {
                        imageList.add(it.data as RecordsBean)
                    }
                }
                // Records of type 20 go to their own route with the whole bean attached; types 10,
                // 1 and 2 each open a preview with a sublist of records of the same kind.
                if (bean.type == 20) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withSerializable(StringDecoder.decode(""), bean)
                        .navigation()
                } else if (bean.type == 10) {
                    // Starts as the adapter position and becomes the index within the filtered
                    // list. If the id is not found, the adapter position is kept, and it may be
                    // out of range for the smaller list.
                    var localPosition = position
                    val localImageList = ArrayList<RecordsBean>()

                    for (image in imageList) {
                        if (image.type == 10) {
                            localImageList.add(image)
                        }
                    }
                    // Example: with adapter items [type 10 A, type 1 B, type 10 C], clicking C at
                    // position 2 gives localImageList [A, C] and localPosition 1.
                    for ((index, item) in localImageList.withIndex()) {
                        if (item.id == bean.id) {
                            localPosition = index
                            break
                        }
                    }
                    ListUtil.setPreviewList(localImageList)
                    // Local records carry their own categoryId; any other record uses the
                    // fragment's current category.
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(
                            StringDecoder.decode(""),
                            bean.id.toString()
                        )
                        .withString(
                            StringDecoder.decode(""),
                            if (bean.isLocalData) {
                                bean.categoryId
                            } else {
                                categoryId.toString()
                            }
                        )
                        .withInt(StringDecoder.decode(""), pageSize)
                        .withInt(StringDecoder.decode(""), 0)
                        .withInt(
                            StringDecoder.decode(""),
                            localPosition
                        )
                        .withInt(StringDecoder.decode(""), 3)
                        .withBoolean(StringDecoder.decode(""), bean.isNewUser)
                        .navigation()
                } else if (bean.type == 1 || bean.type == 2) {
                    // Types 1 and 2 are grouped together, so the preview can page through both
                    // kinds in the order shown.
                    var localPosition = position
                    val localImageList = ArrayList<RecordsBean>()

                    for (image in imageList) {
                        if (image.type == 1 || image.type == 2) {
                            localImageList.add(image)
                        }
                    }
                    for ((index, item) in localImageList.withIndex()) {
                        if (item.id == bean.id) {
                            localPosition = index
                            break
                        }
                    }
                    // The preview list is stored before navigation so the target page can read it
                    // when it opens.
                    ListUtil.setPreviewList(localImageList)
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(
                            StringDecoder.decode(""),
                            categoryId.toString()
                        )
                        .withInt(
                            StringDecoder.decode(""),
                            commonViewModel.pageIndex - 1
                        )
                        .withInt(
                            StringDecoder.decode(""),
                            localPosition
                        )
                        .withInt(StringDecoder.decode(""), 1)
                        .withInt(StringDecoder.decode(""), pageSize)
                        .withInt(StringDecoder.decode(""), 1)
                        .withInt(StringDecoder.decode(""), 1)
                        .withInt(
                            StringDecoder.decode(""),
                            if (pageSize == 1) {
                                21
                            } else {
                                22
                            }
                        )
                        .navigation()
                    // Unlike the other branches, the full unfiltered record list is stored as
                    // well, after navigation is called.
                    ListUtil.setAllList(imageList)
                }
            }

            override fun onPosterClick(position: Int, bean: HomePosterBean) {
                // The poster's protocol string is parsed as a URI and routed directly, so any
                // route ARouter can resolve from a URI works here.
                val imageProtocol = bean.protocol
                val uri = Uri.parse(imageProtocol)
                ARouter.getInstance()
                    .build(uri)
                    .navigation()
            }

            override fun onFooterClick() {

            }

            override fun onEmptyClick() {

            }

            override fun onHeaderClick() {

            }
        })
        // Two columns in a vertical staggered grid; the RecyclerView is passed in, and what the
        // manager does with it is up to PaperStaggeredGridLayoutManager.
        layoutManager =
            PaperStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, binding.gridPaperList)
        // A cache of 500 item views keeps views that scroll off screen bound, so scrolling back
        // need not rebind them.
        binding.gridPaperList.setItemViewCacheSize(500)
        binding.gridPaperList.addItemDecoration(HomeItemDecoration())
        binding.gridPaperList.layoutManager = layoutManager
        binding.gridPaperList.adapter = adapter
        binding.floatButton.setOnClickListener { view:View ->
            onBackToTopClick(view)
        }
        binding.gridPaperList.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Guards against a scroll callback arriving after the fragment is detached or the
                // list has left the window, when the binding views should no longer be used.
                if (activity == null || !binding.gridPaperList.isAttachedToWindow) {
                    return
                }

                onScrollIdle(recyclerView)

                // Image requests run only while the list is idle; the else branch pauses them
                // during drag and fling.
                ImageLoader.with(this@RecommendFragment).resumeRequests()

                // At the bottom edge any leftover fling is stopped, so the list settles there and
                // does not keep moving.
                if (!binding.gridPaperList.canScrollVertically(1)) {
                    binding.gridPaperList.stopScroll()
                }

                // 埋点统计
                if (scrollOffset > 0) {
                    // scrollOffset holds the dy of the last onScrolled call, so its sign tells
                    // whether the last movement was down (positive) or up (negative); zero reports
                    // nothing.
                    Logger.d(StringDecoder.decode(""),StringDecoder.decode("")+pageSize)
                    EventBus2.post(StringDecoder.decode(""), 1)
                    EventTracker.trackPageClick(
                        StringDecoder.decode(""), StringDecoder.decode(
                            ""
                        )
                    )
                } else if (scrollOffset < 0) {
                    Logger.d(StringDecoder.decode(""),StringDecoder.decode("")+pageSize)
                    EventTracker.trackPageClick(
                        StringDecoder.decode(""), StringDecoder.decode(
                            ""
                        )
                    )
                }

                // 回到顶部按钮状态
                if (!recyclerView.canScrollVertically(-1)) {
                    // At the very top the button is hidden and an event with value 2 is posted;
                    // otherwise the button is shown, and only set when it is not already visible.
                    EventBus2.post(StringDecoder.decode(""), 2)
                    binding.floatButton.visibility = View.GONE
                } else if (binding.floatButton.visibility != View.VISIBLE) {
                    binding.floatButton.visibility = View.VISIBLE
                }
            } else {
                ImageLoader.with(this@RecommendFragment).pauseRequests()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only the latest delta is kept, not a running total.
            scrollOffset = dy
        }
    }
    private var pendingRefresh = true

    /**
     * Observes with the fragment as lifecycle owner, not the view lifecycle. Only a non-empty list
     * is used: its first category's id becomes the current category and starts a first-page load.
     */
    private fun observeCategoryData() {
        lazyHomeViewModel.wallPaperCategories?.observe(this, Observer { categoryList ->
            if (!categoryList.isNullOrEmpty()) {
                categoryId = categoryList[0].id
                loadPosters()
            }
        })
        lazyHomeViewModel.loadCategories(pageSize)
    }

    /**
     * Resets paging and asks for pageLimit records from offset 0. If no category is known yet it
     * only ends the refresh animation, so a pull-to-refresh before categories arrive does nothing
     * more.
     */
    private fun loadPosters() {
        if (categoryId == 0) {
            // 如果没有分类ID，直接结束刷新
            binding.freshLayout.finishRefresh()
            return
        }
        refreshing = true
        commonViewModel.pageIndex = 1
        pendingRefresh = true
        commonViewModel.loadRecords(categoryId,0, pageLimit,pageSize ,keyword, sourceType)
    }

    /**
     * Registers the category observer first, then the records observer, which drives adapter
     * updates and ends refresh and load-more states.
     */
    private fun observeRecordData() {
        observeCategoryData()
        commonViewModel.records.observe(viewLifecycleOwner) { posterData ->
            if (posterData == null) {
                // 错误情况下也要停止刷新
                refreshing = false
                binding.freshLayout.finishRefresh()
                if (loadingMore) {
                    loadingMore = false
                    binding.freshLayout.finishLoadMore()
                }
                getReturnTransition()
                // The empty view is shown only when nothing was ever loaded; a failed load-more
                // keeps the existing items on screen.
                if (adapter.getItems().isEmpty()) {
                    val errorView = getCachedView(R.id.ll_empty) as LinearLayout
                    errorView.visibility = View.VISIBLE
                }
                return@observe
            }
            val empty = getCachedView(R.id.ll_empty) as LinearLayout
            empty.visibility = View.GONE
            // Each record is wrapped as view type 2; the ad loop may change some of these to type
            // 3 and add type 12 ad entries after them.
            val list = ArrayList<AdapterData<Any>>()
            posterData.forEach {
                val item = AdapterData<Any>()
                item.data = it
                item.viewType = 2
                list.add(item)
            }

            // 插入广告位
            if (!AdEnabledChecker.isAdClosed()) {
                // Indexes are checked against an unchanged copy while ads are inserted into list
                // itself.
                val imageList = ArrayList<AdapterData<Any>>()
                imageList.addAll(list)
                var index = 0
                while (index < imageList.size) {
                    val ind = index + 1
                    // Example with page 2 (first page) and 12 records: index 3 is marked and an ad
                    // goes in at list position 4; index 11 is the last of a full batch of
                    // pageLimit, so it is marked and an ad is appended. With pageIndex 3 and 16
                    // records, indexes 7 and 15 qualify through (index + 1) % 8, and index 15 also
                    // matches the full-batch rule.
                    if ((commonViewModel.pageIndex == 2
                                && index == 3) || (commonViewModel.pageIndex > 2
                                && ind % 8 == 0) || (commonViewModel.pageIndex == 2
                                && index == imageList.size - 1
                                && imageList.size == pageLimit) || (commonViewModel.pageIndex > 2
                                && index == imageList.size - 1
                                && imageList.size == adThreshold)
                    ) {
                        Logger.e(StringDecoder.decode(""),StringDecoder.decode("")+index)
                        val imageData: AdapterData<Any> = imageList[index]
                        imageData.viewType = 3
                        // Index 3 gets a different ad position key and ad data than every other
                        // slot.
                        imageData.adPosition = if (index == 3) {
                            StringDecoder.decode("")
                        } else {
                            StringDecoder.decode("")
                        }
                        val adData = AdapterData<Any>()
                        adData.viewType = 12
                        if (index == 3) {
                            adData.data = StringDecoder.decode("")
                        } else {
                            adData.data = StringDecoder.decode("")
                        }
                        // An ad after the last record is appended, because inserting at ind would
                        // be one past the end of the copy's indexes.
                        if (index == imageList.size - 1) {
                            list.add(adData)
                        } else {
                            list.add(ind, adData)
                        }
                    }
                    index++
                }
            }

            // pageIndex 2 here marks the result of a first-page load, which replaces the adapter
            // contents; any other value appends.
            if (commonViewModel.pageIndex == 2) {
                adapter.replaceItems(list)
            } else {
                adapter.addItems(list)
            }

            // 数据设置完成后结束刷新和加载
            if (refreshing) {
                refreshing = false
                binding.freshLayout.finishRefresh()
            }
            
            if (loadingMore) {
                loadingMore = false
                // An empty page during load-more tells the footer there is no more data and skips
                // the chained maybeLoadMore, which stops repeated empty requests.
                if (posterData.isEmpty()) {
                    binding.freshLayout.finishLoadMoreWithNoMoreData()
                    return@observe
                } else {
                    binding.freshLayout.finishLoadMore()
                }
            }

            // Rechecks against the last bound position, so a short page that still leaves the user
            // close to the end triggers the next page right away.
            maybeLoadMore(pageNumber)
        }
    }

    /**
     * Runs on the main thread; it scrolls to the top only when autoScrollTop is set, which
     * initView does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(event: ScrollEvent) {
        if (autoScrollTop) {
            binding.gridPaperList.scrollToPosition(0)
        }
    }

    private fun initRefreshLayout() {
        binding.freshLayout.setEnableLoadMore(true)
        binding.freshLayout.setEnableFooterTranslationContent(true)
        binding.freshLayout.setEnableNestedScroll(true)
        binding.freshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.freshLayout.setRefreshFooter(CusLoadMoreLayout(context))

        // Asks for adThreshold records starting after all records already shown, counting types 2
        // and 3 but not ad entries, so the offset matches the server-side record count.
        binding.freshLayout.setOnLoadMoreListener {
            loadingMore = true
            commonViewModel.loadRecords(
                categoryId,
                adapter.getItems().filter { it.viewType == 2 || it.viewType == 3 }.size,
                adThreshold,
                pageSize,
                keyword,
                sourceType
            )
        }

        // A manual refresh stores the flag that sourceType reads and switches to source type 1
        // before reloading the first page.
        binding.freshLayout.setOnRefreshListener {
            MmkvStorage.putBoolean(StringDecoder.decode(""), true)
            sourceType = 1
            loadPosters()
        }
    }

    /**
     * Reports each fully visible item once per change of the visible set, not on every idle.
     */
    private fun onScrollIdle(view: RecyclerView) {
        // 上报新出现的完全可见条目的曝光
        try {
            // A staggered grid returns one first fully visible position per column, so with two
            // columns the array has two entries, where -1 means that column has none.
            val layoutManager = view.layoutManager as PaperStaggeredGridLayoutManager?
            val items = layoutManager?.findFirstCompletelyVisibleItemPositions(null)

            if (items != null && items.isNotEmpty()) {
                for (position in items.indices) {
                    val item = items[position]
                    if (item == -1) continue  // 跳过无效位置
                    // Skips positions that were in the previous report, so an item that stays in
                    // view is not counted again.
                    if (lastExposedItems?.contains(item) == true) continue

                    val holder = view.findViewHolderForLayoutPosition(item)
                    // Only ListItemHolder rows are reported; other rows, such as ad rows, are
                    // skipped.
                    if (holder is ListItemHolder) {
                        val imageBean =
                            adapter.getItems()[item].data as RecordsBean
                        EventTracker.trackShowPosterEvent(
                            StringDecoder.decode(""),
                            imageBean.sourceId,
                            imageBean.id
                        )
                    }
                }
                // The whole current array replaces the previous one, so an item that leaves and
                // later returns is reported again.
                lastExposedItems = items
            }
        } catch (e: Exception) {
            Logger.e(StringDecoder.decode(""),StringDecoder.decode("")+e.message)
        }
    }

    var pageNumber = 0
    /**
     * Example: with 40 type 2 items and position 30, 40 - 30 = 10 is below 16, so a load starts
     * unless one is already running. Only type 2 items are counted here, while the request offset
     * counts types 2 and 3.
     */
    fun maybeLoadMore(position: Int) {
        pageNumber = position
        var postion = 0
        for (i in adapter.getItems()) {
            if (i.viewType == 2) {
                postion++
            }
        }
        // 距离末尾不足 adThreshold 个条目时加载更多
        if (postion - position < adThreshold) {
            // loadingMore is the only guard against sending the same page twice from repeated
            // binds; the records observer clears it.
            if (loadingMore) return
            loadingMore = true
            commonViewModel.loadRecords(
                categoryId,
                adapter.getItems().filter { it.viewType == 2 || it.viewType == 3 }.size,
                adThreshold,
                pageSize,
                keyword,
                sourceType
            )
        }
    }

    /**
     * Hides the button at once instead of waiting for the scroll listener, then jumps to position
     * 0 without animation.
     */
    private fun onBackToTopClick(view: View) {
        binding.floatButton.visibility = View.GONE
        binding.gridPaperList.scrollToPosition(0)
        EventTracker.trackPageClick(
            StringDecoder.decode(""), StringDecoder.decode(
                ""
            )
        )

    }

    /**
     * Only views that were found are cached; a miss returns null and tries again next time. The
     * records observer casts the result without a null check, so it expects the view to exist.
     */
    fun getCachedView(resId: Int): View? {
        if (!viewCache.containsKey(resId)) {
            view?.findViewById<View>(resId)?.let {
                viewCache[resId] = it
                return it
            }
            return null
        }
        return viewCache[resId]
    }
    override fun initView() {
        // Both view models are scoped to this fragment's own store, so they are not shared with
        // other fragments of the activity.
        commonViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
        ).get(WallPaperCommonViewModel::class.java)
        lazyHomeViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(LazyHomeViewModel::class.java)
        // Set before the EventBus subscription can deliver a ScrollEvent.
        autoScrollTop = true
        initRecyclerView()
        initRefreshLayout()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView(StringDecoder.decode(""))
    }

    override fun initData() {
        observeRecordData()
    }

    /**
     * 缓存视图
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    var autoScrollTop = false
    var refreshing = false
    var loadingMore = false
    var userVisible = true
    private var lastExposedItems: IntArray? = null
    override fun onDestroyView() {
        // The listener is removed while binding is still usable, before the superclass tears the
        // view down.
        binding.gridPaperList.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy and must not be reused by a new one.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onStart() {
        super.onStart()
        // The check prevents the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }
    override fun onStop() {
        super.onStop()
        // Unregisters on every stop, so ScrollEvent is only handled between onStart and onStop.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Records visibility without calling the superclass.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
    }

    /**
     * Returning false means the base class should not delay loading until the fragment is visible.
     */
    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecommendBinding {
        // Inflates without the container, so the root view's layout params come from the layout
        // itself and not from the parent.
        return FragmentRecommendBinding.inflate(inflater)
    }
}
