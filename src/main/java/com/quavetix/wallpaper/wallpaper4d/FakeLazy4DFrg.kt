package com.quavetix.wallpaper.wallpaper4d

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.databinding.FragmentFakeLazy4dBinding
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4DAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.Lazy4dLabelAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.Lazy4DViewModel

/**
 * Review-mode 4D tab (route /fake/FakeLazy4DFrg): the 4D categories as a label strip over a pager of
 * their lists, as Lazy4DFrg does for the normal build.
 */
@Route(path = "/fake/FakeLazy4DFrg")
class FakeLazy4DFrg : AbstractFragment<FragmentFakeLazy4dBinding>() {

    private val viewModel: Lazy4DViewModel by viewModels()
    private var labelAdapter: Lazy4dLabelAdapter? = null
    private var adapter: Lazy4DAdapter? = null
    private val categories = arrayListOf<WallPaperCategoryBean>()
    private var currentPosition = 0
    var pageSize: Int = 10

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFakeLazy4dBinding.inflate(inflater)

    override fun initView() {
        val labels = Lazy4dLabelAdapter(requireContext(), categories)
        labelAdapter = labels
        binding.rvHorizontalList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHorizontalList.adapter = labels
        labels.setNonNullListener(object : Lazy4dLabelAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: WallPaperCategoryBean) {
                binding.viewPager.currentItem = position
                currentPosition = position
            }
        })
    }

    override fun initData() {
        viewModel.getCategoryData()?.observe(this, this::onCategoriesLoaded)
        viewModel.requestCategories(pageSize)
    }

    private fun onCategoriesLoaded(list: List<WallPaperCategoryBean>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        categories.clear()
        categories.addAll(list)
        labelAdapter?.notifyDataSetChanged()
        adapter = Lazy4DAdapter(pageSize, categories, this)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                for (i in categories.indices) {
                    categories[i].select = i == position
                }
                labelAdapter?.notifyDataSetChanged()
                binding.rvHorizontalList.scrollToPosition(position)
            }
        })
    }
}
