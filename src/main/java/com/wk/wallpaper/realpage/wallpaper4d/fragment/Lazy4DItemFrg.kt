/*
 * A fragment that shows a three-column grid of wallpaper records for one category and content
 * type, paging them in batches of 20 from WallPaper4DCommonViewModel. newInstance packs the
 * arguments; readArguments reads them and builds the list and refresh layout before initView
 * observes recordsLiveData and starts the first load through checkAndLoad. Pull-to-refresh, the
 * load-more footer and item binding all request pages, and the shared refreshing and loadingMore
 * flags tell the observer which indicator to close. Item clicks rebuild a preview list in ListUtil
 * and navigate with ARouter, while a scroll listener throttles image loading and toggles the
 * back-to-top button.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wk.wallpaper.databinding.Fragment4dItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.MiddlePaper4DAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.decoration.Home4DItemDecoration
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.WallPaper4DCommonViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.common.base.services.IUserService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus2
import unnamed.ImageLoader
import unnamed.ListUtil
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.PosterClickListener
import unnamed.ScrollEvent
import unnamed.ServiceLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.WallpaperConfig

class Lazy4DItemFrg : AbstractFragment<Fragment4dItemBinding>() {
    var loadMode: Int = 0
    var categoryId: Int = 0
    var savedPosition = 0
    var loadingMore = false
    var needScrollToTop = false
    var refreshing = false
    var contentType: Int = 0
    var scrollDistance = 0
    var isUserVisible = false
    var category: String = ""
    private var vipBanner: WallPaperVipBannerBean? = null
    var isUserInfoChecked = false
    private var needGetTodayMsg = true
    /**
     * Starts as 2 only when the stored boolean is false and the stored count is at most 1;
     * otherwise 1. A pull-to-refresh stores true and sets 1, so later instances start at 1 too.
     */
    var sortType = if (!MmkvStorage.getBoolean(StringDecoder.decode(""))
        && MmkvStorage.getInt(StringDecoder.decode("")) <= 1
    ) 2 else 1
    private val homePosters = ArrayList<HomePosterBean>()

    /**
     * Lazy because requireActivity() needs an attached fragment; first touched from setupRecycler
     * during readArguments.
     */
    private val middlePaperAdapter: MiddlePaper4DAdapter by lazy {
        MiddlePaper4DAdapter(requireActivity(), 1)
    }
    private val viewModel: WallPaper4DCommonViewModel by viewModels()

    private fun setupRecycler() {
        middlePaperAdapter.listItemHeight = (
            resources.getDimension(com.wk.wallpaper.R.dimen.base_dp_198).toInt()
        )
        middlePaperAdapter.setPosterClickListener(object : PosterClickListener {
            override fun onPosterClick(position: Int, home: HomePosterBean) {
                // The poster's protocol string is parsed as a URI and handed straight to ARouter
                // as the route.
                ARouter.getInstance().build(Uri.parse(home.protocol)).navigation()
            }

            override fun onFooterClick() {}

            override fun onHeaderClick() {}

            override fun onItemBind(position: Int, record: WallPaperSourceBean.RecordsBean) {
                super.onItemBind(position, record)
                // Every bound item reports its position so that scrolling near the end starts
                // loading the next page before the user reaches it.
                loadMoreIfNeeded(position)
            }

            override fun onEmptyClick() {}

            override fun onItemExposed(record: WallPaperSourceBean.RecordsBean) {
                super.onItemExposed(record)
            }

            override fun onItemClick(relativePosition: Int, clickedItem: WallPaperSourceBean.RecordsBean) {
                val localDataList = ArrayList<WallPaperSourceBean.RecordsBean>()
                // Index of the clicked item among wallpaper entries only, skipping other view types before it
                var tempIndex = relativePosition
                // Walks the whole adapter: tempIndex drops by one for each non-wallpaper item at
                // or before the click, and localDataList gathers every wallpaper record in display
                // order. Example: view types [1, 2, 2, 2] with relativePosition 2 give tempIndex
                // 1, the click's index among wallpapers only.
                var index = 0
                for (item in middlePaperAdapter.displayItems) {
                    if (relativePosition >= index && item.getViewType() != 2) {
                        tempIndex--
                    }
                    if (item.getViewType() == 2) {
                        localDataList.add(item.getData() as WallPaperSourceBean.RecordsBean)
                    }
                    index++
                }
                ListUtil.setPreviewList(localDataList)
                // Outside content type 10, clicking a type-10 record previews that single record
                // and returns early, so the backup list below is not set on that path.
                if (contentType != 10) {
                    if (clickedItem.type == 10) {
                        val singleList = ArrayList<WallPaperSourceBean.RecordsBean>()
                        singleList.add(clickedItem)
                        ListUtil.setPreviewList(singleList)
                        ARouter.getInstance().build(StringDecoder.decode(""))
                            .withString(StringDecoder.decode(""), clickedItem.id.toString())
                            .withString(
                                StringDecoder.decode(""),
                                if (clickedItem.isLocalData) clickedItem.categoryId else categoryId.toString()
                            )
                            .withInt(
                                StringDecoder.decode(""),
                                if (clickedItem.isLocalData) clickedItem.type else contentType
                            )
                            .withInt(StringDecoder.decode(""), 0)
                            .withInt(StringDecoder.decode(""), 0)
                            .withInt(StringDecoder.decode(""), 3)
                            .withBoolean(StringDecoder.decode(""), clickedItem.isNewUser)
                            .navigation()
                        return
                    }
                    // Otherwise only the first type-10 record is dropped from the preview list; i
                    // tracks its index in localDataList, and break stops after one removal.
                    var i = 0
                    for (item2 in localDataList) {
                        if (item2.type == 10) {
                            val shortList = ArrayList<WallPaperSourceBean.RecordsBean>()
                            shortList.addAll(localDataList)
                            shortList.removeAt(i)
                            ListUtil.setPreviewList(shortList)
                            break
                        }
                        i++
                    }
                } else {
                    // For content type 10 the detail page gets the last loaded page number
                    // (currentPage - 1) and the wallpaper-only index tempIndex, so it can continue
                    // from the same list position.
                    ARouter.getInstance().build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), clickedItem.id.toString())
                        .withString(
                            StringDecoder.decode(""),
                            categoryId.toString()
                        )
                        .withInt(StringDecoder.decode(""), contentType)
                        .withInt(StringDecoder.decode(""), viewModel.currentPage - 1)
                        .withInt(StringDecoder.decode(""), tempIndex)
                        .withInt(StringDecoder.decode(""), 3)
                        .withBoolean(StringDecoder.decode(""), clickedItem.isNewUser)
                        .navigation()
                }
                // The backup list keeps every loaded wallpaper even when the preview list was
                // trimmed above.
                ListUtil.setBackupList(localDataList)
            }
        })
        val layoutManager = GridLayoutManager(getActivity(), 3)
        layoutManager.spanSizeLookup = Lazy4DItemFrgInitGridPaperClosure2()
        // A cache of 500 keeps many bound rows alive instead of rebinding them; each rebind would
        // also call onItemBind and loadMoreIfNeeded.
        binding.rvGridPaperList.setItemViewCacheSize(500)
        binding.rvGridPaperList.addItemDecoration(Home4DItemDecoration())
        binding.rvGridPaperList.setLayoutManager(layoutManager)
        binding.rvGridPaperList.setAdapter(middlePaperAdapter)
        binding.tvFloatBtn.setOnClickListener { view: View? ->
            binding.tvFloatBtn.setVisibility(View.GONE)
            // Hides the button first; the scroll listener shows it again once the list settles
            // away from the top.
            binding.rvGridPaperList.scrollToPosition(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The same listener instance is removed in onDestroyView, which is why it is held in a
        // field.
        binding.rvGridPaperList.addOnScrollListener(scrollListener)
    }

    /**
     * Parses the cached JSON poster list; a null or empty result leaves homePosters unchanged, so
     * an earlier cached list survives.
     */
    private fun loadPosterCache() {
        val list = JSON.parseArray<HomePosterBean>(
            MmkvStorage.getString(
                StringDecoder.decode("")
            ), HomePosterBean::class.java
        )
        if (list != null && !list.isEmpty()) {
            homePosters.clear()
            homePosters.addAll(list)
        }
    }

    /**
     * Resets to page 1 and marks refreshing so the next observer call closes the refresh header;
     * the reload is requested with a page size of 20.
     */
    private fun refreshData() {
        this.refreshing = true
        viewModel.currentPage = 1
        needGetTodayMsg = true
        viewModel.loadWallPaperPage(categoryId, viewModel.currentPage, 20, contentType, category, sortType)
    }

    /**
     * Loads at once unless ads are allowed, the category matches the decoded key and the content
     * type is 11. In that case the VIP banner is fetched first and the list loads once it arrives;
     * later calls reuse the cached banner.
     */
    private fun checkAndLoad() {
        if (!WallpaperConfig.isAdAllowed() || category != StringDecoder.decode("") || contentType != 11) {
            refreshData()
        } else if (vipBanner != null) {
            refreshData()
        } else {
            // Observed with the fragment as owner, so every banner emission stores the banner and
            // triggers another refresh.
            viewModel.vipBannerLiveData.observe(this) { bannerBean: WallPaperVipBannerBean? ->
                vipBanner = bannerBean
                refreshData()
            }
            viewModel.loadVipBanner()
        }
    }

    private fun checkUserInfo() {
        // The flag limits the user-service lookup to once per fragment instance; the !! throws if
        // ServiceLoader returns no service.
        if (!isUserInfoChecked) {
            isUserInfoChecked = true
            val userService = ServiceLoader.load(IUserService::class.java)
            val userInfo = (userService as IUserService?)!!.getWxUserInfo()
            if (userInfo == null || !TimeUtils.isToday(userInfo.getCtime())) {
            }
        }
    }

    private fun initRefreshLayout() {
        binding.smartFresh.setEnableLoadMore(true)
        binding.smartFresh.setEnableFooterTranslationContent(true)
        binding.smartFresh.setEnableNestedScroll(true)
        binding.smartFresh.setRefreshHeader(CusRefreshLayout(getContext()))
        binding.smartFresh.setRefreshFooter(CusLoadMoreLayout(getContext()))
        // Requests currentPage as is, so it relies on the view model having advanced the page
        // after the previous batch.
        binding.smartFresh.setOnLoadMoreListener {
            loadingMore = true
            viewModel.loadWallPaperPage(
                categoryId, viewModel.currentPage, 20, contentType, category, sortType
            )
        }
        binding.smartFresh.setOnRefreshListener {
            // Storing true here makes every later instance start with sortType 1, matching the
            // value set just below.
            MmkvStorage.putBoolean(
                StringDecoder.decode(""), true
            )
            sortType = 1
            when (contentType) {
                1 -> StringDecoder.decode("")
                2 -> StringDecoder.decode("")
                10 -> StringDecoder.decode("")
                11 -> StringDecoder.decode("")
                else -> {}
            }
            refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.isUserVisible = isVisibleToUser
    }

    /**
     * Detaches the scroll listener before the view goes away so it no longer reaches the binding.
     */
    override fun onDestroyView() {
        binding.rvGridPaperList.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second registration if onStart runs while already registered; onStop
        // unregisters, so events are received only while started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(event: ScrollEvent) {
        // needScrollToTop is set in readArguments, so every instance jumps to the top on a
        // ScrollEvent.
        if (needScrollToTop) {
            binding.rvGridPaperList.scrollToPosition(0)
        }
    }

    /**
     * Missing arguments throw on !!; getInt falls back to 0 for an absent key, while an absent
     * category string also throws. The list and refresh layout are built here, so the binding must
     * already exist.
     */
    override fun readArguments() {
        contentType = arguments?.getInt(StringDecoder.decode(""))!!
        categoryId = arguments?.getInt(StringDecoder.decode(""))!!
        loadMode = arguments?.getInt(StringDecoder.decode(""))!!
        category = arguments?.getString(StringDecoder.decode(""))!!
        this.needScrollToTop = true
        setupRecycler()
        initRefreshLayout()
    }

    override fun initView() {
        loadPosterCache()
        // A null batch means the load produced nothing: both indicators are closed and the empty
        // view is shown only if the adapter has no items at all.
        viewModel.recordsLiveData.observe(getViewLifecycleOwner()) { records ->
            if (records == null) {
                this.refreshing = false
                binding.smartFresh.finishRefresh()
                if (loadingMore) {
                    this.loadingMore = false
                    binding.smartFresh.finishLoadMore()
                }
                returnTransition
                if (middlePaperAdapter.displayItems.isEmpty()) {
                    requireView().findViewById<LinearLayout>(com.wk.wallpaper.R.id.ll_empty).visibility =
                        View.VISIBLE
                }
            } else {
                requireView().findViewById<LinearLayout>(com.wk.wallpaper.R.id.ll_empty).visibility =
                    View.GONE
                if (refreshing) {
                    this.refreshing = false
                    binding.smartFresh.finishRefresh()
                }
                if (loadingMore) {
                    this.loadingMore = false
                    // An empty batch during load-more marks the footer as having no more data and
                    // returns before the adapter is touched or another load is chained.
                    if (records.size == 0) {
                        binding.smartFresh.finishLoadMoreWithNoMoreData()
                        return@observe
                    } else {
                        binding.smartFresh.finishLoadMore()
                    }
                }
                // currentPage reads 2 right after the first page arrives, so that batch replaces
                // the adapter contents and the poster cache is reread; later batches append.
                if (viewModel.currentPage == 2) {
                    loadPosterCache()
                }
                val wrappedRecords = ArrayList<AdapterData<*>>()
                for (record in records) {
                    val adapterData = AdapterData<Any>()
                    adapterData.setData(record)
                    adapterData.setViewType(2)
                    wrappedRecords.add(adapterData)
                }

                if (viewModel.currentPage == 2) {
                    middlePaperAdapter.resetItems(wrappedRecords, categoryId)
                } else {
                    middlePaperAdapter.appendItems(wrappedRecords, categoryId)
                }
                // For the matching category with content type 11, every wallpaper now shown is
                // copied into the VIP list after each batch.
                if (category == StringDecoder.decode("") && contentType == 11) {
                    val extractedRecords = ArrayList<WallPaperSourceBean.RecordsBean>()
                    for (adapterData in middlePaperAdapter.displayItems) {
                        if (adapterData.viewType == 2) {
                            extractedRecords.add(adapterData.getData() as WallPaperSourceBean.RecordsBean)
                        }
                    }
                    ListUtil.setVipList(extractedRecords)
                    checkUserInfo()
                }
                // Rechecks the last bound position against the new item count, so batches keep
                // loading until at least 60 wallpapers lie beyond it; loadingMore was cleared
                // above, which lets this call start the next request.
                loadMoreIfNeeded(this.savedPosition)
            }
        }
        // loadMode 1 or a matching category loads at once; loadMode 2 or 3 with content type 11
        // waits 2000 ms first; anything else also loads at once.
        if (loadMode == 1 || category == StringDecoder.decode("")) {
            checkAndLoad()
        } else if (loadMode in 1..3 && contentType == 11) {
            ThreadUtils2.postToMainDelayed(Runnable { checkAndLoad() }, 2000L)
        } else {
            checkAndLoad()
        }
    }

    /**
     * Counts only wallpaper items and loads another page when fewer than 60 lie past the given
     * position. Example: 100 wallpapers and position 45 leave 55, so a page is requested unless
     * loadingMore is already set.
     */
    private fun loadMoreIfNeeded(position: Int) {
        this.savedPosition = position
        var itemCount = 0
        for (adapterData in middlePaperAdapter.displayItems) {
            if (adapterData.viewType == 2) {
                itemCount++
            }
        }
        val remaining = itemCount - position
        if (remaining < 60) {
            if (loadingMore) {
                return
            }
            this.loadingMore = true
            viewModel.loadWallPaperPage(
                categoryId, viewModel.currentPage, 20, contentType, category, sortType
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Fragment4dItemBinding {
        // Inflated without the container, so layout params come from the binding's own root.
        return Fragment4dItemBinding.inflate(inflater)
    }

    /**
     * Back presses are never consumed by this fragment.
     */
    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Image loading is paused while the list moves and resumed only once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Scroll callbacks can arrive after the activity is gone or the list is
                    // detached; both cases return before the binding is used.
                    if (getActivity() == null || !binding.rvGridPaperList.isAttachedToWindow()) {
                        return
                    }
                    ImageLoader.with(this@Lazy4DItemFrg).resumeRequests()
                    if (!binding.rvGridPaperList.canScrollVertically(1)) {
                        binding.rvGridPaperList.stopScroll()
                    }
                    // scrollDistance holds only the last dy seen, so its sign gives the direction
                    // of the final movement: positive (downward) posts 1, negative only logs.
                    if (scrollDistance > 0) {
                        Logger.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        EventBus2.post(StringDecoder.decode(""), 1)
                    } else if (scrollDistance < 0) {
                        Logger.debug(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                    // At the very top 2 is posted and the back-to-top button hidden; anywhere else
                    // the button is made visible.
                    if (!recyclerView.canScrollVertically(-1)) {
                        EventBus2.post(StringDecoder.decode(""), 2)
                        binding.tvFloatBtn.setVisibility(View.GONE)
                    } else if (binding.tvFloatBtn.getVisibility() != View.VISIBLE) {
                        binding.tvFloatBtn.setVisibility(View.VISIBLE)
                    }
                } else {
                    ImageLoader.with(this@Lazy4DItemFrg).pauseRequests()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollDistance = dy
            }
        }

    companion object {
        /**
         * Bundles the four values under the same decoded keys that readArguments reads, logging
         * them first.
         */
        fun newInstance(
            categoryId: Int,
            contentType: Int,
            loadMode: Int,
            category: String
        ): Lazy4DItemFrg {
            val fragment = Lazy4DItemFrg()
            Logger.info(
                StringDecoder.decode(""), StringDecoder.decode(
                    ""
                ) +
                        categoryId + StringDecoder.decode("") +
                        contentType + StringDecoder.decode("") +
                        loadMode + StringDecoder.decode("") +
                        category
            )
            val args = Bundle()
            args.putInt(StringDecoder.decode(""), categoryId)
            args.putInt(StringDecoder.decode(""), contentType)
            args.putInt(StringDecoder.decode(""), loadMode)
            args.putString(StringDecoder.decode(""), category)
            fragment.arguments = args
            return fragment
        }
    }
}
