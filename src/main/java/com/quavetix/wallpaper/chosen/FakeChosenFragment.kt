/*
 * Shows the chosen collections as a vertical list with pull-to-refresh. initView builds the
 * adapter and the refresh header. initData starts an automatic refresh and observes
 * ChosenViewModel's collectionLiveData. Data flows from the refresh listener, to
 * vm.loadCollection, to the observer, which ends the refresh animation and replaces the adapter's
 * list. A tap on a row opens FakeChosenDetailActivity with that collection's fields.
 */
package com.quavetix.wallpaper.chosen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeChosenBinding
import com.telravik.tool.base.fragment.AbstractFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.wk.wallpaper.view.CusRefreshLayout
import unnamed.CenterCrop
import unnamed.DensityUtils2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.RoundedCorners

@Route(path = "/fake/chosenFragment")
class FakeChosenFragment : AbstractFragment<FragmentFakeChosenBinding>() {

    /**
     * Created lazily on first use, one instance per fragment object.
     */
    private val vm by lazy { ChosenViewModel() }

    /**
     * Assigned in initView. The collectionLiveData observer dereferences it, so it must be set
     * before any data arrives.
     */
    private lateinit var mAdapter: BaseQuickAdapter<CollectionBean, BaseViewHolder>

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeChosenBinding {
        return FragmentFakeChosenBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // autoRefresh fires the listener set in initRefresh. The first load therefore goes through
        // the same loadCollection path as a manual pull.
        binding.smartFresh.autoRefresh()
        vm.collectionLiveData.observe(viewLifecycleOwner) {
            binding.smartFresh.finishRefresh()
            // The values are copied into a fresh list so the adapter owns its list rather than
            // holding the one emitted by the LiveData.
            val newList: MutableList<CollectionBean> = mutableListOf()
            newList.addAll(it)
            mAdapter.setList(newList)
        }
    }

    override fun initView() {
        mAdapter = object : BaseQuickAdapter<CollectionBean, BaseViewHolder>(R.layout.fake_item_chosen) {
            override fun convert(holder: BaseViewHolder, item: CollectionBean) {
                holder.setText(R.id.tv_name, item.title)
                holder.setText(R.id.tv_message, item.text)

                val pic = item.wallpaperInfoDtos
                // Only the first wallpaper's small URL is shown as the thumbnail. With an empty
                // list no image is loaded.
                if (pic.isNotEmpty()) {
                    ImageLoader.with(holder.itemView.context)
                        .load(pic[0].sourceUrlSmall)
                        .apply(ImageOptions().transform(RoundedCorners(DensityUtils2.dp2px(8f)), CenterCrop()))
                        .into(holder.getView<ImageView>(R.id.iv_1))
                }
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Type 4 is passed, and item.title serves as both the category name and the title.
            FakeChosenDetailActivity.start(4, item.title, item.categoryId, item.backGround, item.title, item.text)
        }
        val list = binding.list
        list.adapter = mAdapter
        list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        initRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initRefresh() {
        binding.smartFresh.setEnableFooterTranslationContent(true)
        binding.smartFresh.setEnableNestedScroll(true)
        // Load-more is disabled, so the list only changes through a refresh.
        binding.smartFresh.setEnableLoadMore(false)
        binding.smartFresh.setRefreshHeader(CusRefreshLayout(requireActivity()))
        binding.smartFresh.setOnRefreshListener {
            vm.loadCollection()
        }
    }
}
