/*
 * Shows one wallpaper category as a three-column staggered grid, loading records page by page
 * through WallPaperCommonViewModel and opening a preview or detail screen when an item is tapped.
 * readArguments reads the category, type and charge mode, then builds the list and the refresh
 * layout. initData observes viewModel.records and starts the first request. Each batch is wrapped
 * as viewType 2 items, sometimes interleaved with viewType 3 entries, and then replaces or extends
 * the adapter. Binding callbacks, the footer and pull-to-refresh all call loadRecords, guarded by
 * the refreshing and loadingMore flags, while scroll state drives image-request pausing, exposure
 * tracking and a back-to-top button.
 */
package com.quavetix.wallpaper.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeSecInnerBinding
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.common.base.services.IUserService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ListUtil
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.PosterClickListener
import unnamed.ScrollEvent
import unnamed.AdEnabledChecker
import unnamed.ServiceLoader
import unnamed.ThreadUtils2

/**
 * Create it through newInstance or newInstanceNoCharge, because readArguments dereferences the
 * arguments bundle with !! and throws when the bundle is absent.
 */
class FakeHomeSecInnerFragment : AbstractFragment<FragmentFakeHomeSecInnerBinding>() {

    /** 壁纸ID */
    var paperId = 0

    /** 当前最后一个item位置 */
    var lastPosition = 0


    /** 壁纸类型，4D:10 */
    var type = 0

    /** 请求中 */
    var requesting = false

    /** 下拉刷新 */
    var refreshing = false
    var userVisible = false

    var categoryIndex = 0

    private lateinit var staggeredLayoutManager: PaperStaggeredGridLayoutManager
    /**
     * Set in readArguments; while true, every ScrollEvent received from EventBus scrolls the grid
     * back to position 0.
     */
    var scrollToTopPending = false
    /**
     * Prevents overlapping append requests: checkLoadMore and the footer listener set it before
     * calling loadRecords, and the records observer clears it.
     */
    var loadingMore = false
    private var vipBanner: WallPaperVipBannerBean? = null
    /**
     * Vertical delta from the most recent onScrolled call; on idle its sign tells which way the
     * last scroll went.
     */
    var scrollDy = 0
    /**
     * When true, page-click tracking is skipped and no viewType 3 entries are inserted; it is also
     * forwarded to the detail screen.
     */
    var charge = false
    private var loadMoreEnabled = true

    /**
     * Built lazily with requireActivity, so the first access must happen while the fragment is
     * attached.
     */
    private val adapter: MiddlePaperAdapter by lazy {
        MiddlePaperAdapter(
            requireActivity(), fromPage = 1
        )
    }

    private val viewModel: WallPaperCommonViewModel by viewModels()

    private val posters: ArrayList<HomePosterBean> = arrayListOf()
    var categoryName = ""

    /**
     * Starts at 2 only when no pull-to-refresh has ever completed and the stored cold-launch count
     * is at most 1; otherwise it is 1. A pull-to-refresh switches it to 1 for good.
     */
    var loadType = if (!MmkvStorage.getBoolean("HAS_WALLPAPER_REFRESH_COMPLETED") &&
        MmkvStorage.getInt("wukong_cold_launch_times") <= 1
    ) {
        2
    } else {
        1
    }

    /**
     * pageSize is used for full reloads; loadPageSize is used for appends and as the nearness
     * threshold in checkLoadMore.
     */
    var pageSize = 17
    var loadPageSize = 21//每次加载多少个

    /**
     * Resets viewModel.pageIndex to 1 and asks for pageSize records, passing the current count of
     * viewType 2 items as the second argument; the observer treats the resulting pageIndex of 2 as
     * a fresh page and replaces the adapter contents.
     */
    private fun requestPageData() {
        refreshing = true
        viewModel.pageIndex = 1
        loadMoreEnabled = true
        viewModel.loadRecords(paperId, adapter.items.filter {
            it.viewType == 2
        }.size, pageSize, type, categoryName, loadType)
    }

    private fun checkUserLoginDay() {
        if (requesting) {
            return
        }
        requesting = true
        (ServiceLoader.getService(IUserService::class.java)).getWxUserInfo()?.let {
            TimeUtils.isToday(it.ctime)
        }
    }

    /**
     * Replaces posters with the array parsed from KEY_CACHE_CHOSEN_DATA; a null or empty result
     * leaves the current list as it is.
     */
    private fun loadCachedPosters() {
        val cache = JSON.parseArray(
            MmkvStorage.getString("KEY_CACHE_CHOSEN_DATA"),
            HomePosterBean::class.java
        )
        if (!cache.isNullOrEmpty()) {
            posters.clear()
            posters.addAll(cache)
        }
    }

    companion object {
        fun newInstance(
            id: Int,
            type: Int,
            categoryIndex: Int,
            categoryName: String,
            isCharge: Boolean
        ): FakeHomeSecInnerFragment {
            val fragment = FakeHomeSecInnerFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putInt("type", type)
            args.putInt("categoryIndex", categoryIndex)
            args.putString("categoryName", categoryName)
            args.putBoolean("isCharge", isCharge)
            fragment.arguments = args
            return fragment
        }

        /**
         * Leaves out isCharge, so readArguments falls back to false and charge stays off.
         */
        fun newInstanceNoCharge(
            id: Int,
            type: Int,
            categoryIndex: Int,
            categoryName: String
        ): FakeHomeSecInnerFragment {
            val fragment = FakeHomeSecInnerFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putInt("type", type)
            args.putInt("categoryIndex", categoryIndex)
            args.putString("categoryName", categoryName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Single last-reported position shared by all spans; -1 means nothing has been reported yet.
     */
    private var lastExposedPosition = -1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Idle can arrive after the fragment has detached or its list has left the
                    // window; both checks return before binding is touched.
                    if (activity == null) {
                        return
                    }
                    if (!binding.rvGridPaperList.isAttachedToWindow) {
                        return
                    }
                    reportExposure(recyclerView)
                    // Image loading is paused in every non-idle state and resumed here, so
                    // thumbnails only load once scrolling stops.
                    ImageLoader.with(this@FakeHomeSecInnerFragment).resumeRequests()
                    if (!binding.rvGridPaperList.canScrollVertically(1)) {
                        binding.rvGridPaperList.stopScroll()
                    }
                    if (scrollDy > 0) {
                        Logger.info("wallpaper", "停止往上滑===$type")
                        EventBus2.trackGuide("mainPacketGuide", 1)
                        if (!charge) {
                            EventTracker.trackPageClick("首页", "上滑")
                        }
                    } else if (scrollDy < 0) {
                        Logger.info("wallpaper", "停止往下拉===$type")
                        if (!charge) {
                            EventTracker.trackPageClick("首页", "下滑")
                        }
                    }

                    // canScrollVertically(-1) is false only at the top, where the back-to-top
                    // button is hidden; anywhere else it is shown.
                    if (!recyclerView.canScrollVertically(-1)) {
                        EventBus2.trackGuide("mainPacketGuide", 2) // 到顶了
                        binding.tvFloatBtn.visibility = View.GONE
                    } else {
                        if (binding.tvFloatBtn.isVisible.not()) binding.tvFloatBtn.visibility = View.VISIBLE
                    }
                }

                else -> {
                    ImageLoader.with(this@FakeHomeSecInnerFragment).pauseRequests()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollDy = dy
        }
    }

    // 曝光埋点
    private fun reportExposure(view: RecyclerView) {
        try {
            // The staggered manager returns one position per span, so with three spans this is an
            // array of three, with -1 for a span that has no fully visible item.
            val values = (view.layoutManager as PaperStaggeredGridLayoutManager?)?.findFirstCompletelyVisibleItemPositions(
                null
            )
            if (values != null && values.isNotEmpty()) {
                for (value in values) {
                    if (value == -1) {
                        continue
                    }
                    // Because only the last reported value is kept, spans [6, 7, 8] with
                    // lastExposedPosition 8 report all three positions in turn and leave it at 8.
                    // A position is reported only when its holder is a ListItemHolder.
                    if (lastExposedPosition != value) {
                        lastExposedPosition = value
                        val holder = view.findViewHolderForLayoutPosition(
                            value
                        )
                        if (holder is ListItemHolder) {
                            val dataStr= "数据：${JSON.toJSONString(adapter.items[value].data)}"
                            // Assumes every ListItemHolder position holds a RecordsBean; a failed
                            // cast or a bad index is caught below and only logged.
                            val paperBean = adapter.items[value].data as WallPaperSourceBean.RecordsBean
                            EventTracker.trackWallpaperActivity(
                                "壁纸曝光",
                                paperBean.sourceId,
                                paperBean.id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.debug("萝莉", "曝光埋点崩溃=" + e.message)
        }

    }

    /**
     * Requests more when the record count minus the bound position is below loadPageSize. For
     * example, 38 records with position 20 gives 18 < 21, so it loads; with position 10 it gives
     * 28 and does nothing. loadingMore blocks a second request until the observer clears it.
     */
    fun checkLoadMore(lastPosition: Int) {
        this.lastPosition = lastPosition
        if (adapter.items.filter { it.viewType == 2 }.size - lastPosition < loadPageSize) {
            if (loadingMore) return
            loadingMore = true
            viewModel.loadRecords(paperId, adapter.items.filter {
                it.viewType == 2
            }.size, loadPageSize, type, categoryName, loadType)
        }
    }

    private fun initRefreshLayout() {
        binding.smartFresh.setEnableLoadMore(true)
        binding.smartFresh.setEnableFooterTranslationContent(true)
        binding.smartFresh.setEnableNestedScroll(true)
        binding.smartFresh.run {
            setRefreshHeader(CusRefreshLayout(this@FakeHomeSecInnerFragment.context))
            setRefreshFooter(CusLoadMoreLayout(this@FakeHomeSecInnerFragment.context))
            // The footer uses the same guarded append request as checkLoadMore, so only one of the
            // two can be in flight.
            setOnLoadMoreListener {
                if (loadingMore) return@setOnLoadMoreListener
                loadingMore = true
                viewModel.loadRecords(paperId, adapter.items.filter {
                    it.viewType == 2
                }.size, loadPageSize, type, categoryName, loadType)
            }
            setOnRefreshListener {
                // Recording completion here makes later launches start with loadType 1 as well.
                MmkvStorage.putBoolean("HAS_WALLPAPER_REFRESH_COMPLETED", true)
                loadType = 1
                requestPageData()
            }
        }
    }

    private fun initRecyclerView() {
        adapter.itemWidth = resources.getDimension(R.dimen.base_dp_196).toInt()
        adapter.callback = object : PosterClickListener {
            override fun onHomePosterClick(position: Int, data: HomePosterBean) {
                ARouter.getInstance().build(Uri.parse(data.protocol)).navigation()
            }

            override fun onRecordBind(position: Int, data: WallPaperSourceBean.RecordsBean) {
                super.onRecordBind(position, data)
                // Every record bind checks nearness to the end, so pagination runs ahead of the
                // footer as items are drawn.
                checkLoadMore(position)
            }

            override fun onMoreClick() = Unit
            override fun onAdShow() = Unit
            override fun onAdClick() = Unit

            override fun onRecordSelected(position: Int, data: WallPaperSourceBean.RecordsBean) {
                // Converts the adapter position into an index among records only by subtracting
                // the non-record items at or before it. For [r, r, r, X, r, r] and position 5, one
                // X precedes it, giving 4.
                var innerPosition = position
                val records = arrayListOf<WallPaperSourceBean.RecordsBean>()
                adapter.items.forEachIndexed { index, adapterData ->
                    if (position >= index) {
                        if (adapterData.viewType != 2) {
                            innerPosition--
                        }
                    }
                    if (adapterData.viewType == 2) {
                        records.add(adapterData.data as WallPaperSourceBean.RecordsBean)
                    }
                }

                ListUtil.setList(records)
                if (type == 10) {
                    ARouter.getInstance().build("/wallpaper/preview4dActivity")
                        .withString("id", data.id.toString())
                        .withString("categoryId", paperId.toString())
                        .withInt("wallpaperType", type)
                        .withInt("pageNumber", viewModel.pageIndex - 1)
                        .withInt("lastPagePosition", innerPosition).withInt("style", 3)
                        .withBoolean("newUser", data.isNewUser).navigation()
                } else {
                    // A 4D record tapped from a non-4D list opens alone: the shared list holds
                    // just that item, positions are 0, and the method returns before saveList.
                    if (data.type == 10) {
                        ListUtil.setList(arrayListOf(data))
                        ARouter.getInstance().build("/wallpaper/preview4dActivity")
                            .withString("id", data.id.toString())
                            .withString("categoryId", if (data.isLocalData) data.categoryId else paperId.toString())
                            .withInt("wallpaperType", if (data.isLocalData) data.type else type)
                            .withInt("pageNumber", 0)
                            .withInt("lastPagePosition", 0).withInt("style", 3)
                            .withBoolean("newUser", data.isNewUser).navigation()
                        return
                    } else {
                        // Removes only the first type-10 record from the list handed to the detail
                        // screen and shifts innerPosition down when that record came before it.
                        // For example, removing index 1 with innerPosition 4 gives 3.
                        run breaking@{
                            records.forEachIndexed { index, paperBean ->
                                if (paperBean.type == 10) {
                                    // 列表中有4D壁纸时，去掉它再跳转
                                    val noOTDPapers = arrayListOf<WallPaperSourceBean.RecordsBean>()
                                    noOTDPapers.addAll(records)
                                    noOTDPapers.removeAt(index)
                                    if (innerPosition > index) {
                                        innerPosition -= 1
                                    }
                                    ListUtil.setList(noOTDPapers)
                                    return@breaking
                                }
                            }
                        }
                        // pushType is 21 for type 1 and 22 for every other type.
                        ARouter.getInstance().build("/wallpaper/detailActivity")
                            .withString("paperId", paperId.toString())
                            .withInt("pageNumber", viewModel.pageIndex - 1)
                            .withInt("lastPagePosition", innerPosition).withInt("listType", 1)
                            .withInt("wallpaperType", type).withInt("pageType", 1)
                            .withInt("style", 1).withInt(
                                "pushType",
                                if (type == 1) 21 else 22
                            ).withBoolean("isCharge", charge)
                            .navigation()
                    }
                }
                // Saves the unfiltered records list, including any 4D entry removed above.
                ListUtil.saveList(records)

            }
        }

        staggeredLayoutManager = PaperStaggeredGridLayoutManager(
            3, LinearLayoutManager.VERTICAL, binding.rvGridPaperList
        )
        // A large view cache keeps bound holders around, which also lets
        // findViewHolderForLayoutPosition in reportExposure find off-screen items.
        binding.rvGridPaperList.setItemViewCacheSize(500)
        binding.rvGridPaperList.addItemDecoration(HomeItemDecoration())
        binding.rvGridPaperList.layoutManager = staggeredLayoutManager
        binding.rvGridPaperList.adapter = adapter
        binding.tvFloatBtn.setOnClickListener {
            binding.tvFloatBtn.visibility = View.GONE
            binding.rvGridPaperList.scrollToPosition(0)
            if (!charge) {
                EventTracker.trackPageClick("首页", "回顶部")
            }
        }
        binding.rvGridPaperList.addOnScrollListener(scrollListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(event: ScrollEvent) {
        // Runs on the main thread because it touches the RecyclerView.
        if (scrollToTopPending) binding.rvGridPaperList.scrollToPosition(0)
    }

    private fun reloadPage() {
        requestPageData()
    }

    override fun initData() {
        loadCachedPosters()
        viewModel.records.observe(viewLifecycleOwner) {
            //数据数组的插入策略--以insertIndex为依据
            if (it == null) {
                refreshing = false
                binding.smartFresh.finishRefresh()
                if (loadingMore) {
                    loadingMore = false
                    binding.smartFresh.finishLoadMore()
                }
                returnTransition
                binding.llEmpty.setVisibility(View.VISIBLE)
                return@observe
            }

            binding.llEmpty.setVisibility(View.GONE)

            // pageIndex 2 marks the first page after a reload; the poster cache is re-read only
            // then.
            if (viewModel.pageIndex == 2) {
                loadCachedPosters()
            }

            val resultList = arrayListOf<AdapterData<*>>()
            it.forEach { record ->
                resultList.add(
                    AdapterData<Any>().apply {
                        data = record
                        viewType = 2
                    })
            }
            // With ads enabled or in charge mode, the records go in unmodified.
            if (AdEnabledChecker.isEnabled() || charge) {
            } else {
                val newList = arrayListOf<AdapterData<*>>().apply {
                    addAll(resultList)
                }
                // Iterates over a copy while inserting into resultList, so earlier inserts shift
                // later targets. For a first page of 17 records, entries go in at 3, at 11 (which
                // now sits before original record 10) and at the end, for 20 items. Later pages
                // use indices 7, 15 and the last index.
                newList.forEachIndexed { insertIndex, adapterData ->
                    if ((viewModel.pageIndex == 2 && (insertIndex == 3 || insertIndex > 3 && (insertIndex - 3) % 8 == 0))
                        || ((viewModel.pageIndex > 2) && (insertIndex + 1) % 8 == 0)
                        || (insertIndex == newList.size - 1)
                    ) {
                        Logger.debug("insertIndex", "insertIndex=" + insertIndex)
                        AdapterData<Any>().apply {
                            viewType = 3
                            // adPosition is chosen by type only for types 1, 2, 10 and 11; other
                            // types leave it unset.
                            if (insertIndex == 3) {
                                when (type) {
                                    1 -> adPosition = "60010"
                                    2 -> adPosition = "60016"
                                    10 -> adPosition = "23"
                                    11 -> adPosition = "210"
                                }
                            } else {
                                when (type) {
                                    1 -> adPosition = "60011"
                                    2 -> adPosition = "60017"
                                    10 -> adPosition = "42"
                                    11 -> adPosition = "43"
                                }
                            }
                        }.also {
                            // The last index appends the entry after the final record rather than
                            // before it.
                            if (insertIndex == newList.size - 1) {
                                resultList.add(it)
                            } else {
                                resultList.add(insertIndex, it)
                            }
                        }
                    }
                }
            }
            // Replacing on pageIndex 2 discards everything from the previous load; any other page
            // is appended.
            if (viewModel.pageIndex == 2) {
                adapter.replaceItems(resultList)
            } else {
                adapter.addItems(resultList)
            }
            if (refreshing) {
                refreshing = false
                binding.smartFresh.finishRefresh()
            }
            if (loadingMore) {
                loadingMore = false
                // An empty append ends paging with the no-more-data footer and skips the chained
                // checkLoadMore.
                if (it.size == 0) {
                    binding.smartFresh.finishLoadMoreWithNoMoreData()
                    return@observe
                } else {
                    binding.smartFresh.finishLoadMore()
                }
            }
            // Re-checks from the last bound position, so a short batch can immediately trigger the
            // next request.
            checkLoadMore(lastPosition)
        }
        // Most tabs load at once; type 11 with categoryIndex 2 or 3 waits 2000 ms, since index 1
        // is already taken by the first branch.
        if(categoryIndex == 1 || categoryName == "推荐") {
            reloadPage()
        } else {
            if(categoryIndex in 1..3 && type == 11) {
                ThreadUtils2.postToMainDelayed({ reloadPage() }, 2000)
            } else {
                reloadPage()
            }
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeHomeSecInnerBinding {
        return FragmentFakeHomeSecInnerBinding.inflate(inflater)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun readArguments() {
        // getInt on a missing key yields 0; the !! only throws when arguments itself is null or
        // categoryName is missing.
        type = arguments?.getInt("type")!!
        paperId = arguments?.getInt("id")!!
        categoryIndex = arguments?.getInt("categoryIndex")!!
        categoryName = arguments?.getString("categoryName")!!
        charge = arguments?.getBoolean("isCharge", false)!!
        if (type == 10) {
            loadType = 2
        }
        scrollToTopPending = true
        // Builds the list and the refresh layout here and uses binding, so this must run after the
        // view is inflated and before initData observes records.
        initRecyclerView()
        initRefreshLayout()
    }

    override fun onDestroyView() {
        // Detaches the listener before the view goes away so idle callbacks no longer reach a
        // destroyed binding.
        binding.rvGridPaperList.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids the exception EventBus throws when a subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Only stores the flag in userVisible; super is not called.
        userVisible = isVisibleToUser
    }
}
