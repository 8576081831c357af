/*
 * Shows wallpaper records in a three-column grid, with pull-to-refresh and load-more, using pages
 * fetched through ChosenDetailViewModel. Parsing the arguments fills the id fields and builds the
 * grid and refresh layout. onInit then observes pagedRecords and infoList and requests the first
 * page. The isFetchMore flag, set by the refresh and load-more listeners, decides whether the next
 * pagedRecords emission is appended or replaces the list. Tapping a cell opens an ARouter route
 * carrying the ids and paging position, and infoList emissions are passed on to the onDataLoaded
 * callback.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentWallpaperChosenListBinding
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView
import unnamed.AdHelper2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions2
import unnamed.ListUtil
import unnamed.RefreshLayout
import unnamed.StringDecoder

class ChosenWallPaperListFragment : AbstractFragment<FragmentWallpaperChosenListBinding>() {

    companion object {
        /**
         * Puts the four values in the argument bundle under decoded keys, and onParseArguments
         * reads them back with the same keys, so both sides must change together.
         */
        fun newInstance(cid: String, tagId: Int, resourceType: Int, label: String): ChosenWallPaperListFragment {
            val fragment = ChosenWallPaperListFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), cid)
            bundle.putInt(StringDecoder.decode(""), tagId)
            bundle.putInt(StringDecoder.decode(""), resourceType)
            bundle.putString(StringDecoder.decode(""), label)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWallpaperChosenListBinding {
        return FragmentWallpaperChosenListBinding.inflate(inflater)
    }

    override fun onParseArguments() {
        // The -1 and empty-string fallbacks apply only when there is no bundle at all; a bundle
        // lacking an int key makes getInt return 0, not -1.
        cid = arguments?.getString(StringDecoder.decode("")) ?: ""
        tagId = arguments?.getInt(StringDecoder.decode("")) ?: -1
        resourceType = arguments?.getInt(StringDecoder.decode("")) ?: -1
        label = arguments?.getString(StringDecoder.decode("")) ?: ""
        isArgumentsParsed = true
        // The adapter is lateinit and is assigned only by initRecycler, so applyResult must not
        // run before this call has happened.
        initRecycler()
        setupRefreshLayout()
    }

    private fun initRecycler() {
        val ctx = requireContext()
        adapter = WallpaperAdapter(ctx, mutableListOf())
        val spacingPx = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        binding.contentList.apply {
            // Each row holds three cells, and the item decoration receives the base_dp_12
            // dimension in pixels as its spacing.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@ChosenWallPaperListFragment.adapter
            addItemDecoration(ChosenWallPaperListFragmentInitRecyclerClosure1x1(spacingPx))
        }
        adapter.setOnItemClickListener { record, pos ->
            val tagPos = when (cid) {
                StringDecoder.decode("") -> 24
                StringDecoder.decode("") -> 25
                else -> -1
            }
            // The page extra is the view model's page number minus one, so a page number of 3
            // sends 2, while pos is the tapped adapter position.
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), resourceType.toString())
                .withInt(StringDecoder.decode(""), viewModel.pageNumber - 1)
                .withInt(StringDecoder.decode(""), pos)
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), tagId)
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), fetchCount)
                .withInt(StringDecoder.decode(""), tagPos)
                .withString(StringDecoder.decode(""), cid)
                .navigation()
        }
    }

    /**
     * Invoked with every infoList emission; while it stays null, those emissions are dropped.
     */
    var onDataLoaded: ((List<WallPaperSourceBean.InfoListItemBean>) -> Unit)? = null

    private fun setupRefreshLayout() {
        binding.refreshLayout.apply {
            // Load-more and refresh listeners both go through loadPageData and differ only in the
            // isFetchMore flag and the page reset.
            setEnableLoadMore(true)
            setEnableFooterTranslationContent(true)
            setEnableNestedScroll(true)
            setRefreshHeader(CusRefreshLayout(this@ChosenWallPaperListFragment.context))
            setRefreshFooter(CusLoadMoreLayout(this@ChosenWallPaperListFragment.context))
            setOnLoadMoreListener { layout -> onLoadMore(layout) }
            setOnRefreshListener { layout -> onRefresh(layout) }
        }
    }

    override fun onInit() {
        // Both observers are bound to the view lifecycle, so emissions stop reaching the adapter
        // once the view is destroyed.
        viewModel.pagedRecords.observe(viewLifecycleOwner) { records ->
            applyResult(records)
        }
        viewModel.infoList.observe(viewLifecycleOwner) { infoList ->
            dispatchData(infoList)
        }
        // Loading starts right away, since isLazyLoadEnabled returns false, and the loading
        // indicator shown next is hidden by the first applyResult call.
        loadPageData()
        AdHelper2.showLoading(context)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Read by applyResult to choose between appending and replacing, so each listener sets it
     * before it requests data.
     */
    private var isFetchMore = false

    private fun onLoadMore(layout: RefreshLayout) {
        isFetchMore = true
        loadPageData()
    }

    private fun onRefresh(layout: RefreshLayout) {
        isFetchMore = false
        // Resetting to page 1 before loading makes the replacement list start again from the first
        // page.
        viewModel.setPageNumber(1)
        loadPageData()
    }

    private fun loadPageData() {
        viewModel.loadNextPage()
    }

    private fun applyResult(result: List<WallPaperSourceBean.RecordsBean>?) {
        AdHelper2.hideLoading()
        // A null result stops both the refresh and load-more animations and leaves the adapter's
        // contents as they were.
        if (result == null) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            return
        }
        if (isFetchMore) {
            binding.refreshLayout.finishLoadMore()
            if (result.isNotEmpty()) {
                adapter.addData(result)
            } else if (fetchCount == 2) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.refreshLayout.finishRefresh()
            // A refresh replaces the whole list, so an empty result clears the grid.
            adapter.replaceData(result)
        }
    }

    private fun dispatchData(result: List<WallPaperSourceBean.InfoListItemBean>) {
        onDataLoaded?.invoke(result)
    }

    private val viewModel: ChosenDetailViewModel by viewModels()
    private lateinit var adapter: WallpaperAdapter
    private var isArgumentsParsed = false
    private var cid = ""
    private var tagId = -1
    private var resourceType = -1
    private var label = ""

    /**
     * Also sent as a route extra when a cell is tapped.
     */
    private val fetchCount = 2

    /**
     * Holds the records behind the grid: replaceData swaps in a new list and addData appends one
     * at the end.
     */
    class WallpaperAdapter(
        private val ctx: Context,
        private var items: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

        private var onItemClick: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null

        fun setOnItemClickListener(listener: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            onItemClick = listener
        }

        @SuppressLint("NotifyDataSetChanged")
        fun replaceData(newItems: List<WallPaperSourceBean.RecordsBean>) {
            // toMutableList makes a new list, so later appends don't change the list the caller
            // passed in.
            items = newItems.toMutableList()
            notifyDataSetChanged()
        }

        fun addData(newItems: List<WallPaperSourceBean.RecordsBean>) {
            // An empty batch does nothing, so no zero-length insert notification is sent.
            if (newItems.isNotEmpty()) {
                val insertPos = items.size
                items.addAll(newItems)
                // With 30 items already shown and 15 new ones, this reports 15 items inserted
                // starting at position 30.
                notifyItemRangeInserted(insertPos, newItems.size)
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_new_detail, parent, false)
            return WallpaperViewHolder(view)
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val item = items[position]
            // The event fires on every bind, so scrolling a cell back into view tracks it again.
            EventTracker.trackWallpaperActivity(StringDecoder.decode(""), item.sourceId, item.id)
            if (item.isPayEnable) {
                holder.vipIcon.visibility = View.VISIBLE
            } else {
                holder.vipIcon.visibility = View.GONE
            }
            val title = item.title
            // TextUtils.isEmpty also accepts null, so a missing title shows blank text instead of
            // the prefix alone.
            if (TextUtils.isEmpty(title)) {
                holder.titleView.text = ""
            } else {
                holder.titleView.text = StringDecoder.decode("") + title
            }
            val imageUrl = item.sourceUrlSmall
            // The same default options serve as both the placeholder and the error image for the
            // small-size URL.
            ImageLoader.with(ctx).load(imageUrl)
                .placeholder(ImageOptions2.defaultOptions())
                .error(ImageOptions2.defaultOptions())
                .into(holder.itemImage)
            // The click handler keeps the item and position from bind time, and hands the full
            // current list to ListUtil.prepare before it calls the listener.
            holder.itemView.setOnClickListener {
                ListUtil.prepare(items)
                onItemClick?.invoke(item, position)
            }
        }

        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val itemImage: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val vipIcon: ImageView = itemView.findViewById(R.id.iv_vip)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
        }
    }

}
