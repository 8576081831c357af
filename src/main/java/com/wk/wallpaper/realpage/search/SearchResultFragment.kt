/*
 * Shows keyword search results as a two-column staggered grid of wallpapers, with load-more paging
 * and ad placeholder rows mixed in. A query arrives on an event-bus key tied to the hosting
 * activity. It resets paging and asks SearchResultViewModel for the first pageSize records. The
 * load-more footer then asks for loadMoreSize more, starting after the records already shown.
 * Every reply reaches one observer, which wraps the records, adds ad rows, and then either
 * replaces or appends adapter items, depending on which in-progress flag is set. adapter is
 * lateinit and is created in initView, so results must not arrive before initView runs.
 */
package com.wk.wallpaper.realpage.search

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.base.live.Live
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentWallpaperCommonListBinding
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.search.vm.SearchResultViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import unnamed.AccountUtil
import unnamed.ActivityHelper
import unnamed.AdEnabledChecker
import unnamed.AdHelper2
import unnamed.BuildCodeChecks
import unnamed.EventBus2
import unnamed.ImageLoader
import unnamed.ListUtil
import unnamed.Logger
import unnamed.PosterClickListener
import unnamed.StringDecoder

class SearchResultFragment : AbstractFragment<FragmentWallpaperCommonListBinding>() {
    /**
     * Read from the fragment arguments in initData and forwarded unchanged to every search call
     * and to the non-type-10 detail route.
     */
    private var page = 1
    private val viewModel = SearchResultViewModel()
    private lateinit var adapter: MiddlePaperAdapter
    private var keyword = ""
    /**
     * Set to 1 by each new search and incremented by each load-more request; it is read only when
     * choosing where ad rows go.
     */
    private var pageIndex: Int = 1
    var pageSize = 12
    var loadMoreSize = 16
    /**
     * Only one of these two flags is expected to be set at a time; the observer uses them to
     * decide whether a reply replaces the list or extends it, and clears the flag it used.
     */
    private var loadingMore = false
    private var searchInProgress = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperCommonListBinding {
        // Inflated without the container, so no parent layout params are applied to the root view.
        return FragmentWallpaperCommonListBinding.inflate(inflater)
    }

    companion object {
        /**
         * Stores page under the same decoded key that initData later reads back.
         */
        fun newInstance(page: Int): SearchResultFragment {
            val args = Bundle()
            args.putInt(StringDecoder.decode(""), page)
            val fragment = SearchResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        // Requires arguments, so the fragment must be built through newInstance; without them the
        // !! throws.
        page = arguments?.getInt(StringDecoder.decode(""))!!
        Live.observe(viewModel.searchResult) { it ->
            AdHelper2.hideLoading()
            // The empty state appears only when a fresh search comes back empty; an empty
            // load-more reply leaves the existing list visible.
            if (it.isEmpty() && searchInProgress) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                if (BuildCodeChecks.isModeBuild110758()) {
                    binding.emptyText.visibility = View.GONE
                }
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            val result = arrayListOf<AdapterData<*>>()
            it.forEach {
                val data = AdapterData<Any>()
                // Each reply entry's data is cast to RecordsBean; viewType 2 marks an ordinary
                // record row.
                data.data = it.data as WallPaperSourceBean.RecordsBean
                data.viewType = 2
                result.add(data)
            }

            // Ad rows are added only when ads are not disabled and nature mode is off.
            if (!AdEnabledChecker.isDisabled() && !AccountUtil.isNatureMode()) {
                //加广告数据
                val final = arrayListOf<AdapterData<*>>()
                final.addAll(result)
                var index = 0
                // index is the 1-based position in the snapshot. On the first page, an ad follows
                // the 4th record. It also follows the last record when the page is full (12). On
                // later pages, an ad follows every 8th record, and also the last record when 16
                // arrive. For example, 16 records on page 2 give ads after records 8 and 16.
                for (data in final) {
                    index++
                    if (pageIndex == 1 && index - 1 == 3 || pageIndex >
                        1 && index % 8 == 0 || pageIndex == 1 && index - 1 == final.size - 1 && final.size == pageSize || pageIndex > 1
                        && index - 1 == final.size - 1 && final.size == loadMoreSize
                    ) {
                        val d = AdapterData<Any?>()
                        Logger.d(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + (index - 1)
                        )
                        // The record itself is retyped to 3, but load-more offsets and click
                        // mapping still count it as a record.
                        data.viewType = 3
                        if (index - 1 == 3) {
                            data.adPosition = StringDecoder.decode("")
                        } else {
                            data.adPosition = StringDecoder.decode("")
                        }
                        // The inserted row has type 12 and carries a decoded string as its data;
                        // one of two strings is chosen depending on whether it follows the 4th
                        // record.
                        d.viewType = 12
                        if (index - 1 == 3) {
                            d.data = StringDecoder.decode("")
                        } else {
                            d.data = StringDecoder.decode("")
                        }
                        // A row after the last record is appended. Any other row is inserted at
                        // index, directly after the record that triggered it.
                        if (index - 1 == final.size - 1) {
                            result.add(d)
                        } else {
                            result.add(index, d)
                        }
                    }
                }
            }

            // For a new search, the whole list is replaced and scrolled to the top. A reply that
            // arrives with neither flag set leaves the adapter unchanged.
            if (searchInProgress) {
                adapter.replaceItems(result)
                binding.refreshLayout.finishRefresh()
                binding.recyclerView.scrollToPosition(0)
                searchInProgress = false
            } else if (loadingMore) {
                // An empty page ends paging and returns early, so ActivityHelper.update is skipped
                // for it.
                if (it.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    loadingMore = false
                    return@observe
                }
                adapter.addItems(result)
                // This compares the raw record count, not the ad-augmented count, against
                // loadMoreSize; a short page means nothing more to load.
                if (it.size < loadMoreSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                loadingMore = false
            }
            ActivityHelper.update(ActivityUtils.getTopActivity())
        }

        // The key ends with the activity's hash code, so only queries posted for the hosting
        // activity reach this fragment. Queries are ignored while a search or load-more is still
        // pending.
        EventBus2.observe<String>(StringDecoder.decode("") + (activity?.hashCode() ?: 0), this, { query ->
            if (searchInProgress == false && loadingMore == false && activity != null) {
                searchInProgress = true
                keyword = query
                AdHelper2.showLoading(requireActivity())
                // Sort ids and pageIndex are reset so that the first page starts again from offset
                // 0.
                viewModel.lastSortIds.clear()
                pageIndex = 1
                viewModel.search(query, page, 0, pageSize)
            }
        })
        // A second event clears the sort ids and empties the grid without issuing a new search.
        EventBus2.observe<String>(StringDecoder.decode(""), this, { query ->
            viewModel.lastSortIds.clear()
            adapter.getItems().clear()
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        if (!BuildCodeChecks.isBuild110712()) {
            if (AccountUtil.isNatureMode()) {
                binding.emptyImage.setImageResource(R.drawable.img_no_record_nature)
            }
        }
        // Each build-mode variant adjusts the empty-state text or the background colour; the text
        // and colour values come from decoded strings.
        if (BuildCodeChecks.isModeBuild110723()) {
            binding.emptyText.visibility = View.GONE
            binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110734()) {
            binding.emptyText.visibility = View.GONE
        } else if (BuildCodeChecks.isModeBuild110742()) {
            binding.emptyText.text = StringDecoder.decode("")
        } else if (BuildCodeChecks.isModeBuild110735()) {
            binding.emptyText.text = ""
            binding.emptyText.text = StringDecoder.decode("")
        } else if (BuildCodeChecks.isModeBuild110747()) {
            binding.emptyText.visibility = View.GONE
        } else if (BuildCodeChecks.isModeBuild110738()) {
            binding.background.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.emptyText.text = StringDecoder.decode("")
            binding.emptyText.visibility = View.VISIBLE
        }
        // The item width comes from the base_dp_300 dimension, converted to whole pixels.
        adapter = MiddlePaperAdapter(requireContext(), 4)
        adapter.setItemWidth(resources.getDimension(R.dimen.base_dp_300).toInt())
        adapter.setCallback(itemClickListener)
        // A two-column vertical staggered grid.
        binding.recyclerView.layoutManager = PaperStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, binding.recyclerView)
        binding.recyclerView.addItemDecoration(HomeItemDecoration())
        // Keeps up to 500 off-screen item views cached instead of recycling them.
        binding.recyclerView.setItemViewCacheSize(500)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        // Pull-to-refresh is off; only the load-more footer triggers requests.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableNestedScroll(true)
        // Makes the list exactly as tall as the refresh layout. If the list is not laid out yet,
        // it waits for the first layout change; the listener removes itself, so the height is set
        // only once.
        if (binding.recyclerView.let { ViewCompat.isLaidOut(it) && !it.isLayoutRequested }) {
            (binding.recyclerView.getLayoutParams()).height = binding.refreshLayout.height
        } else {
            binding.recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.recyclerView.removeOnLayoutChangeListener(this)
                    (binding.recyclerView.getLayoutParams()).height = binding.refreshLayout.height
                }
            })
        }

        // The offset counts record rows (types 2 and 3) and skips type-12 ad rows. For example, 12
        // records plus 2 ads give an offset of 12.
        binding.refreshLayout.setOnLoadMoreListener {
            loadingMore = true
            // Incremented before the request so that the observer places ads using the new page
            // number.
            pageIndex++
            viewModel.search(keyword, page, adapter.getItems().filter { it.viewType == 2 || it.viewType == 3 }.size, loadMoreSize)
        }

        // The floating button jumps back to the top and hides itself.
        binding.floatButton.setOnClickListener {
            binding.floatButton.visibility = View.GONE
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Pauses image loading while the list moves and resumes it once scrolling stops.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Skips work when the fragment has lost its activity or the list is detached.
                if (activity == null || !binding.recyclerView.isAttachedToWindow) return
                ImageLoader.with(this@SearchResultFragment).resumeRequests()
                // At the very top, posts the value 2 on a decoded key and hides the floating
                // button; anywhere else, the button is shown.
                if (!recyclerView.canScrollVertically(-1)) {
                    EventBus2.post(StringDecoder.decode(""), 2)
                    binding.floatButton.visibility = View.GONE
                } else if (binding.floatButton.visibility != View.VISIBLE) {
                    binding.floatButton.visibility = View.VISIBLE
                }
            } else {
                ImageLoader.with(this@SearchResultFragment).pauseRequests()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            super.onScrolled(recyclerView, dx, dy)
        }
    }

    private val itemClickListener = object : PosterClickListener {
        override fun onPosterClick(position: Int, bean: HomePosterBean) {
            // The poster's protocol string is parsed into a URI and routed through ARouter.
            ARouter.getInstance().build(Uri.parse(bean.protocol)).navigation()
        }

        override fun onRecordClick(position: Int, bean: WallPaperSourceBean.RecordsBean) {
            // finPos turns the adapter position into an index among record rows only. Each
            // non-record row at or before the clicked position lowers it by one. For example, a
            // click at position 5 with an ad row at 4 gives 4.
            var finPos = position
            val list = arrayListOf<WallPaperSourceBean.RecordsBean>()
            var index = 0
            for (i in adapter.getItems()) {
                index++
                if (index - 1 <= position && i.viewType != 3 && i.viewType != 2) {
                    finPos--
                }
                if (i.viewType == 2 || i.viewType == 3) {
                    list.add(i.data as WallPaperSourceBean.RecordsBean)
                }
            }
            // The full record list is handed to ListUtil before navigating.
            ListUtil.setRecords(list)
            // Type-10 records go to one route with their id and type. All other records go to a
            // second route with page, and with 21 or 22 depending on whether the type is 1.
            if (bean.type == 10) {
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(
                        StringDecoder.decode(""),
                        bean.id.toString()
                    )
                    .withString(StringDecoder.decode(""), bean.categoryId)
                    .withInt(StringDecoder.decode(""), bean.type)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(
                        StringDecoder.decode(""),
                        finPos
                    )
                    .withInt(StringDecoder.decode(""), 3)
                    .withBoolean(StringDecoder.decode(""), bean.isNewUser)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(
                        StringDecoder.decode(""),
                        bean.categoryId
                    )
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(
                        StringDecoder.decode(""),
                        finPos
                    )
                    .withInt(StringDecoder.decode(""), 2)
                    .withInt(StringDecoder.decode(""), page)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(
                        StringDecoder.decode(""),
                        if (bean.type == 1) 21 else 22
                    )
                    .navigation()
            }
        }

        override fun onRetryClick() {

        }

        override fun onLoadFailed() {

        }

        override fun onEmptyClick() {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
