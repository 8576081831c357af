/*
 * Shows wallpaper items loaded through UnityViewModel in two lists: a horizontal strip holds the
 * first four and a three-column grid holds the rest. Each card gets a title and a center-cropped,
 * rounded preview image. initView must build both lateinit adapters before initData splits each
 * emitted list between them. The full list is kept in items. Tapping a card caches that list
 * through CacheDirs and opens the preview route with the card's index into it. A scroll listener
 * on the grid pauses image loading while it moves and shows or hides the back-to-top button.
 */
package com.quavetix.wallpaper.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeBinding
import com.blankj.utilcode.util.SizeUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.base.GridSpaceDecoration
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.UnityViewModel
import com.xm.interaction.model.Wp3DItemData
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.CacheDirs
import unnamed.CenterCrop
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.RoundedCorners

class FakeHomeFragment : AbstractFragment<FragmentFakeHomeBinding>() {

    private val viewModel by viewModels<UnityViewModel>()
    /**
     * Holds the whole latest non-empty list in order, so positions sent to the preview screen
     * index into it; each emission replaces its contents rather than appending.
     */
    private val items: MutableList<Wp3DItemData> = mutableListOf()

    private fun initRecyclerView() {
        // Grid adapter for the items after the first four; each bind sets the title and loads the
        // preview image, cropped with a 16dp corner radius, into the item's ImageView.
        gridAdapter =
            object : BaseQuickAdapter<Wp3DItemData, BaseViewHolder>(R.layout.fake_adapter_unity_list_item) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: Wp3DItemData
                ) {
                    holder.setText(R.id.tv_title, item.getName())
                    ImageLoader.withContext(holder.itemView.context)
                        .load(item.getPreview_img())
                        .applyOptions(
                            ImageOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(SizeUtils.dp2px(16f))
                                )
                        )
                        .into(holder.getView<ImageView>(R.id.iv_item_img))
                }
            }
        binding.rvList.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // Spacing for the three columns; the dp values are converted to pixels for the current
            // screen density.
            addItemDecoration(
                GridSpaceDecoration(
                    3,
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(10f),
                    SizeUtils.dp2px(12f)
                )
            )
            adapter = gridAdapter
            addOnScrollListener(scrollListener)
        }
        // The grid starts after the first four items, which sit in the horizontal strip
        gridAdapter.setOnItemClickListener { adapter, view, viewPagerPosition ->
            CacheDirs.cacheItems(items)
            // Grid positions are shifted by four to index into items: with ten items, tapping the
            // third grid card (position 2) sends lastPosition 6, which is items[6].
            ARouter.getInstance().build("/wallpaper/unityPreview")
                .withInt("lastPosition", viewPagerPosition + 4)
                .withInt("wallpaperType", wallpaperType)
                .navigation()
        }
    }

    private fun onScrollIdle(recyclerView: RecyclerView) {
    }

    private lateinit var pagerAdapter: BaseQuickAdapter<Wp3DItemData, BaseViewHolder>
    private lateinit var gridAdapter: BaseQuickAdapter<Wp3DItemData, BaseViewHolder>
    /**
     * Passed unchanged to loadData and to both preview navigations.
     */
    private var wallpaperType = 12
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Skips all work once the fragment is detached or being removed, before touching
                // ImageLoader or the binding.
                if (isDetached || isRemoving) return
                // Image requests paused while the grid moved are resumed only once it settles.
                ImageLoader.withFragment(this@FakeHomeFragment).resumeRequests()
                onScrollIdle(recyclerView)
                // When the grid can no longer scroll down, it halts any remaining fling.
                if (!binding.rvList.canScrollVertically(1)) {
                    binding.rvList.stopScroll()
                }
                // At the top the back-to-top button is hidden; anywhere else it is shown, and
                // visibility is set only if it is not already visible.
                if (!recyclerView.canScrollVertically(-1)) {
                    binding.tvFloatBtn.visibility = View.GONE
                } else if (binding.tvFloatBtn.visibility != View.VISIBLE) {
                    binding.tvFloatBtn.visibility = View.VISIBLE
                }
            } else {
                if (isDetached || isRemoving) return
                // Any dragging or settling state pauses image requests for this fragment, so
                // scrolling starts no new loads.
                ImageLoader.withFragment(this@FakeHomeFragment).pauseRequests()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    private fun initViewPager() {
        // Uses the same card binding as the grid, but inflates the strip's own layout.
        pagerAdapter =
            object : BaseQuickAdapter<Wp3DItemData, BaseViewHolder>(R.layout.fragment_inner_unity) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: Wp3DItemData
                ) {
                    holder.setText(R.id.tv_title, item.getName())
                    ImageLoader.withContext(holder.itemView.context)
                        .load(item.getPreview_img())
                        .applyOptions(
                            ImageOptions()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(SizeUtils.dp2px(16f))
                                )
                        )
                        .into(holder.getView<ImageView>(R.id.iv_item_img))
                }
            }
        binding.rvHorizontal.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = pagerAdapter
        }
        // Strip positions need no offset, because the strip holds items 0 to 3 of the full list.
        pagerAdapter.setOnItemClickListener { adapter, view, viewPagerPosition ->
            CacheDirs.cacheItems(items)
            ARouter.getInstance().build("/wallpaper/unityPreview")
                .withInt("lastPosition", viewPagerPosition)
                .withInt("wallpaperType", wallpaperType)
                .navigation()
        }
    }

    override fun initData() {
        viewModel.loadData(wallpaperType)
        // An empty list only shows the empty view and leaves the adapters and items as they were.
        viewModel.getListLiveData().observe(this) { list ->
            if (list.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llEmpty.visibility = View.INVISIBLE
                // The strip takes at most four items: a list of 10 gives 4 to the strip and 6 to
                // the grid, and a list of 3 gives all 3 to the strip and none to the grid.
                val pagerCount = minOf(4, list.size)
                val pagerItems = list.subList(0, pagerCount)
                val gridItems = list.subList(pagerCount, list.size)
                pagerAdapter.setList(pagerItems)
                gridAdapter.setList(gridItems)
                items.clear()
                items.addAll(list)
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): FragmentFakeHomeBinding {
        return FragmentFakeHomeBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Shows today's date, formatted once with the device's default locale when the view is
        // built.
        val format = SimpleDateFormat("MM月d日")
        binding.textview1.text = format.format(Date())
        initRecyclerView()
        initViewPager()
        // Jumps the grid straight back to the first position without animation and hides the
        // button.
        binding.tvFloatBtn.setOnClickListener {
            binding.tvFloatBtn.visibility = View.GONE
            binding.rvList.scrollToPosition(0)
        }

        binding.ivSetting.setOnClickListener {
            ARouter.getInstance().build("/main/AboutusPage").navigation()
        }
    }

    private var lastPosition = -1

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvList.removeOnScrollListener(scrollListener)
    }
}
