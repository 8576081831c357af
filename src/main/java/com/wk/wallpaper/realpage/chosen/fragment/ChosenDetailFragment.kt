/*
 * Shows a category's wallpapers as a two-column grid under a collapsing header, with
 * pull-to-refresh and paged loading. newInstance packs the category fields into the arguments
 * bundle, and readArguments unpacks them, fills the header and wires up the grid, refresh layout
 * and app bar. observeAndLoad subscribes to the view model's latestRecords and asks for the first
 * page. Each refresh or load-more sets isLoadMore before calling loadPageData, and the observer
 * reads that flag to either replace or append the adapter's rows. Tapping a row routes to another
 * screen with the paging state, row index and category.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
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
import com.google.android.material.appbar.AppBarLayout
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentChosenDetailBinding
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageOptions2
import unnamed.ListUtil
import unnamed.Logger
import unnamed.AdHelper2
import unnamed.EventTracker
import unnamed.RefreshLayout
import unnamed.RoundedCorners
import unnamed.StringDecoder

class ChosenDetailFragment : AbstractFragment<FragmentChosenDetailBinding>() {

    private val viewModel: ChosenDetailViewModel by viewModels()
    private lateinit var adapter: WallpaperAdapter

    private var categoryName: String = ""
    private var categoryId: Int = -1
    /**
     * Passed as the first argument of every loadDetailPage call and sent as a string in the
     * navigation extras.
     */
    private var sourceType: Int = -1
    private var tag: String = ""
    private var imageUrl: String = ""
    private var titleText: String = ""
    private var subtitle: String = ""

    private var hasArguments = false
    private val loadMode = 2
    /**
     * Set by onRefresh and onLoadMore before each request. The observer reads it to decide between
     * appending and replacing rows, so it must be set before loadPageData runs.
     */
    private var isLoadMore = false
    private var pendingPosition: Int = -1
    private var scrollCount: Int = 2

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentChosenDetailBinding.inflate(inflater)

    override fun isLazyLoad() = false

    override fun observeAndLoad() {
        // The adapter is lateinit and created in initRecycler, which runs from readArguments. That
        // must happen before the first emission reaches this observer, or the adapter access
        // throws.
        viewModel.latestRecords.observe(viewLifecycleOwner) { list ->
            AdHelper2.hideLoading()
            // A null list stops both the refresh and the load-more spinners but leaves the grid's
            // current rows untouched.
            if (list == null) {
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.finishRefresh()
                return@observe
            }
            if (isLoadMore) {
                binding.smartRefresh.finishLoadMore()
                if (list.isNotEmpty()) {
                    adapter.appendData(list)
                } else if (loadMode == 2) {
                    binding.smartRefresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                binding.smartRefresh.finishRefresh()
                adapter.setData(list)
            }
        }
        AdHelper2.showLoading(context)
        loadPageData()
    }

    override fun readArguments() {
        // Keys are read in the same order newInstance writes them. The defaults ("" or -1) apply
        // only when arguments is null. If the bundle exists but lacks an int key, getInt returns
        // 0, not -1.
        categoryName = arguments?.getString(StringDecoder.decode("")) ?: ""
        categoryId = arguments?.getInt(StringDecoder.decode("")) ?: -1
        sourceType = arguments?.getInt(StringDecoder.decode("")) ?: -1
        tag = arguments?.getString(StringDecoder.decode("")) ?: ""
        imageUrl = arguments?.getString(StringDecoder.decode("")) ?: ""
        titleText = arguments?.getString(StringDecoder.decode("")) ?: ""
        subtitle = arguments?.getString(StringDecoder.decode("")) ?: ""
        hasArguments = true
        // The header and views are set up here, after every field has been read, because
        // bindHeader uses titleText, subtitle and imageUrl.
        bindHeader()
        initRecycler()
        initRefreshLayout()
        initClickListeners()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindHeader() {
        binding.tvTitle.text = titleText
        binding.tvTitle2.text = titleText
        binding.tvDescription.text = subtitle
        ImageLoader.with(this)
            .load(imageUrl)
            .options(ImageOptions.transform(RoundedCorners(10, 3)))
            .into(binding.ivBg)
    }

    private fun initRecycler() {
        val context = requireContext()
        adapter = WallpaperAdapter(context, mutableListOf())
        // The spacing is read as whole pixels and handed to the grid's item decoration.
        val spacing = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        binding.rvContent.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@ChosenDetailFragment.adapter
            addItemDecoration(ChosenDetailFragmentInitRecyclerClosure1x1(spacing))
        }
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An idle event can arrive after the fragment leaves its activity or after the
                    // list is detached. The check stops onRecyclerIdle from running in that state.
                    if (activity == null || !binding.rvContent.isAttachedToWindow) {
                        return
                    }
                    onRecyclerIdle(recyclerView)
                }
            }

        })
        adapter.setOnItemClickListener { data, index ->
            // Page source code passed to the preview screen, chosen by category
            val position: Int = when (categoryName) {
                StringDecoder.decode("") -> 24
                StringDecoder.decode("") -> 25
                else -> -1
            }
            ARouter.getInstance().build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), sourceType.toString())
                    .withInt(StringDecoder.decode(""), viewModel.startPage - 1)
                    .withInt(StringDecoder.decode(""), index)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(StringDecoder.decode(""), categoryId)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(StringDecoder.decode(""), loadMode)
                    .withInt(StringDecoder.decode(""), position)
                    .withString(StringDecoder.decode(""), categoryName)
                    .navigation()
        }
    }

    private fun onRecyclerIdle(recyclerView: RecyclerView) {

    }

    private fun initRefreshLayout() {
        binding.smartRefresh.apply {
            setEnableLoadMore(true)
            setEnableFooterTranslationContent(true)
            setEnableNestedScroll(true)
            // A null context is passed through unchanged here if the fragment is not attached.
            setRefreshHeader(CusRefreshLayout(this@ChosenDetailFragment.context))
            setRefreshFooter(CusLoadMoreLayout(this@ChosenDetailFragment.context))
            setOnLoadMoreListener { onLoadMore(it) }
            setOnRefreshListener { onRefresh(it) }
        }
    }

    private fun initClickListeners() {
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Fully expanded header hides the collapsed title
                if (scrollCount == 2 && verticalOffset == 0) {
                    binding.tvTitle2.visibility = View.GONE
                    // The offset is 0 only when the app bar is fully expanded. Any collapse, even
                    // by one pixel, gives a negative value and takes the else branch, which shows
                    // tvTitle2 and applies the other background color.
                    binding.rvContent.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                } else {
                    binding.tvTitle2.visibility = View.VISIBLE
                    binding.rvContent.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                }
                if (scrollCount != 2) {
                    if (verticalOffset == 0) {
                        scrollCount++
                    }
                }
            })
        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(v: View?) {
        activity?.finish()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        isLoadMore = false
        // Restarting at page 1 means the following emission replaces the grid rather than
        // extending it.
        viewModel.startPage = 1
        loadPageData()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // startPage is left unchanged here, so the page requested is whatever value the view model
        // currently holds.
        isLoadMore = true
        loadPageData()
    }

    private fun loadPageData() {
        // Pages are requested 20 records at a time, using the category fields read from the
        // arguments.
        viewModel.loadDetailPage(sourceType, viewModel.startPage, 20, categoryId, tag, loadMode)
    }

    class WallpaperAdapter(
        private val context: Context,
        data: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

        /**
         * The setter is private, so the list can be replaced only through setData and extended
         * only through appendData.
         */
        var data: MutableList<WallPaperSourceBean.RecordsBean> = data
            private set

        private var onItemClick: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null

        fun setOnItemClickListener(listener: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            onItemClick = listener
        }

        override fun getItemCount(): Int = data.size

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<WallPaperSourceBean.RecordsBean>) {
            // toMutableList makes a new list, so appendData later adds to the adapter's own copy
            // and not to the list the caller passed in.
            data = list.toMutableList()
            notifyDataSetChanged()
        }

        fun appendData(list: List<WallPaperSourceBean.RecordsBean>) {
            if (list.isNotEmpty()) {
                // For example, with 20 rows shown and 20 new ones, rows 20 to 39 are announced
                // through notifyItemRangeInserted(20, 20), and the existing rows are not rebound.
                val start = data.size
                data.addAll(list)
                notifyItemRangeInserted(start, list.size)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_detail, parent, false)
            return WallpaperViewHolder(view)
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val data = data[position]
            // Runs on every bind, so a row that scrolls out and back in is tracked again.
            EventTracker.trackWallpaperActivity(StringDecoder.decode(""), data.sourceId, data.id)
            // Every branch sets both icons. A recycled holder therefore never keeps the icon from
            // the item it showed before. Type 1 shows the plain icon, type 10 shows the 4d icon,
            // and any other type hides both.
            when (data.type) {
                1 -> {
                    holder.smallIcon4d.visibility = View.GONE
                    holder.smallIcon.visibility = View.VISIBLE
                }

                10 -> {
                    holder.smallIcon4d.visibility = View.VISIBLE
                    holder.smallIcon.visibility = View.GONE
                }

                else -> {
                    holder.smallIcon4d.visibility = View.GONE
                    holder.smallIcon.visibility = View.GONE
                }
            }
            holder.titleView.text = data.title
            ImageLoader.with(context)
                .load(data.sourceUrlSmall)
                .placeholder(ImageOptions2.defaultOptions())
                .error(ImageOptions2.defaultOptions())
                .into(holder.image)
            // The index captured here is the position at bind time, and it is passed to the
            // fragment's listener.
            holder.itemView.setOnClickListener { onItemClick(data, position, it) }
        }

        private fun onItemClick(data: WallPaperSourceBean.RecordsBean, position: Int, it: View) {
            ListUtil.checkList(this.data)
            // Nothing happens if the fragment has not set a listener.
            onItemClick?.invoke(data, position)
        }

        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The child views are looked up once, when the holder is created, and reused on every
             * bind.
             */
            val image: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }
    }

    companion object {
        fun newInstance(
            categoryName: String,
            categoryId: Int,
            sourceType: Int,
            tag: String,
            imageUrl: String,
            titleText: String,
            subtitle: String
        ): ChosenDetailFragment {
            val fragment = ChosenDetailFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode(""), categoryName)
            args.putInt(StringDecoder.decode(""), categoryId)
            args.putInt(StringDecoder.decode(""), sourceType)
            args.putString(StringDecoder.decode(""), tag)
            args.putString(StringDecoder.decode(""), imageUrl)
            args.putString(StringDecoder.decode(""), titleText)
            args.putString(StringDecoder.decode(""), subtitle)
            // Logs the category id, source type and tag each time a fragment is built.
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + categoryId + StringDecoder.decode("") + sourceType + StringDecoder.decode("") + tag)
            fragment.arguments = args
            return fragment
        }
    }
}
