/*
 * Shows a two-column staggered grid of wallpaper records for one category, which is the first
 * category the category view model delivers. initViews wires the views, the list and the refresh
 * layout, then asks LazyHomeViewModel for categories. onCategoriesLoaded stores the first category
 * and calls loadCategoryData, and the records LiveData of WallPaperCommonViewModel feeds
 * onWallpapersLoaded, which replaces or appends adapter items. The refreshing and loadingMore
 * flags are shared between the request paths and onWallpapersLoaded, which uses them to decide
 * which refresh-layout animation to finish. Scroll callbacks pause or resume image loading, report
 * completely visible items and show or hide the back-to-top button.
 */
package com.wk.wallpaper.realpage.callshow

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityCallshowWallpaperListBinding
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.CallshowListHolder
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ListUtil
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.PosterClickListener
import unnamed.RefreshLayout
import unnamed.StatusBarHelper
import unnamed.StringDecoder

@Route(
    path = "/callshow/list"
)
public class CallshowWallpaperListActivity : AbstractActivity<ActivityCallshowWallpaperListBinding>() {
    /**
     * Last position reported by reportVisibleItems; it starts at -1, a value that method skips
     * anyway, so the first real position is always reported.
     */
    private var lastVisiblePosition: Int = -1

    private lateinit var wallPaperViewModel: WallPaperCommonViewModel

    public var categoryName: String = ""

    public var categoryId: Int = 0

    /**
     * Passed to every loadRecords call; onRecordMore also compares it with 1 to choose between 21
     * and 22.
     */
    public var pageSize: Int = 21

    /**
     * Set before a next-page request and cleared in onWallpapersLoaded; while it is true,
     * checkLoadMore returns without issuing another request.
     */
    public var loadingMore: Boolean = false

    /**
     * Set by loadCategoryData and cleared by onWallpapersLoaded, which finishes the refresh
     * animation only while it is true.
     */
    public var refreshing: Boolean = false

    public var initialized: Boolean = false

    private val adapter: MiddlePaperAdapter by lazy {
        MiddlePaperAdapter(this, 1)
    }

    private lateinit var lazyHomeViewModel: LazyHomeViewModel

    /**
     * Holds the dy of the most recent onScrolled call, so on idle its sign shows the direction of
     * the last movement: positive for down, negative for up.
     */
    public var scrollDy: Int = 0

    /**
     * When fewer than this many records remain after a position, checkLoadMore requests the next
     * page; it is also the third loadRecords argument for every paging request.
     */
    public var loadMoreThreshold: Int = 21

    public var hasMore: Boolean = false

    /**
     * Position last given to checkLoadMore, reused after each load so the check runs again against
     * the new item count.
     */
    public var loadedItemCount: Int = 0

    private lateinit var layoutManager: PaperStaggeredGridLayoutManager

    public var scrollBackEnabled: Boolean = false

    /**
     * Read but never assigned in this class; it gates the trackPageClick calls and is forwarded in
     * onRecordMore.
     */
    public var eventSent: Boolean = false

    /**
     * Evaluates to 2 only when the stored boolean is false and the stored int is at most 1,
     * otherwise to 1; onRefresh forces it to 1.
     */
    public var pageType: Int = if (!MmkvStorage.getBoolean(StringDecoder.decode("")) && MmkvStorage.getInt(StringDecoder.decode("")) <= 1) 2 else 1

    /**
     * Third loadRecords argument for the first page only; paging requests pass loadMoreThreshold
     * in that slot instead.
     */
    public var pageStartIndex: Int = 17

    private final val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
    			// An idle event can arrive after the activity is finishing or after the list has
    			// left the window, so the view and image-loader work is skipped in that case.
    			if (this@CallshowWallpaperListActivity.isDestroyed() || this@CallshowWallpaperListActivity.isFinishing() || !binding.rvGridPaperList.isAttachedToWindow()) return
    			this@CallshowWallpaperListActivity.reportVisibleItems(recyclerView)
    			// Pairs with pauseRequests in the non-idle branch, so images load only while the
    			// list is at rest.
    			ImageLoader.with(this@CallshowWallpaperListActivity).resumeRequests()
    			// 到底部时停止滚动
    			if (!binding.rvGridPaperList.canScrollVertically(1)) {
    				binding.rvGridPaperList.stopScroll()
    			}
    			if (this@CallshowWallpaperListActivity.scrollDy > 0) {
    				Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + this@CallshowWallpaperListActivity.pageSize)
    				EventBus2.post(StringDecoder.decode(""), 1)
    				if (!this@CallshowWallpaperListActivity.eventSent) {
    					EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
    				}
    			} else if (this@CallshowWallpaperListActivity.scrollDy < 0) {
    				Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + this@CallshowWallpaperListActivity.pageSize)
    				if (!this@CallshowWallpaperListActivity.eventSent) {
    					EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
    				}
    			}
    			// canScrollVertically(-1) returns false only when the list is at its top.
    			if (!recyclerView.canScrollVertically(-1)) {
    				// 滚动到顶部即隐藏回到顶部按钮
    				EventBus2.post(StringDecoder.decode(""), 2)
    				binding.tvFloatBtn.visibility = View.GONE
    			} else {
    				// The visibility is written only when it changes, so repeated idle events do
    				// not reset an already visible button.
    				if (binding.tvFloatBtn.visibility != View.VISIBLE) {
    					binding.tvFloatBtn.visibility = View.VISIBLE
    				}
    			}
    		} else {
    			if (!this@CallshowWallpaperListActivity.isDestroyed() && !this@CallshowWallpaperListActivity.isFinishing()) {
    				// 滚动时暂停加载图片
    				ImageLoader.with(this@CallshowWallpaperListActivity).pauseRequests()
    			}
    		}
    	}

    	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    		super.onScrolled(recyclerView, dx, dy)
    		this@CallshowWallpaperListActivity.scrollDy = dy
    	}
    }

    public override fun inflateBinding(inflater: LayoutInflater): ActivityCallshowWallpaperListBinding {
    	return ActivityCallshowWallpaperListBinding.inflate(inflater)
    }

    public override fun initViews() {
    	StatusBarHelper.setLightStatusBar(this, false)
    	// Built from this activity's store with the application factory; observeData and the
    	// adapter callbacks rely on it having been assigned here.
    	wallPaperViewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())).get(WallPaperCommonViewModel::class.java)
    	// 初始化视图
    	binding.ivBack.setOnClickListener({ v -> onBackClick(this, v) })
    	binding.ivSetting.setOnClickListener({ v -> onSearchClick(v) })
    	initialized = true
    	initRecyclerView()
    	// 初始化 RefreshLayout
    	setupRefreshLayout()
    	// Categories are requested last, so the list and the refresh layout are ready before the
    	// first data can arrive.
    	initLazyHomeViewModel()
    	EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    private fun setupRefreshLayout() {
    	// 初始化 RefreshLayout
    	binding.smartFresh.setEnableLoadMore(true)
    	binding.smartFresh.setEnableFooterTranslationContent(true)
    	binding.smartFresh.setEnableNestedScroll(true)
    	binding.smartFresh.setRefreshHeader(CusRefreshLayout(this))
    	binding.smartFresh.setRefreshFooter(CusLoadMoreLayout(this))
    	binding.smartFresh.setOnLoadMoreListener({ refreshLayout -> onLoadMore(this, refreshLayout) })
    	binding.smartFresh.setOnRefreshListener({ refreshLayout -> onRefresh(this, refreshLayout) })
    }

    private fun initLazyHomeViewModel() {
    	lazyHomeViewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(LazyHomeViewModel::class.java)
    	// 观察分类数据
    	lazyHomeViewModel.wallPaperCategories?.observe(this, { categories -> onCategoriesLoaded(this, categories ?: emptyList()) })
    	// 加载分类数据
    	lazyHomeViewModel.loadCategories(21)
    }

    public override fun observeData() {
    	with(wallPaperViewModel) {
    		// Inside with, this is the view model; it is passed so onWallpapersLoaded can read its
    		// pageIndex.
    		records.observe(this@CallshowWallpaperListActivity, { records -> onWallpapersLoaded(this@CallshowWallpaperListActivity, this, records) })
    	}
    }

    private fun initRecyclerView() {
    	val itemWidth = this.resources.getDimension(R.dimen.base_dp_300).toInt()
    	adapter.setItemWidth(itemWidth)
    	adapter.setCallback(object : PosterClickListener {
    		                    override fun onRecordShow(record: WallPaperSourceBean.RecordsBean) {
    		                    	super.onRecordShow(record)
    		                    }

    		                    override fun onRecordClick(position: Int, record: WallPaperSourceBean.RecordsBean) {
    		                    	super.onRecordClick(position, record)
    		                    	// A click on a record also runs the auto-load check for that
    		                    	// position.
    		                    	this@CallshowWallpaperListActivity.checkLoadMore(position)
    		                    }

    		                    override fun onRecordMore(position: Int, record: WallPaperSourceBean.RecordsBean) {
    		                    	// Collects only record items (viewType 11) and converts the
    		                    	// adapter position into an index among records. For example,
    		                    	// with items [poster, record, record] and position 2, the
    		                    	// poster lowers newIndex from 2 to 1, which is the index of
    		                    	// the second record.
    		                    	val realItems = ArrayList<WallPaperSourceBean.RecordsBean>()
    		                    	var newIndex = position
    		                    	for ((i, o) in adapter.items.withIndex()) {
    		                    		if (i <= position && o.viewType != 11) {
    		                    			newIndex--
    		                    		}
    		                    		if (o.viewType == 11) {
    		                    			realItems.add(o.data as WallPaperSourceBean.RecordsBean)
    		                    		}
    		                    	}
    		                    	ListUtil.hold(realItems)
    		                    	ARouter.getInstance().build(StringDecoder.decode(""))
    		                    		.withString(StringDecoder.decode(""), this@CallshowWallpaperListActivity.categoryId.toString())
    		                    		.withInt(StringDecoder.decode(""), wallPaperViewModel.pageIndex - 1)
    		                    		.withInt(StringDecoder.decode(""), newIndex)
    		                    		.withInt(StringDecoder.decode(""), 1)
    		                    		.withInt(StringDecoder.decode(""), 1)
    		                    		.withInt(StringDecoder.decode(""), 1)
    		                    		.withInt(StringDecoder.decode(""), 1)
    		                    		.withInt(StringDecoder.decode(""), if (this@CallshowWallpaperListActivity.pageSize == 1) 21 else 22)
    		                    		.withBoolean(StringDecoder.decode(""), this@CallshowWallpaperListActivity.eventSent)
    		                    		.withBoolean(StringDecoder.decode(""), true)
    		                    		.navigation()
    		                    	ListUtil.release(realItems)
    		                    }

    		                    override fun onPosterClick(position: Int, poster: HomePosterBean) {
    		                    	ARouter.getInstance().build(Uri.parse(poster.getProtocol())).navigation()
    		                    }

    		                    override fun onHeaderShow() {

    		                    }

    		                    override fun onFooterShow() {

    		                    }

    		                    override fun onHeaderClick() {

    		                    }
    		                })
    	// Two columns laid out vertically.
    	val staggeredLayoutManager = PaperStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, binding.rvGridPaperList)
    	// Keeps up to 500 off-screen holders bound, which uses more memory but rebinds items less
    	// often.
    	binding.rvGridPaperList.setItemViewCacheSize(500)
    	binding.rvGridPaperList.addItemDecoration(HomeItemDecoration())
    	binding.rvGridPaperList.layoutManager = staggeredLayoutManager
    	binding.rvGridPaperList.adapter = adapter
    	// 处理回到顶部按钮点击
    	binding.tvFloatBtn.setOnClickListener({ v -> onBackToTopClick(this, v) })
    	layoutManager = staggeredLayoutManager
    	// Added last and removed again in onDestroy.
    	binding.rvGridPaperList.addOnScrollListener(scrollListener)
    }

    private fun loadCategoryData() {
    	refreshing = true
    	// pageIndex is reset to 1 and the offset is 0, so the view model starts again from the
    	// first page.
    	wallPaperViewModel.pageIndex = 1
    	wallPaperViewModel.loadRecords(categoryId, 0, pageStartIndex, pageSize, categoryName, pageType)
    }

    fun checkLoadMore(position: Int) {
    	loadedItemCount = position
    	// Only record items are counted. For example, with 30 records and a threshold of 21,
    	// position 10 leaves 20 remaining, which is below 21, so a request is made; at position 9,
    	// 21 remain and nothing happens.
    	val totalItems = adapter.items.filter({ it -> it.viewType == 11 }).size
    	// 当滑动到列表倒数n条时，自动加载下一页数据
    	val currentPos = position
    	if (totalItems - currentPos < loadMoreThreshold) {
    		if (loadingMore) {
    			// 防止重复加载
    			return
    		}
    		loadingMore = true
    		val realItems = adapter.items.filter({ it -> it.viewType == 11 })
    		// The offset is the number of records already shown, so the next page continues after
    		// them.
    		wallPaperViewModel.loadRecords(categoryId, realItems.size, loadMoreThreshold, pageSize, categoryName, pageType)
    	}
    }

    private fun reportVisibleItems(recyclerView: RecyclerView) {
    	try {
    		// The cast is nullable; the layout manager returns one position for each span, which
    		// gives two here.
    		val layoutManager = recyclerView.layoutManager as PaperStaggeredGridLayoutManager?
    		val completelyVisibleItemPositions = layoutManager?.findFirstCompletelyVisibleItemPositions(null)
    		completelyVisibleItemPositions?.takeIf({ it.isNotEmpty() })?.forEach({ position ->
    			// 防止重复上报
    			if (position == -1 || lastVisiblePosition == position) {
    				return@forEach
    			}
    			lastVisiblePosition = position
    			// 找到可见的视图
    			val view = recyclerView.findViewHolderForLayoutPosition(position)
    			// 上报展示
    			if (view is CallshowListHolder) {
    				val id = StringDecoder.decode("")
    				val msg = StringDecoder.decode("") + JSON.toJSONString(adapter.items[position].data)
    				val record = adapter.items[position].data as WallPaperSourceBean.RecordsBean
    				// The record's sourceId and id are sent to the tracker.
    				EventTracker.trackWallpaperActivity(StringDecoder.decode(""), record.sourceId, record.id)
    			}
    		})
    	} catch (e: Exception) {
    		// Any exception, including a failed cast, is logged and swallowed, so scroll handling
    		// carries on.
    		Logger.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
    	}
    }

    public override fun onDestroy() {
    	super.onDestroy()
    	binding.rvGridPaperList.removeOnScrollListener(scrollListener)
    }

    private fun onBackClick(activity: CallshowWallpaperListActivity, view: View) {
    	activity.onBackPressed()
    }

    private fun onSearchClick(view: View) {
    	ARouter.getInstance().build(StringDecoder.decode("")).navigation()
    	// 点击统计
    	EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    private fun onRefresh(activity: CallshowWallpaperListActivity, refreshLayout: RefreshLayout) {
    	MmkvStorage.putBoolean(StringDecoder.decode(""), true)
    	// pageType is forced to 1 before the first page is reloaded.
    	activity.pageType = 1
    	// 重新加载分类数据
    	activity.loadCategoryData()
    }

    private fun onLoadMore(activity: CallshowWallpaperListActivity, refreshLayout: RefreshLayout) {
    	activity.loadingMore = true
    	// As in checkLoadMore, the offset is the current number of records.
    	activity.wallPaperViewModel.loadRecords(activity.categoryId, activity.adapter.items.filter({ it2 -> it2.viewType == 11 }).size, activity.loadMoreThreshold, activity.pageSize, activity.categoryName, activity.pageType)
    }

    private fun onCategoriesLoaded(activity: CallshowWallpaperListActivity, categories: List<WallPaperCategoryBean>) {
    	// 取第一个分类加载数据
    	if (categories.isNotEmpty()) {
    		// Only the first category is used; the others are ignored.
    		activity.categoryName = categories[0].name
    		activity.categoryId = categories[0].id
    		activity.loadCategoryData()
    	}
    }

    private fun onWallpapersLoaded(activity: CallshowWallpaperListActivity, viewModel: WallPaperCommonViewModel, records: List<WallPaperSourceBean.RecordsBean>?) {
    	// A null list ends both animations and shows the empty view, and the items already shown
    	// are kept.
    	if (records == null) {
    		// 加载失败
    		activity.refreshing = false
    		activity.binding.smartFresh.finishRefresh()
    		if (activity.loadingMore) {
    			activity.loadingMore = false
    			activity.binding.smartFresh.finishLoadMore()
    		}
    		activity.binding.llEmpty.visibility = View.VISIBLE
    	} else {
    		activity.binding.llEmpty.visibility = View.GONE
    		// 加载成功
    		// 将数据转换为AdapterData并提交给adapter
    		val adapterDataList = ArrayList<AdapterData<*>>()
    		for (record in records) {
    			val data = AdapterData<Any>()
    			data.data = record
    			data.viewType = 11
    			adapterDataList.add(data)
    		}
    		// pageIndex 2 marks the first page, so the list is replaced; any other value appends
    		// to it.
    		if (viewModel.pageIndex == 2) {
    			// 刷新时重置数据
    			activity.adapter.replaceItems(adapterDataList)
    		} else {
    			// 分页时追加数据
    			activity.adapter.addItems(adapterDataList)
    		}
    		if (activity.refreshing) {
    			activity.refreshing = false
    			activity.binding.smartFresh.finishRefresh()
    		}
    		if (activity.loadingMore) {
    			activity.loadingMore = false
    			// An empty page ends paging with the no-more-data footer, and the return skips the
    			// automatic check, so no further request follows.
    			if (records.isEmpty()) {
    				activity.binding.smartFresh.finishLoadMoreWithNoMoreData()
    				return
    			} else {
    				activity.binding.smartFresh.finishLoadMore()
    			}
    		}
    		// 检查是否需要继续加载
    		activity.checkLoadMore(activity.loadedItemCount)
    	}
    }

    private fun onBackToTopClick(activity: CallshowWallpaperListActivity, view: View) {
    	// 隐藏回到顶部按钮
    	activity.binding.tvFloatBtn.visibility = View.GONE
    	// 回到列表顶部
    	activity.binding.rvGridPaperList.scrollToPosition(0)
    	// A click is tracked only while eventSent is false, as in the scroll listener.
    	if (!activity.eventSent) {
    		EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
    	}
    }
}
