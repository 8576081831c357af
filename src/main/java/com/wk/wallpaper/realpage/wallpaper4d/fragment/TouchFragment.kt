/*
 * Shows a two-column staggered grid of wallpaper records for the first category the home view
 * model reports, with pull-to-refresh and paged loading. initData creates the records view model
 * and its observer first, then sets up the grid and the refresh layout, then asks for categories.
 * The first category triggers the first page load. Each page arrives through the records LiveData,
 * is wrapped as view type 9 items, and either replaces or extends the adapter list. The flags
 * refreshing and loadingMore tie each request to the refresh-layout animation it must end, and a
 * scroll listener pauses image loading during motion and tracks newly visible records when idle.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentTouchBinding
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.TouchItemHolder
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.PosterClickListener
import unnamed.StringDecoder

class TouchFragment : AbstractFragment<FragmentTouchBinding>() {

    var started = false
    var initialized = false
    /**
     * Set before a first-page request and cleared when its result or a null result arrives, so the
     * observer knows to end the refresh animation.
     */
    var refreshing = false
    /**
     * True while a further-page request is in flight; checkLoadMore will not start another until
     * the observer clears it.
     */
    var loadingMore = false
    var manualRefresh = false
    var dataReady = false

    var categoryId = 0
    var pageSize = 20
    /**
     * imageCount is the third loadRecords argument for first-page loads and prefetchThreshold for
     * later pages; prefetchThreshold also sets how close to the last record a click or a delivered
     * page must be to prefetch.
     */
    var imageCount = 17
    var prefetchThreshold = 21
    /**
     * This is 2 only while a stored flag is unset and a stored count is at most 1, otherwise 1;
     * the refresh listener stores that flag as true, so later instances start at 1.
     */
    var loadMode = if (!MmkvStorage.getBoolean(StringDecoder.decode(""))
        && MmkvStorage.getInt(StringDecoder.decode("")) <= 1
    ) 2 else 1
    var categoryName = ""

    /**
     * Positions reported by the last idle scroll, so the same fully visible item is not tracked
     * twice in a row.
     */
    private var lastPositions: IntArray? = null
    /**
     * The last vertical scroll step from onScrolled; a positive value means the list moved toward
     * later items.
     */
    var scrollDelta = 0
    /**
     * Position of the last clicked record, reused after each page arrives to check whether more
     * should be prefetched.
     */
    var itemOffset = 0

    private lateinit var homeViewModel: LazyHomeViewModel
    private lateinit var wallPaperViewModel: WallPaperCommonViewModel
    private lateinit var layoutManager: PaperStaggeredGridLayoutManager

    /**
     * Lazy, so it is built on first use in initRecyclerView, when the activity is available.
     */
    private val adapter by lazy { MiddlePaperAdapter(requireActivity(), 1) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTouchBinding {
        return FragmentTouchBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Created before observeRecords, which subscribes to its records.
        wallPaperViewModel = ViewModelProvider(
            viewModelStore,
            AndroidViewModelFactory.getInstance(Utils.getApp())
        )[WallPaperCommonViewModel::class.java]
        observeRecords()

        started = true
        initRecyclerView()
        setupRefreshLayout()

        homeViewModel = ViewModelProvider(
            viewModelStore,
            AndroidViewModelFactory.getInstance(requireActivity().application)
        )[LazyHomeViewModel::class.java]

        // Null or empty category lists are ignored; otherwise only the first category is loaded,
        // from offset 0 with pageIndex reset to 1.
        homeViewModel.wallPaperCategories.observe(this) { categories ->
            if (categories.isNullOrEmpty()) return@observe
            categoryName = categories[0].name
            categoryId = categories[0].id
            refreshing = true
            wallPaperViewModel.pageIndex = 1
            wallPaperViewModel.loadRecords(categoryId, 0, imageCount, pageSize, categoryName, loadMode)
        }
        homeViewModel.loadCategories(20)
    }

    private fun initRecyclerView() {
        adapter.itemWidth = resources.getDimension(R.dimen.base_dp_300).toInt()
        adapter.callback = object : PosterClickListener {
            override fun onEmpty() {}

            override fun onRefreshStart() {}

            override fun onBannerClick(position: Int, poster: HomePosterBean) {
                ARouter.getInstance().build(Uri.parse(poster.protocol)).navigation()
            }

            override fun onRecordClick(position: Int, poster: WallPaperSourceBean.RecordsBean) {
                super.onRecordClick(position, poster)
                checkLoadMore(position)
            }

            override fun onRecordDetail(position: Int, poster: WallPaperSourceBean.RecordsBean) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                    .withSerializable(StringDecoder.decode(""), poster).navigation()
            }

            override fun onCategoryChanged() {}
        }

        // Two spans, vertical; trackVisibleItems casts the list's manager back to this type.
        layoutManager = PaperStaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL, binding.gridPaperList)
        // A large view cache keeps many bound cells alive when scrolling back.
        binding.gridPaperList.setItemViewCacheSize(500)
        binding.gridPaperList.addItemDecoration(HomeItemDecoration())
        binding.gridPaperList.layoutManager = layoutManager
        binding.gridPaperList.adapter = adapter

        // Jumps straight to the top and hides the button; the scroll listener shows it again once
        // the list is away from the top.
        binding.floatButton.setOnClickListener {
            binding.floatButton.visibility = View.GONE
            binding.gridPaperList.scrollToPosition(0)
            if (!manualRefresh) {
                EventTracker.trackPageClick(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }

        binding.gridPaperList.addOnScrollListener(scrollListener)
    }

    private fun trackVisibleItems(recyclerView: RecyclerView) {
        try {
            // findFirstCompletelyVisibleItemPositions gives one position per span, so two entries
            // here, with -1 where a span has no fully visible item.
            val manager = recyclerView.layoutManager as PaperStaggeredGridLayoutManager?
            val positions = manager?.findFirstCompletelyVisibleItemPositions(null) ?: return
            if (positions.isEmpty()) return

            for (i in positions.indices) {
                val pos = positions[i]
                if (pos == -1 || lastPositions?.contains(pos) == true) continue

                // Only record cells are tracked, using their source id and id.
                if (recyclerView.findViewHolderForLayoutPosition(pos) is TouchItemHolder) {
                    // the log message is built but never written
                    StringDecoder.decode("")
                    StringDecoder.decode("") + JSON.toJSONString(adapter.items[pos].data)
                    val poster = adapter.items[pos].data as WallPaperSourceBean.RecordsBean
                    EventTracker.trackWallpaperActivity(
                        StringDecoder.decode(""),
                        poster.sourceId,
                        poster.id
                    )
                }
            }
            // Replaced wholesale, so an item is tracked again once it leaves and re-enters the
            // first visible row.
            lastPositions = positions
        } catch (e: Exception) {
            Logger.error(
                StringDecoder.decode(""),
                StringDecoder.decode("") + e.message
            )
        }
    }

    private fun setupRefreshLayout() {
        binding.freshLayout.setEnableLoadMore(true)
        binding.freshLayout.setEnableFooterTranslationContent(true)
        binding.freshLayout.setEnableNestedScroll(true)
        binding.freshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.freshLayout.setRefreshFooter(CusLoadMoreLayout(context))

        // Requests the next page starting at the current number of record items, for example
        // offset 40 when 40 records are shown.
        binding.freshLayout.setOnLoadMoreListener {
            loadingMore = true
            wallPaperViewModel.loadRecords(
                categoryId,
                collectAllData().size,
                prefetchThreshold,
                pageSize,
                categoryName,
                loadMode
            )
        }

        binding.freshLayout.setOnRefreshListener {
            // Sets the stored flag read by loadMode's initializer and switches to mode 1 before
            // reloading from offset 0.
            MmkvStorage.putBoolean(StringDecoder.decode(""), true)
            loadMode = 1
            refreshing = true
            wallPaperViewModel.pageIndex = 1
            wallPaperViewModel.loadRecords(
                categoryId,
                0,
                imageCount,
                pageSize,
                categoryName,
                loadMode
            )
        }
    }

    /**
     * Counts view type 9 items and prefetches when fewer than prefetchThreshold lie beyond
     * position. With 40 records and position 25, 40 - 25 = 15 < 21, so a page is requested; at
     * position 10, 30 is not below 21, so nothing happens.
     */
    fun checkLoadMore(position: Int) {
        itemOffset = position
        var recordCount = 0
        for (item in adapter.items) {
            if (item.viewType == 9) {
                recordCount++
            }
        }
        if (recordCount - position < prefetchThreshold) {
            if (loadingMore) return
            loadingMore = true
            wallPaperViewModel.loadRecords(
                categoryId,
                collectAllData().size,
                prefetchThreshold,
                pageSize,
                categoryName,
                loadMode
            )
        }
    }

    /**
     * Only view type 9 items are records; their count is the offset for the next page and decides
     * whether the empty view shows.
     */
    private fun collectAllData(): List<AdapterData<*>> {
        val list = ArrayList<AdapterData<*>>()
        for (item in adapter.items) {
            if (item.viewType == 9) {
                list.add(item)
            }
        }
        return list
    }

    // called by initData once the view model is made (the base calls observeViewModel before the data)
    private fun observeRecords() {
        wallPaperViewModel.records.observe(viewLifecycleOwner) { posters ->
            if (posters == null) {
                refreshing = false
                binding.freshLayout.finishRefresh()
                if (loadingMore) {
                    loadingMore = false
                    binding.freshLayout.finishLoadMore()
                }
                returnTransition
                if (collectAllData().isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                }
                return@observe
            }
            // A non-null result, even an empty one, hides the empty view.
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            val items = ArrayList<AdapterData<WallPaperSourceBean.RecordsBean>>()
            for (poster in posters) {
                val item = AdapterData<WallPaperSourceBean.RecordsBean>()
                item.data = poster
                item.viewType = 9
                items.add(item)
            }
            // With pageIndex 2 the new items replace the list, and any other value appends them;
            // both refresh paths set pageIndex to 1 before their request.
            if (wallPaperViewModel.pageIndex == 2) {
                adapter.replaceItems(items)
            } else {
                adapter.addItems(items)
            }
            if (refreshing) {
                refreshing = false
                binding.freshLayout.finishRefresh()
            }
            if (loadingMore) {
                loadingMore = false
                // An empty further page ends paging with no-more-data and skips the prefetch
                // check, which stops the chain of automatic loads.
                if (posters.isEmpty()) {
                    binding.freshLayout.finishLoadMoreWithNoMoreData()
                    return@observe
                }
                binding.freshLayout.finishLoadMore()
            }
            // Re-checks the last clicked position against the new total, so prefetching continues
            // until prefetchThreshold records remain ahead of it.
            checkLoadMore(itemOffset)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.gridPaperList.removeOnScrollListener(this@TouchFragment.scrollListener)
    }

    /**
     * Image requests are paused while the list moves and resumed when it settles; tracking and the
     * top-button logic run only at idle.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Skips idle handling once the fragment is detached or the list is off screen.
                if (activity == null || !binding.gridPaperList.isAttachedToWindow) return

                trackVisibleItems(recyclerView)
                ImageLoader.with(this@TouchFragment).resumeRequests()

                // At the bottom, any leftover fling is stopped.
                if (!binding.gridPaperList.canScrollVertically(1)) {
                    binding.gridPaperList.stopScroll()
                }
                // Direction comes from the last onScrolled step; a positive step also posts event
                // 1 on the bus.
                if (scrollDelta > 0) {
                    Logger.info(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + pageSize
                    )
                    EventBus2.post(StringDecoder.decode(""), 1)
                    if (!manualRefresh) EventTracker.trackPageClick(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                } else if (scrollDelta < 0) {
                    Logger.info(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + pageSize
                    )
                    if (!manualRefresh) EventTracker.trackPageClick(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                }

                // At the very top, event 2 is posted and the button is hidden; anywhere else the
                // button is shown.
                if (!recyclerView.canScrollVertically(-1)) {
                    EventBus2.post(StringDecoder.decode(""), 2)
                    binding.floatButton.visibility = View.GONE
                } else if (binding.floatButton.visibility != View.VISIBLE) {
                    binding.floatButton.visibility = View.VISIBLE
                }
            } else {
                ImageLoader.with(this@TouchFragment).pauseRequests()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollDelta = dy
        }
    }
}
