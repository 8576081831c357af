/*
 * A paged three-column grid of wallpaper records is shown here, fed by ChosenDetailViewModel, with
 * pull-to-refresh and load-more. initView builds the grid and refresh layout, then initData
 * subscribes to the view model's paged records and asks for the first page. Every emitted page
 * goes through updateList, where the isRefreshing flag decides whether the page is appended or
 * replaces the list. Tapping a tile stores the adapter's whole list with ListUtil and then opens
 * the detail route through ARouter, passing the page number and the tapped position.
 */
package com.quavetix.wallpaper.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityFakeDailyRecommendBinding
import com.telravik.tool.base.activity.AbstractActivity
import com.google.base.GridSpaceDecoration
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.AdHelper2
import unnamed.DensityUtils2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions2
import unnamed.ListUtil
import unnamed.StatusBarHelper

/**
 * 假壁纸 - 每日推荐列表页
 */
@Route(path = "/fake/chosenNewDetail")
class FakeDailyRecommendActivity : AbstractActivity<ActivityFakeDailyRecommendBinding>() {

    companion object {
        /** 启动本页面 */
        fun start(context: Context) {
            // The intent carries no extras, so wallpaperType, paperId and openEntrance keep their
            // default values.
            context.startActivity(Intent(context, FakeDailyRecommendActivity::class.java))
        }
    }

    private val viewModel: ChosenDetailViewModel by viewModels()
    private lateinit var mAdapter: WallpaperAdapter
    private var wallpaperType: Int = -1
    private var paperId: Int = -1
    private var openEntrance = ""
    /**
     * Set to true by load-more and to false by pull-to-refresh, so when true, updateList appends
     * the page instead of replacing the list.
     */
    private var isRefreshing = false

    /**
     * 假壁纸固定参数 - 直接常量，不接收外部参数
     */
    private val pageType = 2

    override fun inflateBinding(inflater: LayoutInflater): ActivityFakeDailyRecommendBinding {
        return ActivityFakeDailyRecommendBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setStatusBarLightMode(this, true)
        initRecyclerViewWithGrid()
        initRefreshLayout()
        // 动态显示当月几号
        binding.tvDate.text = SimpleDateFormat("M月d日").format(Date())
        binding.ivBack.setOnClickListener { view -> onBackPressed() }
    }

    override fun initData() {
        viewModel.getPagedRecords().observe(this, Observer { records ->
            updateList(records)
        })
        viewModel.getInfoList().observe(this, Observer { listBean ->
            onTagsChanged(listBean)
        })
        loadData()

        // The loading overlay stays up until updateList hides it on the first emission, whether
        // that emission is null or holds data.
        AdHelper2.showLoading(this)
    }

    private fun onTagsChanged(data: List<*>?) {
        // 无需处理
    }

    private fun initRecyclerViewWithGrid() {
        mAdapter = WallpaperAdapter(this, mutableListOf())
        val recyclerView = binding.rvContent
        val gridLayoutManager = GridLayoutManager(this, 3)
        recyclerView.setLayoutManager(gridLayoutManager)
        recyclerView.setAdapter(mAdapter)
        // Spacing is written in dp and converted to pixels, so the gaps look the same on screens
        // of any density.
        val topSpacing = DensityUtils2.dp2px(9.0f)
        val bottomSpacing = DensityUtils2.dp2px(8.0f)
        val horizontalSpacing = DensityUtils2.dp2px(12.0f)
        recyclerView.addItemDecoration(GridSpaceDecoration(3, topSpacing, bottomSpacing, horizontalSpacing))
        mAdapter.setOnItemClickListener { record, position ->
            var pushType = -1
            // pushType stays -1 unless openEntrance exactly matches one of the two labels, which
            // map to 24 and 25.
            when (openEntrance) {
                "精选合辑详情页" -> pushType = 24
                "限时免费" -> pushType = 25
            }
            // 跳转壁纸详情页
            ARouter.getInstance().build("/wallpaper/detailActivity")
                .withString("paperId", paperId.toString())
                .withInt("pageNumber", viewModel.getPageNumber() - 1)
                .withInt("lastPagePosition", position)
                .withInt("listType", 1)
                .withInt("wallpaperType", wallpaperType)
                .withInt("style", 1)
                .withInt("pageType", pageType)
                .withInt("pushType", pushType)
                .withString("openEntrance", openEntrance)
                .navigation()
        }
    }

    private fun initRefreshLayout() {
        binding.smartRefresh.setEnableLoadMore(true)
        binding.smartRefresh.setEnableFooterTranslationContent(true)
        binding.smartRefresh.setEnableNestedScroll(true)
        binding.smartRefresh.setRefreshHeader(CusRefreshLayout(this))
        binding.smartRefresh.setRefreshFooter(CusLoadMoreLayout(this))
        binding.smartRefresh.setOnLoadMoreListener {
            isRefreshing = true
            loadData()
        }
        binding.smartRefresh.setOnRefreshListener {
            isRefreshing = false
            // The page number goes back to 1 before loading, so the next loadNextPage call
            // requests the first page again, and updateList then replaces the grid with it.
            viewModel.setPageNumber(1)
            loadData()
        }
    }

    private fun loadData() {
        viewModel.loadNextPage()
    }

    private fun updateList(list: List<WallPaperSourceBean.RecordsBean>?) {
        AdHelper2.hideLoading()
        // A null emission only stops both spinners and leaves the current items untouched.
        if (list == null) {
            binding.smartRefresh.finishLoadMore()
            binding.smartRefresh.finishRefresh()
            return
        }
        if (isRefreshing) {
            binding.smartRefresh.finishLoadMore()
            if (list.isNotEmpty()) {
                mAdapter.addData(list)
            } else if (pageType == 2) {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            binding.smartRefresh.finishRefresh()
            mAdapter.setData(list)
        }
    }

    class WallpaperAdapter(
        private val context: Context,
        private var mData: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

        /**
         * The listener is nullable, so clicks before setOnItemClickListener still save the list
         * but trigger no navigation.
         */
        private var onItemClickListener: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null

        fun setOnItemClickListener(listener: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            onItemClickListener = listener
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<WallPaperSourceBean.RecordsBean>) {
            // The incoming list is copied into a new mutable list, so later addData calls never
            // change the caller's list.
            mData = data.toMutableList()
            notifyDataSetChanged()
        }

        fun addData(data: List<WallPaperSourceBean.RecordsBean>) {
            if (data.isNotEmpty()) {
                // New items are inserted after the existing ones, for example 3 records added to
                // 30 fill positions 30 to 32 without rebinding the older rows.
                val startPosition = mData.size
                mData.addAll(data)
                notifyItemRangeInserted(startPosition, data.size)
            }
        }

        override fun getItemCount(): Int = mData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fake_item_collection_new_detail, parent, false)
            return WallpaperViewHolder(view)
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val item = mData[position]
            // 曝光埋点
            EventTracker.trackWallpaperActivity("壁纸曝光", item.sourceId, item.id)
            // Type 1 shows the small badge and type 10 shows the 4D badge. Any other type hides
            // both, and both branches reset each icon because ViewHolders are reused.
            when (item.type) {
                1 -> {
                    holder.smallIcon.visibility = View.VISIBLE
                    holder.smallIcon4d.visibility = View.GONE
                }
                10 -> { // 4D壁纸
                    holder.smallIcon4d.visibility = View.VISIBLE
                    holder.smallIcon.visibility = View.GONE
                }
                else -> {
                    holder.smallIcon4d.visibility = View.GONE
                    holder.smallIcon.visibility = View.GONE
                }
            }
            // A non-empty title gets a hash prefix, so "Sea" is shown as "#Sea".
            holder.title.text = if (TextUtils.isEmpty(item.title)) "" else "#${item.title}"
            ImageLoader.with(context).load(item.sourceUrlSmall).placeholder(ImageOptions2.defaultImage()).error(
                ImageOptions2.defaultImage()).into(holder.image)
            // The position is captured at bind time. The full adapter list is saved before the
            // callback runs, so the detail page can read it.
            holder.itemView.setOnClickListener {
                ListUtil.saveWallpaperList(mData)
                onItemClickListener?.invoke(item, position)
            }
        }

        /**
         * The child views are looked up once per inflated row and then reused on every bind.
         */
        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
            val title: TextView = itemView.findViewById(R.id.tv_title)
        }
    }
}
