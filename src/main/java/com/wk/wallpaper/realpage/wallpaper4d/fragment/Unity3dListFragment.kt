/*
 * Shows a two-column grid of 3D wallpaper items for one category, loaded through UnityViewModel.
 * The category id goes from newInstance into the arguments bundle, is read into categoryId in
 * onCreate, and is passed to loadData by initData and by pull-to-refresh. Each list the ViewModel
 * emits ends the refresh animation and either shows the empty layout or replaces the adapter
 * contents. A scroll listener pauses image loading while the list moves, reports newly visible
 * items when it stops, and shows or hides a floating back-to-top button.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.telravik.tool.base.ext.gone
import com.telravik.tool.base.ext.visible
import com.telravik.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.base.GridSpaceDecoration
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentUnity3dListBinding
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.UnityViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xm.interaction.model.Wp3DItemData
import unnamed.CacheDirs
import unnamed.DensityUtils
import unnamed.EventBus2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.StringDecoder

class Unity3dListFragment : AbstractFragment<FragmentUnity3dListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(id: Int): Unity3dListFragment {
            val fragment = Unity3dListFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode(""), id)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: UnityViewModel by viewModels()

    private lateinit var adapter: BaseQuickAdapter<Wp3DItemData, BaseViewHolder>

    /**
     * Stays 0 if the fragment has no arguments.
     */
    private var categoryId = 0

    /**
     * The observer calls adapter.setList, so initRV must have created the adapter before the first
     * list arrives. An empty list only shows the empty layout and does not clear the adapter.
     */
    override fun initData() {
        viewModel.loadData(categoryId)
        viewModel.getListLiveData().observe(this){
            binding.refreshLayout.finishRefresh()
            if(it.isEmpty()){
                binding.emptyLayout.visible()
            }else{
                binding.emptyLayout.gone()
                adapter.setList(it)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUnity3dListBinding {
        return FragmentUnity3dListBinding.inflate(inflater, container, false)
    }

    /**
     * Android keeps fragment arguments across recreation, so categoryId is restored here on every
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            categoryId = getInt(StringDecoder.decode(""))
        }
    }

    /**
     * Removes the listener, which reads binding, so that it is not called after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.list.removeOnScrollListener(scrollListener)
    }

    override fun initView() {
        initRV()
        // Jumps straight to the top without animation and hides the button until the next scroll
        // stops away from the top.
        binding.floatButton.setOnClickListener {
            binding.floatButton.visibility = View.GONE
            binding.list.scrollToPosition(0)
        }
    }

    private fun initRV() {
        // Load-more is turned off, so the footer is installed but not triggered. A refresh reloads
        // the whole current category.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableNestedScroll(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadData(categoryId)
        }
        adapter = object : BaseQuickAdapter<Wp3DItemData,BaseViewHolder>(R.layout.adapter_unity_list_item){
            override fun convert(holder: BaseViewHolder, item: Wp3DItemData) {
                holder.setText(R.id.tv_title,item.name)
                ImageLoader.withContext(holder.itemView.context)
                    .load(item.preview_img)
                    .into(holder.getView<ImageView>(R.id.iv_item_img))
            }
        }
        // The whole adapter list is saved, and the position sent with the route is an index into
        // that list.
        adapter.setOnItemClickListener { _, _, position ->
            CacheDirs.saveList(adapter.data)
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), position)
                .withInt(StringDecoder.decode(""), categoryId)
                .navigation()
        }
        binding.list.apply {
            // Two columns. The decoration takes a count of 2 and spacing values given in dp and
            // converted to pixels.
            this.layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(
                GridSpaceDecoration(
                    2, DensityUtils.dp2px(10f)
                    , DensityUtils.dp2px(10f), DensityUtils.dp2px(12f)
                )
            )
            this.adapter = this@Unity3dListFragment.adapter
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Starts at -1, the same value as NO_POSITION, so the first real position always differs from
     * it.
     */
    private var lastPosition = -1

    // Reports items that have become fully visible since the last check
    private fun checkVisibleItems(view: RecyclerView) {
        try {
            val vLayoutManager = view.layoutManager as GridLayoutManager?
            // the first fully visible row of the grid, one position per column
            val first = vLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: return
            // Builds one position per column from the first fully visible item. For example, with
            // 2 columns and first = 4, arr is [4, 5].
            val arr = if (first == RecyclerView.NO_POSITION) null else IntArray(vLayoutManager.spanCount) { first + it }
            if (arr == null || arr.isEmpty()) return

            for (pos in arr) {
                // lastPosition is updated for each position in turn, so after the loop it holds
                // the last column's position.
                if (pos != RecyclerView.NO_POSITION && lastPosition != pos) {
                    lastPosition = pos
                    // Returns null for a position that has no laid-out view holder, and then
                    // nothing is reported.
                    val item = view.findViewHolderForLayoutPosition(pos)
                    if (item != null) {
                        val eventName = StringDecoder.decode("")
                        val key = StringDecoder.decode("")
                        val value = key + JSON.toJSONString(
                            adapter.data[pos].name
                        )
                        val type = StringDecoder.decode("")
                        EventTracker.trackWallpaperActivity(type, adapter.data[pos].id, adapter.data[pos].id)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the check is logged with its message instead of escaping the scroll
            // callback.
            Logger.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + e.message
            )
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state does the work below. Dragging and settling only pause images.
            if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                // Stops when the fragment is detached from its activity or the list is not
                // attached to a window.
                activity ?: return
                if (!binding.list.isAttachedToWindow) return

                ImageLoader.withFragment(this@Unity3dListFragment).resumeRequests()
                checkVisibleItems(recyclerView)

                // At the bottom edge, any remaining scroll is stopped.
                if (!binding.list.canScrollVertically(1)) {
                    binding.list.stopScroll()
                }
                // At the top, posts an event with the value 2 and hides the button. Anywhere else
                // it shows the button if it is not already visible.
                if (!recyclerView.canScrollVertically(-1)) {
                    EventBus2.post(StringDecoder.decode(""), 2)
                    binding.floatButton.visibility = View.GONE
                } else if (binding.floatButton.visibility != View.VISIBLE) {
                    binding.floatButton.visibility = View.VISIBLE
                }
            } else {
                ImageLoader.withFragment(this@Unity3dListFragment).pauseRequests()
            }
        }

        // Adds nothing beyond the default. All work happens when the scroll state changes.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }
}
