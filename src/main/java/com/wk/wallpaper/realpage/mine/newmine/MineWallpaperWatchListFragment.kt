/*
 * Shows a grid of wallpaper records for a keyword and category, either as a full two-column list
 * with pull-to-refresh and load-more (style 2) or as a three-column preview capped at three items
 * (style 3). newInstance packs keyword, category and style into the arguments Bundle, and initView
 * reads them back before building the view model, adapter and refresh layout. observeData needs
 * initView to have run first, because it uses viewModel and the adapter; it subscribes to the view
 * model's list LiveData and then fires the first refreshData. Every request goes through
 * requestPage with the view model's currentPage, and the observer replaces or appends rows
 * depending on isLoadingMore.
 */
package com.wk.wallpaper.realpage.mine.newmine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentCommonWallpaperWatchListBinding
import com.wk.wallpaper.realpage.mine.newmine.vm.MineWallPaperWatchViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView
import unnamed.AdHelper2
import unnamed.BuildCodeChecks
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageOptions2
import unnamed.ListUtil
import unnamed.Logger
import unnamed.StringDecoder

class MineWallpaperWatchListFragment : AbstractFragment<FragmentCommonWallpaperWatchListBinding>() {

    /**
     * Stays null until setupRecycler creates it, so every use goes through a safe call.
     */
    private var adapter: WallpaperAdapter? = null
    /**
     * Turns true on the first emission, so the style-2 loading overlay is shown and hidden only
     * around the very first result.
     */
    private var hasLoadedData = false

    private lateinit var viewModel: MineWallPaperWatchViewModel
    /**
     * Set true by the load-more listener and reset by refreshData; the observer reads it to choose
     * between appending and replacing rows.
     */
    private var isLoadingMore=false




    private var keyword: String = ""

    private var categoryId = -1


    /**
     * Only 2 and 3 get a layout manager in setupRecycler; 3 is also forced when isModeBuild110725
     * holds.
     */
    private var listStyle = 2


    /**
     * Fixed at 2, so the no-more-data check in the observer always passes and navigation always
     * receives 2.
     */
    private val initialStyle = 2

    companion object {
        /**
         * Alias that delegates straight to newInstance.
         */
        fun getInstance(keyword: String, categoryId: Int, listStyle: Int) = newInstance(keyword, categoryId, listStyle)

        /**
         * initView must read the arguments back with the same decoded keys used here.
         */
        fun newInstance(keyword: String,  categoryId: Int, listStyle: Int): MineWallpaperWatchListFragment {
            val fragment = MineWallpaperWatchListFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode(""), keyword)
            args.putInt(StringDecoder.decode(""), categoryId)
            args.putInt(StringDecoder.decode(""), listStyle)
            fragment.arguments = args
            return fragment
        }
    }
    override fun initView() {
        // Scoped to this fragment's own viewModelStore, so the list state is not shared with the
        // host activity or sibling fragments.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
        )[MineWallPaperWatchViewModel::class.java]
        keyword = arguments?.getString(StringDecoder.decode("")) ?: ""
        // The fallback applies only when arguments is null; Bundle.getInt itself returns 0 for a
        // missing key.
        categoryId = arguments?.getInt(StringDecoder.decode("")) ?: -1
        listStyle = arguments?.getInt(StringDecoder.decode("")) ?: 2

        if(BuildCodeChecks.isModeBuild110725()){
            listStyle = 3
            binding.ivEmpty.visibility = View.GONE
        }

        if (BuildCodeChecks.isModeBuild110734()) {
            binding.container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110735()) {
            binding.container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
        hasInitialized = true
        // Runs after listStyle is final, because both the grid span and the item layout depend on
        // it.
        setupRecycler()
        setupRefreshLayout()
    }
    override fun isLazyLoadEnabled(): Boolean {
        return false
    }
    private var hasInitialized = false
    override fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.wallPaperListLiveData.observe(viewLifecycleOwner) { list ->
            if(listStyle==2&&!hasLoadedData) AdHelper2.hideLoading()
            hasLoadedData = true

            // A null list stops both indicators and disables load-more. Rows are cleared only when
            // currentPage is 1, so rows from earlier pages stay visible otherwise.
            if (list == null) {
                binding.smartRefresh.finishLoadMore()
                binding.smartRefresh.finishRefresh()
                if(listStyle!=2) binding.llEmpty.visibility = View.VISIBLE
                else EventBus2.postLoading(StringDecoder.decode(""), 1)
                binding.smartRefresh.setEnableLoadMore(false)
                if (viewModel.currentPage == 1) {
                    adapter?.clearData()
                }
            } else {
                if(listStyle==2) EventBus2.postLoading(StringDecoder.decode(""), 0)
                binding.llEmpty.visibility = View.GONE
                // The style-3 preview is static, so it gets neither pull-to-refresh nor load-more.
                if(listStyle==2) {
                    binding.smartRefresh.setEnableLoadMore(true)
                    binding.smartRefresh.setEnableRefresh(true)
                }else{
                    binding.smartRefresh.setEnableLoadMore(false)
                    binding.smartRefresh.setEnableRefresh(false)
                }
                // On load-more, an empty page switches the footer to its no-more-data state
                // instead of appending.
                if (isLoadingMore) {
                    binding.smartRefresh.finishLoadMore()
                    if (list.isNotEmpty()) {
                        adapter?.appendData(list)
                    } else if (initialStyle == 2) {
                        binding.smartRefresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    binding.smartRefresh.finishRefresh()
                    // For the preview, 20 records become subList(0, 3), which keeps indices 0 to
                    // 2, while 2 records are shown as they are.
                    if (listStyle == 2) {
                        adapter?.replaceData(list)
                    } else {
                        if (list.size > 3) {
                            adapter?.replaceData(list.subList(0, 3))
                        } else {
                            adapter?.replaceData(list)
                        }
                    }
                }

            }
        }

        // 首次加载数据
        refreshData()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCommonWallpaperWatchListBinding {
        return FragmentCommonWallpaperWatchListBinding.inflate(inflater)
    }
    /**
     * The style-3 preview reloads page 1 on every resume, without touching isLoadingMore.
     */
    override fun onResume() {
        super.onResume()
        if(listStyle==3){
            viewModel.currentPage=1
            requestPage()
        }
    }
     /**
      * Returns early when the fragment is detached or the activity is finishing or destroyed.
      * Exceptions are logged, not rethrown.
      */
     fun refreshData() {
        try {
            // 检查Activity是否有效
            if (isDetached || (activity?.isFinishing == true) || (activity?.isDestroyed == true)) {
                return
            }
            isLoadingMore = false
            viewModel.currentPage = 1
            requestPage()
        } catch (e: Exception) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
        }
    }

    /**
     * Returns null before setupRecycler has created the adapter.
     */
    fun hasAdapterData (): Boolean ?{
        return adapter?.hasData()
    }

    private fun setupRecycler() {
        // Receives listStyle so that onCreateViewHolder inflates the layout that matches the grid.
        adapter = WallpaperAdapter(listStyle,requireContext(), mutableListOf())

        if (listStyle == 3) {
            binding.rvContent.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = this@MineWallpaperWatchListFragment.adapter
                addItemDecoration(createSmallSpacingDecoration())
            }
        } else if (listStyle == 2) {
            binding.rvContent.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = this@MineWallpaperWatchListFragment.adapter
                addItemDecoration(createLargeSpacingDecoration())
            }
        }

        // Category 10 and every other category navigate with different extras. The page extra is
        // currentPage - 1, so currentPage 3 sends 2.
        adapter?.setOnItemClickListener { item, pos ->
            if (categoryId == 10) {
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), item.id.toString())
                    .withString(StringDecoder.decode(""), "")
                    .withInt(StringDecoder.decode(""), categoryId)
                    .withInt(StringDecoder.decode(""), viewModel.currentPage - 1)
                    .withInt(StringDecoder.decode(""), pos)
                    .withInt(StringDecoder.decode(""), 3)
                    .withBoolean(StringDecoder.decode(""), false)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), "")
                    .withInt(StringDecoder.decode(""), viewModel.currentPage - 1)
                    .withInt(StringDecoder.decode(""), pos)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(StringDecoder.decode(""), categoryId)
                    .withInt(StringDecoder.decode(""), 1)
                    .withInt(StringDecoder.decode(""), initialStyle)
                    .withInt(StringDecoder.decode(""), -1)
                    .navigation()
            }
        }
    }




    // 根据 currentPage 请求数据
    fun requestPage() {
        // The overlay appears only for style 2 before the first result; the observer hides it.
        if(listStyle==2&&!hasLoadedData) AdHelper2.showLoading(context)
        // Requests pages of 20 records for the stored keyword and category.
        keyword?.let { viewModel.loadWallPapers(it,viewModel.currentPage,20,categoryId) }
    }

    // 初始化下拉刷新与上拉加载
    private fun setupRefreshLayout() {
        binding.smartRefresh.let {
            it.setEnableLoadMore(true)
            it.setEnableFooterTranslationContent(true)
            it.setEnableNestedScroll(true)

            it.setRefreshHeader(CusRefreshLayout(context))
            it.setRefreshFooter(CusLoadMoreLayout(context))

            // The flag is set before the request, so the observer appends the returned page.
            it.setOnLoadMoreListener { _ ->
                isLoadingMore=true
                requestPage()
            }

            // Goes through refreshData, which resets isLoadingMore and currentPage to 1.
            it.setOnRefreshListener { _ ->
                refreshData()
            }
        }
    }


     /**
      * Holds a mutable list that replaceData swaps out wholesale and appendData extends in place.
      */
     class WallpaperAdapter(private val listStyle: Int,
         private val context: Context,
         private var data: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

        private var itemClickListener: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null

        fun setOnItemClickListener(listener: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            this.itemClickListener = listener
        }

        override fun getItemCount(): Int = data.size
         fun hasData(): Boolean = data.size > 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
             // Style 3 uses the detail1 row layout; every other style uses detail2.
             val view = if(listStyle == 3){
                 LayoutInflater.from(parent.context).inflate(R.layout.item_watch_collection_detail1, parent, false)
             }else{
                 LayoutInflater.from(parent.context).inflate(R.layout.item_watch_collection_detail2, parent, false)
             }
            return WallpaperViewHolder(view)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun replaceData(newData: List<WallPaperSourceBean.RecordsBean>) {
            // toMutableList copies the records, so later appendData calls never mutate the
            // caller's list.
            data = newData.toMutableList()
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            // The tracking event fires on every bind, including rebinds while scrolling back.
            val item = data[position]

            EventTracker.trackWallpaperActivity(
                StringDecoder.decode(""), item.sourceId, item.id)

            // 统一使用 item.type 控制显示
            when (item.type) {
                // Both icons are set explicitly in every branch, because recycled holders keep
                // their previous visibility.
                1 -> {
                    holder.smallIcon.visibility = View.VISIBLE
                    holder.smallIcon4d.visibility = View.GONE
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

            // 标题
            holder.titleView.text = item.title
            ImageLoader.with(context)
                .load(item.sourceUrlSmall)
                .placeholder(ImageOptions2.defaultOptions())
                .error(ImageOptions2.defaultOptions())
                .into(holder.roundImage)

            // 点击事件
            holder.itemView.setOnClickListener {
                // Hands the fragment's listener the item and the position captured at bind time.
                ListUtil.checkList(data)
                itemClickListener?.invoke(item, position)
            }
        }

        fun appendData(newData: List<WallPaperSourceBean.RecordsBean>) {
            // An empty page is ignored. With 20 rows and 20 new ones, startPos is 20 and the call
            // notifies the range 20 to 39.
            if (newData.isNotEmpty()) {
                val startPos = data.size
                data.addAll(newData)
                notifyItemRangeInserted(startPos, newData.size)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearData() {
            // Empties the current list in place, then redraws every row.
            data.clear()
            notifyDataSetChanged()
        }

         /**
          * Looks up the row views once per inflated view, so binds reuse them.
          */
         class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
             val roundImage: RoundImageView = itemView.findViewById(R.id.iv_item_img)
             val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
             val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
             val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }
    }

    /**小间距*/
    fun createSmallSpacingDecoration(): RecyclerView.ItemDecoration {

        // getDimension already returns pixels as a float; toInt truncates it, whereas the large
        // variant's getDimensionPixelSize rounds.
        val spaceInDp = Utils.getApp().getResources().getDimension(R.dimen.base_dp_8)
        val spaceInPx = spaceInDp.toInt()
        return MineWallpaperWatchListFragmentGetItemDecoration2Closure(spaceInPx)
    }
    /**较大间距*/
    fun createLargeSpacingDecoration(): RecyclerView.ItemDecoration {
        val spaceInPx = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        return MineWallpaperWatchListFragmentGetItemDecoration1Closure(spaceInPx)
    }


}
