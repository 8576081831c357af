/*
 * Shows wallpaper categories as a horizontal label strip above a ViewPager2, with one page per
 * category. initView builds the label list, and initData subscribes to the view model's category
 * data and requests it with pageSize. Each non-empty result refills the categories list and
 * rebuilds the pager. The pager's idle callback and the label click listener keep currentPosition
 * and each category's select flag in step, so swiping moves the highlighted label and tapping a
 * label moves the pager. A per-id view cache serves view lookups until the fragment's view is
 * destroyed.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.databinding.FragmentLazy4dBinding
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4DAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4dLabelAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.Lazy4DViewModel
import unnamed.EventTracker
import unnamed.Logger
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.WallpaperConfig

/**
 * Registers the fragment with ARouter under this path so it can be looked up by path.
 */
@Route(path = "/wallpaper/Lazy4DFrg")
class Lazy4DFrg : AbstractFragment<FragmentLazy4dBinding>() {

    var labelAdapter: Lazy4dLabelAdapter? = null
    var adapter: Lazy4DAdapter? = null
    /**
     * Holds views found by findCachedView, keyed by view id. Entries are cleared in onDestroyView.
     */
    private val viewCache = mutableMapOf<Int, View>()
    var isPrefetched = false
    var isInitialized = false
    /**
     * Index of the shown category. It is shared by the pager callback and label clicks, and
     * setupViewPager restores it when the pager is rebuilt.
     */
    var currentPosition = 0
    var isLoaded: Boolean = false
    /**
     * Passed to the view model request and to Lazy4DAdapter. It defaults to 10 unless a companion
     * factory sets it.
     */
    var pageSize: Int = 10
    /**
     * Read only in initView, so it must be set before the view is created, as newInstanceWithFlag
     * does.
     */
    var isShowHeader = false
    var categories = arrayListOf<WallPaperCategoryBean>()
    private val viewModel: Lazy4DViewModel by viewModels()
    var isHasMore = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so they are dropped here.
        clearViewCache()
    }
    private fun setupViewPager() {
        adapter = Lazy4DAdapter(pageSize, categories, this)
        binding.viewPage.adapter = adapter
        binding.viewPage.offscreenPageLimit = 1

        // 添加页面改变监听器
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Acts only after a swipe or a programmatic move has settled. Example: with three
                // categories and the pager settled on item 2, every select flag is cleared,
                // categories[2].select becomes true, the labels redraw and the strip scrolls to
                // position 2.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (categories == null || categories.size <= 0) {
                        return
                    }

                    // 页面切换完成
                    currentPosition = binding.viewPage.currentItem
                    for (i in 0 until categories.size) {
                        categories[i].select = false
                    }
                    categories[currentPosition].select = true
                    labelAdapter?.notifyDataSetChanged()

                    // 标签列表滚动到选中项
                    binding.horizontalList.scrollToPosition(currentPosition)
                    when (pageSize) {
                        2 -> {
                        }

                        1 -> {
                        }

                        10 -> {
                        }
                    }
                }
            }
        })
        // Restores the last shown category when the pager is rebuilt after new data.
        binding.viewPage.currentItem = currentPosition
        binding.viewPage.apply {
            // Reads the pager's inner RecyclerView from a private field by reflection and
            // multiplies one of its Int fields by 8. Any exception is only logged, and setup
            // continues.
            try {
                val recyclerView =
                    ViewPager2::class.java.getDeclaredField(StringDecoder.decode("")).apply {
                        isAccessible = true
                    }.get(this) as RecyclerView
                recyclerView.apply {
                    val field = RecyclerView::class.java.getDeclaredField(StringDecoder.decode("")).apply {
                        isAccessible = true
                    }
                    val originalValue = field[recyclerView] as Int
                    field[recyclerView] = originalValue * 8
                }
            } catch (e: Exception) {
                Logger.log(StringDecoder.decode("") + e.message)
            }
        }
    }

    override fun initData() {
        observeCategories()
    }

    fun observeCategories() {
        // The fragment itself is the lifecycle owner here. If getCategoryData returns null, no
        // observer is registered, but the request is still sent.
        viewModel.getCategoryData()?.observe(this, this::onCategoriesLoaded)
        viewModel.requestCategories(pageSize)
    }

    private fun onCategoriesLoaded(list: List<WallPaperCategoryBean>?) {
        // A null or empty result leaves the current categories and pager untouched.
        if (list.isNullOrEmpty()) {
            return
        }
        // The list is refilled in place rather than reassigned, and then the pager is rebuilt with
        // a new adapter.
        categories.clear()
        categories.addAll(list)
        labelAdapter?.notifyDataSetChanged()
        setupViewPager()
    }
    fun initLabels() {
        initLabelList()
    }

    override fun initView() {
        isInitialized = true
        // The background and fake status bar views are shown only when isShowHeader was set before
        // creation.
        if (isShowHeader) {
            binding.viewBg.visibility = View.VISIBLE
            binding.fakeStatusBar.visibility = View.VISIBLE
        }
        initLabels()
        // Opens a page through Navigator with text built by WallpaperConfig, then reports the
        // click to EventTracker.
        binding.ivVip.setOnClickListener {
            Navigator.navigate(
                context,
                WallpaperConfig.buildBrandShareText(StringDecoder.decode(""), null),
                true
            )
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }


    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentLazy4dBinding {
        return FragmentLazy4dBinding.inflate(inflater)
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode("")
        /**
         * Sets pageSize on a new instance; isShowHeader stays false.
         */
        fun newInstance(pageSize: Int): Lazy4DFrg {
            return Lazy4DFrg().apply {
                pageSize.let {
                    this.pageSize = it
                }
            }
        }

        /**
         * Uses the default pageSize of 10 and no header.
         */
        fun createDefault(): Lazy4DFrg {
            return Lazy4DFrg()
        }

        fun newInstanceWithFlag(pageSize: Int, isShowHeader: Boolean): Lazy4DFrg {
            val fragment = Lazy4DFrg()
            fragment.pageSize = pageSize
            fragment.isShowHeader = isShowHeader
            return fragment
        }
    }

    /**
     * Looks up a view once and caches it by id. If there is no view or the id is not found, the
     * non-local return yields null without caching anything, so a later call tries again.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    //清除缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    private fun initLabelList() {
        // The adapter is created once and reused if the label list is set up again.
        if (labelAdapter == null) {
            labelAdapter = Lazy4dLabelAdapter(requireContext(), categories)
        }
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val spaceLeft = resources.getDimensionPixelOffset(R.dimen.base_dp_16)
        val spaceCenter = resources.getDimension(R.dimen.base_dp_8).toInt()
        val spaceRight = resources.getDimensionPixelOffset(R.dimen.base_dp_8)

        binding.horizontalList.layoutManager = mLayoutManager
        binding.horizontalList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // Only spaceCenter is used. The first label gets it on the left and the last label
                // on the right, while the other labels get a right offset of 0. With a single
                // label, both sides get spaceCenter.
                if (parent.getChildAdapterPosition(view) == 0) {
                    // 第一个item添加左边距
                    outRect.left = spaceCenter
                }

                val itemPosition = parent.getChildAdapterPosition(view)
                if (labelAdapter != null && itemPosition == labelAdapter!!.itemCount - 1) {
                    // 最后一个item添加右边距
                    outRect.right = spaceCenter
                } else {
                    //其余item右边距置为0
                    outRect.right = 0
                }
            }
        })
        binding.horizontalList.adapter = labelAdapter
        labelAdapter?.setNonNullListener(object : Lazy4dLabelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: WallPaperCategoryBean) {
                // Moves the pager to the tapped category. The select flags and label scroll are
                // then updated by the pager callback once the pager settles.
                binding.viewPage.currentItem = position
                currentPosition = position
                when (pageSize) {
                    2 -> {
                    }

                    1 -> {
                    }

                    10 -> {
                    }
                }
            }
        })
        labelAdapter?.notifyDataSetChanged()
    }

    override fun isFeatureEnabled(): Boolean {
        return false
    }

}
