/*
 * Shows one category's wallpaper records in a staggered grid that supports pull-to-refresh and
 * load-more. Records come from the shared view model's records stream. observeRecords wraps each
 * record as an adapter item, adds ad slots, a member banner and a top card, then replaces or
 * extends the adapter. The first batch starts in lazyInit, sometimes after the member banner or a
 * two-second delay. Later batches come from the load-more footer or from onItemCountChanged when
 * few records remain below the clicked position. The refreshing and loadingMore flags tie each
 * request to the footer or header state that observeRecords later finishes.
 */
package com.wk.wallpaper.realpage.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wk.wallpaper.databinding.FragmentHomeSecInnerBinding
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.common.base.services.IUserService
import unnamed.AdEnabledChecker
import unnamed.Logger
import unnamed.AppSettings
import unnamed.WallpaperConfig
import unnamed.EventTracker
import unnamed.LoadRequests
import unnamed.LocalStore
import unnamed.PaperItemListener
import unnamed.ListUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ScrollEvent
import unnamed.ServiceLocator
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TopCardState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 二级主页列表Fragment（懒加载）
 * 负责展示单个分类下的壁纸数据，支持下拉刷新、上拉加载更多
 */
class LazyHomeSecInnerFrg : AbstractFragment<FragmentHomeSecInnerBinding>() {

    companion object {
        /**
         * Builds the fragment with its four arguments; initArguments reads them back and throws
         * NullPointerException when the fragment has no arguments at all.
         */
        fun newInstance(
            categoryId: Int,
            tabType: Int,
            sourceType: Int,
            pageFrom: String
        ): LazyHomeSecInnerFrg {
            val fragment = LazyHomeSecInnerFrg()
            fragment.arguments = Bundle().apply {
                putInt(StringDecoder.decode(""), categoryId)
                putInt(StringDecoder.decode(""), tabType)
                putInt(StringDecoder.decode(""), sourceType)
                putString(StringDecoder.decode(""), pageFrom)
            }
            return fragment
        }

        /**
         * 带新用户标记的工厂方法
         */
        fun newInstance(
            categoryId: Int,
            tabType: Int,
            sourceType: Int,
            pageFrom: String,
            fromNewUser: Boolean
        ): LazyHomeSecInnerFrg {
            val fragment = LazyHomeSecInnerFrg()
            fragment.arguments = Bundle().apply {
                putInt(StringDecoder.decode(""), categoryId)
                putInt(StringDecoder.decode(""), tabType)
                putInt(StringDecoder.decode(""), sourceType)
                putString(StringDecoder.decode(""), pageFrom)
                // Only this overload stores the new-user flag; with the other overload
                // initArguments reads its default of false.
                putBoolean(StringDecoder.decode(""), fromNewUser)
            }
            return fragment
        }
    }

    /** 分类 ID */
    var categoryId = 0
    /** 列表类型 */
    var tabType = 0
    /** 来源类型 */
    var sourceType = 0
    /** 页面来源标记 */
    var pageFrom = ""
    /** 新用户标记，为 true 时不插入广告、不上报部分点击事件 */
    var fromNewUser = false

    /** 上次可见的 item 位置，避免重复上报曝光 */
    private var lastVisiblePositions: IntArray? = null

    /**
     * pageSize is the size of the first batch (offset 0) and NUMBER the size of each later batch;
     * observeRecords compares batch sizes against both to decide the last-item ad slot.
     */
    var pageSize = 12
    /**
     * Value written into viewModel.pageIndex on every first-page request, so paging restarts from
     * here.
     */
    private val pageNumber = 1
    var NUMBER = 16
    /** 入口类型，由本地配置决定 */
    var entranceType = if (LocalStore.getBoolean(StringDecoder.decode("")) || LocalStore.getInt(StringDecoder.decode("")) > 1) 1 else 2

    /**
     * Lazy because requireActivity() only works once the fragment is attached; the first access is
     * in setupRecycler.
     */
    private val middlePaperAdapter: MiddlePaperAdapter by lazy {
        MiddlePaperAdapter(requireActivity(), 1)
    }

    /** 本地缓存的海报数据 */
    private var cachedPosterData: ArrayList<HomePosterBean> = ArrayList()

    /**
     * Written by setUserVisibleHint and scrollToTop gates getScrollEvent.
     */
    var visibleToUser = false
    var scrollToTop = false

    private lateinit var layoutManager: PaperStaggeredGridLayoutManager
    private lateinit var viewModel: WallPaperCommonViewModel

    /** 会员 Banner 数据 */
    private var vipBannerData: WallPaperVipBannerBean? = null
    /**
     * Guard that makes checkUserInfo run its body at most once per fragment instance.
     */
    var userInfoFetched = false
    /** 最近一次记录的列表位置 */
    var lastShownCount = 0
    /** 最近一次滚动的纵向偏移 */
    var scrollDistance = 0
    /** 首批数据请求标记 */
    private var isFirstPage = true

    /**
     * The view model must exist before setupRecycler, whose item callbacks read
     * viewModel.pageIndex. Binding is used by both setup calls, so this must run after the view is
     * inflated.
     */
    override fun initArguments() {
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
        ).get(WallPaperCommonViewModel::class.java)
        // Bundle.getInt returns 0 for a missing key, so the elvis throw only fires when arguments
        // itself is null.
        tabType = arguments?.getInt(StringDecoder.decode("")) ?: throw NullPointerException()
        categoryId = arguments?.getInt(StringDecoder.decode("")) ?: throw NullPointerException()
        sourceType = arguments?.getInt(StringDecoder.decode("")) ?: throw NullPointerException()
        pageFrom = arguments?.getString(StringDecoder.decode("")) ?: throw NullPointerException()
        fromNewUser = arguments?.getBoolean(StringDecoder.decode(""), false) ?: throw NullPointerException()
        if (tabType == 10) // 该列表类型固定入口类型为 2
            entranceType = 2
        // Set once and never cleared here, so every ScrollEvent received while registered scrolls
        // the list to the top.
        scrollToTop = true
        // The recycler is configured before the refresh layout, and both run before lazyInit
        // starts any request.
        setupRecycler()
        setupRefresh()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeSecInnerBinding {
        return FragmentHomeSecInnerBinding.inflate(inflater)
    }

    override fun useCache() = false

    /**
     * Loads cached posters first, then subscribes to records with the view lifecycle so callbacks
     * stop when the view is destroyed.
     */
    override fun lazyInit() {
        loadCachedPosters()
        viewModel.records.observe(viewLifecycleOwner) { data ->
            observeRecords(viewModel, data)
        }
        // True only when tabType is 11, sourceType is 2 or 3, and pageFrom differs from the
        // decoded value; for example sourceType 1 or 4 never takes the delayed path.
        val shouldRetry = sourceType != 1 && pageFrom != StringDecoder.decode("") && tabType == 11 && 1 <= sourceType && sourceType < 4
        if (shouldRetry) {
            // The delayed path skips the immediate load; retryLoad then runs the same first-page
            // logic two seconds later.
            ThreadHelper.postToMainDelayed({ retryLoad() }, 2000L)
            return
        }
        loadFirstPageData()
    }

    /**
     * 从SP加载海报数据缓存
     */
    private fun loadCachedPosters() {
        val json = LocalStore.getString(StringDecoder.decode(""))
        // Replaces the poster list only when the parsed list has entries, so an empty or
        // unparsable cache keeps the previous contents.
        val cachedList = JSON.parseArray(json, HomePosterBean::class.java)
        if (!cachedList.isNullOrEmpty()) {
            cachedPosterData.clear()
            cachedPosterData.addAll(cachedList)
        }
    }

    /**
     * Only records the flag; nothing here triggers loading on visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.visibleToUser = isVisibleToUser
    }

    override fun onDestroyView() {
        // Detached before super so the listener added in setupRecycler does not outlive the view.
        binding.rvGridPaperList.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered guard keeps a second onStart from registering the same subscriber
        // twice; onStop unregisters it again.
        if (!EventBus.getDefault().isRegistered(this@LazyHomeSecInnerFrg)) {
            EventBus.getDefault().register(this@LazyHomeSecInnerFrg)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this@LazyHomeSecInnerFrg)
    }

    /** 滚动监听：停止时上报曝光并控制回到顶部按钮 */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Idle state: report exposure, resume loading, log direction and toggle the back-to-top
        // button. Any other state pauses loading, so images load only while the list is at rest.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动停止
                // Skips all work once the fragment is detached or the list has left the window,
                // since binding and activity may no longer be usable.
                if (activity == null || !binding.rvGridPaperList.isAttachedToWindow) return

                logVisibleItems(recyclerView)

                LoadRequests.of(this@LazyHomeSecInnerFrg).resume()
                if (!binding.rvGridPaperList.canScrollVertically(1)) { // 滚动到底部
                    binding.rvGridPaperList.stopScroll()
                }

                // scrollDistance holds only the dy of the last onScrolled call. Positive means the
                // last movement went toward later items, negative toward earlier ones, and zero
                // logs nothing.
                if (scrollDistance > 0) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + tabType)
                    MmkvStorage.putInteger(StringDecoder.decode(""), 1)
                    if (!fromNewUser) {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                } else if (scrollDistance < 0) {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + tabType)
                    if (!fromNewUser) EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                }

                // At the top the back-to-top button is hidden and 2 is stored under the same kind
                // of key that a downward scroll sets to 1.
                if (!recyclerView.canScrollVertically(-1)) { // 滚动到顶部
                    MmkvStorage.putInteger(StringDecoder.decode(""), 2)
                    binding.tvFloatBtn.visibility = View.GONE
                } else {
                    if (binding.tvFloatBtn.visibility != View.VISIBLE) binding.tvFloatBtn.visibility = View.VISIBLE
                }

            } else { // 滚动中
                LoadRequests.of(this@LazyHomeSecInnerFrg).pause()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Overwritten on every scroll frame, so only the final frame's direction is seen when
            // the scroll settles.
            scrollDistance = dy
        }
    }

    /**
     * 配置 RecyclerView：列数、item 点击事件、布局管理器
     */
    private fun setupRecycler() {
        // Defaults to two columns at 300dp item width. Either three-column switch changes this to
        // three columns at 195dp, and the global switch applies regardless of tabType.
        var columns = 2
        var itemWidth = resources.getDimension(R.dimen.base_dp_300).toInt()

        if (AppSettings.useThreeColumnsForFirstTab() && tabType == 1) {
            itemWidth = resources.getDimension(R.dimen.base_dp_195).toInt()
            columns = 3
        }
        if (AppSettings.useThreeColumns()) {
            columns = 3
            itemWidth = resources.getDimension(R.dimen.base_dp_195).toInt()
        }
        // The adapter needs the item width before items are bound.
        middlePaperAdapter.setItemWidth(itemWidth)
        middlePaperAdapter.setCallback(object : PaperItemListener {
            override fun onAdShow() {}
            override fun onAdClick() {}
            override fun onAdClose() {}

            /** 海报点击：跳转至对应页面 */
            override fun onPosterClick(position: Int, data: HomePosterBean) {
                // The poster's protocol string is parsed as a URI and handed to ARouter as-is.
                ARouter.getInstance().build(Uri.parse(data.protocol)).navigation()
            }

            override fun onRecordClick(position: Int, data: WallPaperSourceBean.RecordsBean) {
                super.onRecordClick(position, data)
                // The clicked adapter position becomes the reference point for preloading the next
                // batch.
                onItemCountChanged(position)
            }

            override fun onRecordLongClick(bean: WallPaperSourceBean.RecordsBean) {
                super.onRecordLongClick(bean)
            }

            /**
             * 壁纸列表项点击：整理预览列表并跳转预览页面
             */
            override fun onRecordAction(position: Int, data: WallPaperSourceBean.RecordsBean) {
                // datas collects every record item (view types 2 and 3, type 3 being a record
                // followed by an ad slot). pos is shifted down once for each non-record item at or
                // before the click. Example: items [7, 2, 2, 12, 2] and a click on 4 give pos 2
                // and three records.
                val datas = ArrayList<WallPaperSourceBean.RecordsBean>()
                var pos = position
                middlePaperAdapter.getItems().forEachIndexed { index: Int, adapterData ->
                    if (position >= index && adapterData.getViewType() != 2 && adapterData.getViewType() != 3) pos -= 1
                    if (adapterData.getViewType() == 2 || adapterData.getViewType() == 3) datas.add(adapterData.getData() as WallPaperSourceBean.RecordsBean)
                }
                // The preview list is set to all records first; the branches below may replace it
                // with a single item or a filtered copy.
                ListUtil.setPreviewList(datas)

                // Lists with tabType 10 go to the single-item route with the full record list.
                // Other lists go to the paged preview route unless the clicked record itself has
                // type 10.
                if (tabType != 10) {
                    // 点击条目 type 为 10 时单独预览
                    if (data.type == 10) {
                        ListUtil.setPreviewList(arrayListOf(data))
                        ARouter
                            .getInstance()
                            .build(StringDecoder.decode(""))
                            .withString(StringDecoder.decode(""), data.id.toString())
                            .withString(StringDecoder.decode(""), if (data.isLocalData) data.categoryId else categoryId.toString())
                            .withInt(StringDecoder.decode(""), if (data.isLocalData) data.type else tabType)
                            .withInt(StringDecoder.decode(""), 0)
                            .withInt(StringDecoder.decode(""), 0)
                            .withInt(StringDecoder.decode(""), 3)
                            .withBoolean(StringDecoder.decode(""), data.isNewUser)
                            .navigation()
                        // Returning here also skips setSourceList at the end, so the source list
                        // keeps its previous value for this route.
                        return
                    }

                    // 列表中存在 type 为 10 的条目时，从预览列表中移除首个该条目并修正位置
                    var cursor = 0
                    // Scans for the first record with type 10; cursor ends at its index, or at
                    // datas.size when there is none.
                    var videoExist = false
                    for (rec in datas) {
                        if (rec.type == 10) {
                            videoExist = true
                            break
                        }
                        cursor++
                    }
                    // Only that first type-10 record is removed from a copy for the preview list;
                    // datas itself stays whole for setSourceList. Example: types [1, 10, 1, 1]
                    // with pos 3 give a three-item preview and pos 2.
                    if (videoExist) {
                        val filtered = ArrayList<WallPaperSourceBean.RecordsBean>()
                        filtered.addAll(datas)
                        filtered.removeAt(cursor)
                        ListUtil.setPreviewList(filtered)
                        if (pos > cursor) pos--
                    }
                    ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), categoryId.toString())
                        .withInt(StringDecoder.decode(""), viewModel.pageIndex - 1)
                        .withInt(StringDecoder.decode(""), pos)
                        .withInt(StringDecoder.decode(""), 1)
                        .withInt(StringDecoder.decode(""), tabType)
                        .withInt(StringDecoder.decode(""), 1)
                        .withInt(StringDecoder.decode(""), 1)
                        .withInt(StringDecoder.decode(""), if (tabType == 1) 21 else 22)
                        .withBoolean(StringDecoder.decode(""), fromNewUser)
                        .navigation()
                } else {
                    ARouter
                        .getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), data.id.toString())
                        .withString(StringDecoder.decode(""), categoryId.toString())
                        .withInt(StringDecoder.decode(""), tabType)
                        .withInt(StringDecoder.decode(""), viewModel.pageIndex - 1)
                        .withInt(StringDecoder.decode(""), pos)
                        .withInt(StringDecoder.decode(""), 3)
                        .withBoolean(StringDecoder.decode(""), data.isNewUser)
                        .navigation()
                }
                // Reached from both navigation branches that did not return, always with the
                // unfiltered record list.
                ListUtil.setSourceList(datas)
            }
        })
        val layoutManagerParam = binding.rvGridPaperList
        val gridLayoutManager = PaperStaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL, layoutManagerParam)
        layoutManager = gridLayoutManager
        // A large view cache keeps bound items alive when scrolling back; the decoration and
        // layout manager are attached before the adapter.
        binding.rvGridPaperList.setItemViewCacheSize(500)
        binding.rvGridPaperList.addItemDecoration(HomeItemDecoration())
        binding.rvGridPaperList.layoutManager = layoutManager
        binding.rvGridPaperList.adapter = middlePaperAdapter

        // Hides itself right away and jumps without animation to position 0; the click is tracked
        // unless the user is marked new.
        binding.tvFloatBtn.setOnClickListener {
            binding.tvFloatBtn.visibility = View.GONE
            binding.rvGridPaperList.scrollToPosition(0)
            if (!fromNewUser) EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // Removed again in onDestroyView.
        binding.rvGridPaperList.addOnScrollListener(scrollListener)
    }

    /**
     * 配置 SmartRefreshLayout：下拉刷新、上拉加载更多
     */
    private fun setupRefresh() {
        // Removes the refresh layout's top margin only for sourceType 1 with tabType 1.
        if (sourceType == 1 && tabType == 1) (binding.smartFresh.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
        binding.smartFresh.setEnableLoadMore(true)
        binding.smartFresh.setEnableFooterTranslationContent(true)
        binding.smartFresh.setEnableNestedScroll(true)
        binding.smartFresh.setRefreshHeader(CusRefreshLayout(context))
        binding.smartFresh.setRefreshFooter(CusLoadMoreLayout(context))
        // Both listeners only start requests; the header and footer are finished in observeRecords
        // according to the refreshing and loadingMore flags.
        binding.smartFresh.setOnLoadMoreListener { loadMoreRecords(it) }
        binding.smartFresh.setOnRefreshListener { refreshRecords(it) }
    }

    /**
     * 下拉刷新回调
     */
    private fun refreshRecords(refreshLayout: RefreshLayout) {
        // Refresh stores a flag and forces entranceType to 1 for this and all later requests from
        // this fragment.
        LocalStore.putBoolean(StringDecoder.decode(""), true)
        entranceType = 1
        when (tabType) {
            1 -> {
                StringDecoder.decode("")
            }
            2 -> {
                StringDecoder.decode("")
            }
            10 -> {
                StringDecoder.decode("")
            }
            11 -> {
                StringDecoder.decode("")
            }
        }
        // A refresh always reloads from offset 0; the VIP banner is not fetched again here.
        requestFirstPage()
    }

    /** 延迟重试加载 */
    private fun retryLoad() {
        loadFirstPageData()
    }

    /** 上拉加载更多回调 */
    private fun loadMoreRecords(refreshLayout: RefreshLayout) {
        // Unlike onItemCountChanged, there is no loadingMore guard here, so a footer pull always
        // sends a request.
        loadingMore = true
        // The offset counts every record item (types 2 and 3) already in the adapter, so inserted
        // ads, banners and top cards don't shift paging. Example: 12 records plus 2 ad slots give
        // offset 12.
        viewModel.loadRecords(
            categoryId,
            middlePaperAdapter.getItems().filter { it.getViewType() == 2 || it.getViewType() == 3 }.size,
            NUMBER,
            tabType,
            pageFrom,
            entranceType
        )
    }

    /** 加载会员 Banner 数据，获取后请求首批壁纸数据 */
    private fun loadVipBanner() {
        // Observer bound to the fragment lifecycle; every emission stores the banner and restarts
        // the first-page request.
        viewModel.vipBanner.observe(this) { data ->
            vipBannerData = data
            requestFirstPage()
        }
        viewModel.loadVipBanner()
    }

    /**
     * 请求首次加载的壁纸数据
     */
    private fun loadFirstPageData() {
        // The member banner is loaded first only when ads are allowed, pageFrom matches and
        // tabType is 11. A banner already in memory skips the fetch.
        if (WallpaperConfig.isAdAllowed() && pageFrom == StringDecoder.decode("") && tabType == 11) {
            if (vipBannerData == null) {
                loadVipBanner()
            } else {
                requestFirstPage()
            }
        } else {
            requestFirstPage()
        }
    }

    /**
     * 检查用户信息（仅执行一次）
     */
    private fun checkUserInfo() {
        // Set before any lookup, so a second call returns early even if the first one found no
        // user info.
        if (userInfoFetched) return
        userInfoFetched = true
        val userService = ServiceLocator.get(IUserService::class.java)
        val userInfo = userService.wxUserInfo
        if (userInfo != null) {
            TimeUtils.isToday(userInfo.ctime)
        }
    }

    /**
     * 上报首个完全可见的壁纸条目曝光
     */
    private fun logVisibleItems(recyclerView: RecyclerView) {
        try {
            // Returns one position per span: the first fully visible item in each column, or -1
            // where a column has none.
            val positions = (recyclerView.layoutManager as PaperStaggeredGridLayoutManager?)?.findFirstCompletelyVisibleItemPositions(null)
            if (positions == null || positions.isEmpty()) return
            for (position in positions) {
                // An item is reported only when its position is valid and absent from the previous
                // idle check. Example: [0, 1] then [4, 5] reports all four; [4, 5] then [4, 6]
                // reports only 6.
                if (position != -1 && lastVisiblePositions?.contains(position) != true) {
                    val pos = position
                    val item = recyclerView.findViewHolderForLayoutPosition(pos)
                    // Only record holders are reported; ad, banner and top-card rows are skipped
                    // by this check.
                    if (item is ListItemHolder) {
                        val logTag = StringDecoder.decode("")
                        val message = StringDecoder.decode("") + JSON.toJSONString(middlePaperAdapter.getItems()[pos].getData())
                        // Positions are layout positions used directly as adapter-item indices.
                        // Any cast or index failure ends in the catch block below.
                        val record = middlePaperAdapter.getItems()[pos].getData() as WallPaperSourceBean.RecordsBean
                        EventTracker.trackItemShow(StringDecoder.decode(""), record.sourceId, record.id)
                    }
                }
            }
            // Stored after the loop, so the next idle check compares against this check's
            // positions.
            lastVisiblePositions = positions
        } catch (e: Exception) {
            val logTag = StringDecoder.decode("")
            Logger.debug(logTag, StringDecoder.decode("") + e.message)
        }
    }

    /** 记录当前位置，剩余壁纸条目不足时预加载下一页 */
    fun onItemCountChanged(position: Int) {
        // Remembered so that observeRecords can recheck the threshold with the same position after
        // each batch arrives.
        lastShownCount = position
        // Counts only plain record items (type 2); records marked as ad carriers (type 3) are not
        // included here.
        val adapterCount = middlePaperAdapter.getItems().filter { it.getViewType() == 2 }.size
        val threshold = adapterCount - position
        // Example: 10 plain records and position 5 leave 5 below the click, under 16, so the next
        // batch is requested.
        if (threshold < NUMBER) { // 距离底部不足 NUMBER 条时预加载
            // Skips the request while one is already pending; the flag is cleared in
            // observeRecords.
            if (loadingMore) return
            loadingMore = true
            viewModel.loadRecords(
                categoryId,
                middlePaperAdapter.getItems().filter { it.getViewType() == 2 || it.getViewType() == 3 }.size,
                NUMBER,
                tabType,
                pageFrom,
                entranceType
            )
        }
    }

    /** 请求首批数据 */
    private fun requestFirstPage() {
        // Marks the request so observeRecords finishes the refresh header, then resets pageIndex
        // to 1 and loads pageSize items from offset 0.
        refreshing = true
        viewModel.pageIndex = pageNumber
        isFirstPage = true
        viewModel.loadRecords(categoryId, 0, pageSize, tabType, pageFrom, entranceType)
    }

    /**
     * 处理列表数据回调：更新 RecyclerView 数据源、插入广告位、结束刷新/加载状态
     */
    private fun observeRecords(
        viewModel: WallPaperCommonViewModel,
        dataList: List<WallPaperSourceBean.RecordsBean>?
    ) {
        // A null list ends both header and footer. The empty view appears only when the adapter
        // has no items, so a failed load-more keeps the current list.
        if (dataList == null) {
            refreshing = false
            binding.smartFresh.finishRefresh()
            loadingMore = false
            binding.smartFresh.finishLoadMore()
            returnTransition
            if (middlePaperAdapter.getItems().isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            }
            return
        }
        requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
        // pageIndex 2 marks the first batch here: the poster cache is reloaded and the adapter
        // contents are replaced below.
        if (viewModel.pageIndex == 2) {
            loadCachedPosters()
        }
        // 将数据包装为 AdapterData 并设置视图类型
        val records = ArrayList<AdapterData<Any>>()
        // Every record starts as view type 2; selected ones become type 3 below.
        dataList.forEach { bean ->
            val adapterData = AdapterData<Any>()
            adapterData.setData(bean)
            adapterData.setViewType(2)
            records.add(adapterData)
        }
        // 广告插入位置：首批第 4 项及末项，之后每 8 条一次及整页末项
        if (AdEnabledChecker.isAdClosed() || fromNewUser) {
            // 广告关闭或新用户时不插广告
        } else {
            // The loop walks a copy so inserting into records does not change the indices it
            // visits. Both lists share the same item objects, so setViewType(3) applies in records
            // too.
            val recordsCopy = ArrayList<AdapterData<Any>>()
            recordsCopy.addAll(records)
            // First batch: index 3, plus the last index when the batch is exactly pageSize. Later
            // batches: every eighth index, plus the last index when the batch is exactly NUMBER.
            // Example: 12 first-batch records become 14 items, and 16 later records become 18.
            recordsCopy.forEachIndexed { index, _ ->
                if ((viewModel.pageIndex == 2 && index == 3) ||
                    (viewModel.pageIndex > 2 && (index + 1) % 8 == 0) ||
                    (viewModel.pageIndex == 2 && index == recordsCopy.size - 1 && recordsCopy.size == pageSize) ||
                    (viewModel.pageIndex > 2 && index == recordsCopy.size - 1 && recordsCopy.size == NUMBER)
                ) {
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + index)
                    val adapterData = recordsCopy[index]
                    adapterData.setViewType(3)
                    adapterData.setAdPosition(
                        if (index == 3) (if (tabType == 2) StringDecoder.decode("") else StringDecoder.decode(""))
                        else (if (tabType == 2) StringDecoder.decode("") else StringDecoder.decode(""))
                    )
                    // Each marked record gets a type 12 item right after it, carrying a string
                    // that depends on whether it is the index-3 slot.
                    val backupAdData = AdapterData<Any>()
                    backupAdData.setViewType(12)
                    if (index == 3) {
                        backupAdData.setData(StringDecoder.decode(""))
                    } else {
                        backupAdData.setData(StringDecoder.decode(""))
                    }
                    // The last record's item is appended, because index + 1 would equal the
                    // current size only before earlier insertions.
                    if (index == recordsCopy.size - 1) {
                        records.add(backupAdData)
                    } else {
                        records.add(index + 1, backupAdData)
                    }
                }
            }
        }
        // Banner and top card are inserted at index 0 in turn, so the top card ends up above the
        // member banner.
        if (viewModel.pageIndex == 2) {
            if (vipBannerData != null) {
                // 设置会员Banner
                val vipAdapterData = AdapterData<Any>()
                vipAdapterData.setData(vipBannerData)
                vipAdapterData.setViewType(5)
                records.add(0, vipAdapterData)
            }

            // The top card appears only on the first batch of tabType 1 with sourceType 1, for
            // users not marked new, when the setting is on or the card is not hidden.
            if (tabType == 1 && sourceType == 1 && !fromNewUser && (AppSettings.isTopCardEnabled() || !TopCardState.isHidden()))
            {
                val launchAdapterData = AdapterData<Any>()
                launchAdapterData.setViewType(7)
                records.add(0, launchAdapterData)
            }
            // The first batch replaces everything; later batches are appended after the existing
            // items.
            middlePaperAdapter.replaceItems(records)
        } else {
            middlePaperAdapter.addItems(records)
        }
        // For this pageFrom and tabType 11, the full list of plain records (type 2 only, ad
        // carriers excluded) is republished after every batch.
        if (pageFrom == StringDecoder.decode("") && tabType == 11) {
            val dataList = ArrayList<WallPaperSourceBean.RecordsBean>()
            for (record in middlePaperAdapter.getItems()) {
                if (record.getViewType() == 2) dataList.add(record.getData() as WallPaperSourceBean.RecordsBean)
            }
            ListUtil.setRecords(dataList)
        }
        // Only the request type that set its flag gets its header or footer finished.
        if (refreshing) {
            refreshing = false
            binding.smartFresh.finishRefresh()
        }
        if (loadingMore) {
            loadingMore = false
            // An empty load-more result sets the footer to no-more-data and returns before the
            // preload check, which ends the chain of automatic requests.
            if (dataList.isEmpty()) {
                binding.smartFresh.finishLoadMoreWithNoMoreData()
                return
            } else {
                binding.smartFresh.finishLoadMore()
            }
        }
        // Rechecks the last clicked position against the new item count; this can start another
        // batch when it is still within NUMBER of the end.
        onItemCountChanged(lastShownCount)
    }


    /** 下拉刷新标记 */
    var refreshing = false
    /** 上拉加载更多标记，防止重复请求 */
    var loadingMore = false

    /**
     * Delivered on the main thread while the fragment is between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun getScrollEvent(event: ScrollEvent) {
        if (scrollToTop)
            binding.rvGridPaperList.scrollToPosition(0)
    }
}
