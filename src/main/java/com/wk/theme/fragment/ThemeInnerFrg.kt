/*
 * Shows the themes of one category as a two-column staggered grid that grows through
 * pull-to-refresh, pull-up load-more and automatic prefetching near the end of the list. Every
 * fetch goes through this fragment's ThemeViewModel, and each result comes back through the themes
 * observer into onDataChanged. onDataChanged wraps themes as adapter rows and mixes in ad rows
 * unless ads are disabled. It then replaces the list when viewModel.page reads 2 and appends
 * otherwise. The isRefreshing and isLoadingMore flags are set before a fetch and tell
 * onDataChanged which refresh indicator to finish, while a scroll listener pauses image loading
 * during motion and, at rest, posts scroll events and toggles the back-to-top button.
 */
package com.wk.theme.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.theme.R
import com.wk.theme.adapter.ThemeAdapter
import com.wk.theme.databinding.FragmentThemeInnerBinding
import com.wk.theme.model.ThemeViewModel
import com.wk.theme.model.bean.ThemeBean
import com.wk.theme.model.bean.ThemeCategoryBean
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import unnamed.AdEnabledChecker
import unnamed.EventBus2
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.RefreshLayout
import unnamed.StringDecoder

class ThemeInnerFrg : AbstractFragment<FragmentThemeInnerBinding>() {

    lateinit var adapter: ThemeAdapter


    var isRefreshing = false
    var isLoadingMore = false
    /**
     * Views found by getViewById, keyed by id; emptied in onDestroyView so a recreated view never
     * receives views from the old hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Last position passed to loadNextPageIfNeeded, reused by onDataChanged to repeat the prefetch
     * check once new rows arrive.
     */
    var lastPosition: Int = 0

    var layoutManager: PaperStaggeredGridLayoutManager? = null

    // 滚动监听器
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Image requests stay paused for the whole scroll and resume only when the list comes
            // to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滚动停止时恢复图片加载
                if (activity == null || !binding.list.isAttachedToWindow()) {
                    return
                }

                // 恢复图片请求；列表到底时停止滚动
                ImageLoader.with(this@ThemeInnerFrg).resumeRequests()
                val canScroll = binding.list.canScrollVertically(1)
                if (!canScroll) {
                    binding.list.stopScroll()
                }

                // 通过事件总线发送滚动状态
                if (scrollY > 0) {
                    // scrollY holds only the dy of the latest onScrolled call, so event 1 is
                    // posted when the last movement before stopping was downward, not based on a
                    // total offset.
                    EventBus2.post(StringDecoder.decode(""), 1)
                }

                // 更新浮动按钮可见性
                // 当不能再向上滚动时隐藏按钮
                if (!recyclerView.canScrollVertically(-1)) {
                    // 滚动到列表顶部：发送事件并隐藏浮动按钮
                    EventBus2.post(StringDecoder.decode(""), 2)
                    binding.floatButton.visibility = View.GONE
                } else {
                    // 不在顶部，显示浮动按钮
                    if (binding.floatButton.visibility != View.VISIBLE) {
                        binding.floatButton.visibility = View.VISIBLE
                    }
                }
            } else {
                // 滚动过程中暂停图片加载
                ImageLoader.with(this@ThemeInnerFrg).pauseRequests()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // 更新滚动位置状态
            updateScrollY(dy)

        }
    }

    private var scrollY = 0
    var pageSize = 17
    /**
     * Used both as the batch size of every load-more fetch and as the distance from the end that
     * triggers prefetching; the first page asks for pageSize items instead.
     */
    var prefetchThreshold = 21
    // kept in the arguments, so a page the system re-creates gets its category back
    var category: ThemeCategoryBean?
        get() = arguments?.getSerializable("category") as ThemeCategoryBean?
        set(value) {
            // The setter replaces the whole arguments Bundle, dropping any other arguments;
            // newInstance sets it right after construction, before the fragment is added.
            arguments = Bundle().apply { putSerializable("category", value) }
        }

    companion object {
        fun newInstance(category: ThemeCategoryBean): ThemeInnerFrg {
            val fragment = ThemeInnerFrg()
            fragment.category = category
            return fragment
        }
    }


    /**
     * viewModels() scopes the ViewModel to this fragment, so each category page keeps its own page
     * counter and themes data.
     */
    val viewModel by viewModels<ThemeViewModel>()


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemeInnerBinding {
        return FragmentThemeInnerBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // 观察数据变化
        viewModel.themes.observe(this) { result ->
            result?.let {
                onDataChanged(it)
            } ?: run {
                // 加载失败处理
                onDataChanged(null)
            }
        }
        // Starts the first page right after the observer is registered; its result comes back
        // through that observer.
        loadFirstPage()
    }

    override fun initView() {
        initRecyclerView()
        initRefreshLayout()
    }

    /**
     * 初始化RecyclerView和适配器
     */
    private fun initRecyclerView() {
        // 创建瀑布流布局管理器:设置为排列 列数为2，以及排版方向为纵向
        layoutManager = PaperStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, binding.list)

        // 创建适配器
        adapter = ThemeAdapter()

        // 设置RecyclerView
        binding.list.setLayoutManager(layoutManager)
        binding.list.setAdapter(adapter)

        // 设置浮动按钮点击事件 - 滚动到顶部
        binding.floatButton.setOnClickListener {
            // 隐藏浮动按钮
            binding.floatButton.visibility = View.GONE
            // 滚动到顶部
            binding.list.scrollToPosition(0)
        }

        // 添加滚动监听
        binding.list.addOnScrollListener(scrollListener)
    }

    /**
     * 初始化SmartRefreshLayout
     */
    private fun initRefreshLayout() {
        // Both gestures route to methods that set a flag and fetch through the ViewModel; their
        // indicators are stopped later in onDataChanged.
        binding.smartRefresh.apply {


            // 启用加载更多
            setEnableLoadMore(true)

            // 设置内容跟随底部移动
            setEnableFooterTranslationContent(true)

            // 启用嵌套滚动
            setEnableNestedScroll(true)

            // 设置刷新头部
            setRefreshHeader(CusRefreshLayout(this@ThemeInnerFrg.context))

            // 设置加载底部
            setRefreshFooter(CusLoadMoreLayout(this@ThemeInnerFrg.context))

            // 设置加载更多监听
            setOnLoadMoreListener { refreshLayout ->
                onLoadMore(refreshLayout)
            }

            // 设置刷新监听
            setOnRefreshListener { refreshLayout ->
                onRefresh(refreshLayout)
            }

        }

    }

    /**
     * 刷新监听
     */
    private fun onRefresh(refresh: RefreshLayout) {
        // 下拉刷新处理
        loadFirstPage()
    }

    /**
     * 数据变化处理
     */
    private fun onDataChanged(result: List<ThemeBean>?) {
        // A null result is the failure path: both indicators are stopped and the empty view is
        // shown, whereas an empty non-null list hides the empty view.
        if (null == result) {
            isRefreshing = false
            binding.smartRefresh.finishRefresh()
            if (isLoadingMore) {
                isLoadingMore = false
                binding.smartRefresh.finishLoadMore()
            }
            controlEmptyDataVisibility()
            return
        } else {
            (getViewById(R.id.ll_empty) as LinearLayout).visibility = View.GONE

            // Each theme becomes one adapter row of the theme view type; ad rows are inserted
            // among them below.
            val newItems = result.map { theme ->
                AdapterData<Any>().apply {
                    data = theme
                    viewType = ThemeAdapter.themeType()
                }
            }.toMutableList()

            if (!AdEnabledChecker.isAdDisabled()) {
                val ads = newItems.toMutableList()
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + viewModel.page + StringDecoder.decode("") + ads.size)
                // Ads are inserted into newItems while iterating the unchanged copy, so each
                // insert shifts later rows. On page 2 ads go at indices 3, 11, 19 and so on, on
                // pages above 2 at 7, 15, 23 and so on, and on any non-empty result after the last
                // item. Example with page 2 and 17 themes: an ad goes before theme 3, then one at
                // index 11, which after the first insert is before theme 10, then one at the end,
                // giving 20 rows.
                var index = 0
                ads.forEachIndexed { _, _ ->
                    if ((viewModel.page == 2 && (index == 3 || (index > 3 && (index - 3) % 8 == 0))) || (viewModel.page > 2 && (index + 1) % 8 == 0) || index == ads.size - 1) {
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + index)
                        // 按位置插入广告位
                        val adItem = AdapterData<Any>().apply {
                            viewType = ThemeAdapter.adType()
                            // An ad inserted at index 3 gets a different adPosition string from
                            // all the others.
                            adPosition = if (index == 3) {
                                StringDecoder.decode("")
                            } else {
                                StringDecoder.decode("")
                            }
                        }

                        // The last index is appended rather than inserted, so the ad comes after
                        // the final theme instead of before it.
                        if (index == ads.size - 1) {
                            newItems.add(adItem)
                        } else {
                            newItems.add(index, adItem)
                        }

                    }
                    index++
                }
            }


            // 根据页码判断是刷新还是加载更多
            if (viewModel.page == 2) {
                // 刷新数据
                adapter.replaceItems(newItems)
            } else {
                // 加载更多
                adapter.appendItems(newItems)
            }

            // 结束刷新或加载更多
            if (isRefreshing) {
                // Each indicator is finished only when its own flag was set by the request that
                // started it.
                isRefreshing = false
                binding.smartRefresh.finishRefresh()
            }

            if (isLoadingMore) {
                isLoadingMore = false

                // 如果返回数据为空，表示没有更多数据
                if (result.size == 0) {
                    // 已经到底部，标记没有更多数据
                    binding.smartRefresh.finishLoadMoreWithNoMoreData()
                    // An empty load-more result marks the footer as having no more data and
                    // returns before the prefetch check, so no further page is requested
                    // automatically.
                    return
                } else {
                    // 结束加载更多
                    binding.smartRefresh.finishLoadMore()
                }
            }

            //再次执行预加载逻辑
            loadNextPageIfNeeded(lastPosition)
        }
    }

    /**
     * 加载更多处理
     */
    private fun onLoadMore(refresh: RefreshLayout?) {
        // 上拉加载更多处理
        val catId = category?.categoryId ?: run {
            // Without a category the footer is finished at once, so it does not keep showing a
            // load in progress.
            binding.smartRefresh.finishLoadMore()
            return
        }
        isLoadingMore = true

        // The offset counts only theme rows, so inserted ad rows do not cause results to be
        // skipped: after a first page of 17 themes and 3 ads, the next request starts at offset 17
        // and asks for 21 items.
        val currentData = adapter.items.filter { it.viewType == ThemeAdapter.themeType() }

        // 调用ViewModel加载下一页数据
        viewModel.fetchThemes(
            catId,
            prefetchThreshold,
            currentData.size
        )

    }

    /**
     * 加载第一页数据
     */
    private fun loadFirstPage() {
        // isRefreshing is set before the category check so the early return can clear it; page is
        // reset to 1 before fetching 17 items from offset 0.
        isRefreshing = true
        viewModel.page = 1

        val catId = category?.categoryId ?: run {
            isRefreshing = false
            binding.smartRefresh.finishRefresh()
            return
        }

        // 调用ViewModel加载第一页数据
        viewModel.fetchThemes(
            catId,
            pageSize,
            0
        )
    }

    /**
     * 显示空数据视图
     */
    private fun controlEmptyDataVisibility() {
        // 返回值未使用
        returnTransition
        (getViewById(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down, so it no longer touches the
        // binding or the image loader.
        binding.list.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        // 清理视图缓存
        clearViewCache()
    }

    /**
     * 更新滚动位置状态
     */
    private fun updateScrollY(newScrollY: Int) {
        scrollY = newScrollY
    }

    /**
     * 带缓存的findViewById
     */
    fun getViewById(viewId: Int): View? {
        // Returns the cached view when present; otherwise it looks the id up in the current view
        // and caches a non-null hit. It returns null when there is no view.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also { viewCache[viewId] = it }
    }

    /**
     * 清理视图缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 加载下一页数据
     */
    fun loadNextPageIfNeeded(position: Int) {
        lastPosition = position
        // 统计列表项数量
        var remainingCount = 0
        // remainingCount ends as the total row count, ads included. Example: after a first page of
        // 17 themes and 3 ads, a check at position 0 gives 20 - 0 = 20, below 21, so the next page
        // is requested at once.
        adapter.items.forEachIndexed { index, item ->
            remainingCount++
        }
        // 当剩余项少于阈值时预加载下一页
        if ((remainingCount - position) < prefetchThreshold) {
            // Returning while a load is pending keeps calls from stacking fetches; the flag is set
            // before the fetch so later calls see it.
            if (isLoadingMore) return
            isLoadingMore = true
            val currentData = adapter.items.filter { it.viewType == ThemeAdapter.themeType() }
            val catId = category?.categoryId ?: return

            // 调用ViewModel加载下一页数据
            viewModel.fetchThemes(
                catId,
                prefetchThreshold,
                currentData.size
            )
        }
    }

}
