package com.quavetix.wallpaper.chosen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.databinding.FragmentChosenDetailFakeBinding
import com.telravik.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.realpage.chosen.fragment.ChosenDetailFragment
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * Review-mode collection detail, hosted by FakeChosenDetailActivity: the collection's header and its
 * paged wallpaper grid (ChosenDetailViewModel, as ChosenDetailFragment); an item opens the detail.
 */
class FakeChosenDetailFragment : AbstractFragment<FragmentChosenDetailFakeBinding>() {

    private val viewModel: ChosenDetailViewModel by viewModels()
    private lateinit var adapter: ChosenDetailFragment.WallpaperAdapter

    private var categoryName: String = ""
    private var categoryId: Int = -1
    private var sourceType: Int = -1
    private var tag: String = ""
    private var imageUrl: String = ""
    private var titleText: String = ""
    private var subtitle: String = ""
    private val loadMode = 2
    private var isLoadMore = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentChosenDetailFakeBinding.inflate(inflater)

    override fun isLazyLoad() = false

    override fun readArguments() {
        val args = arguments ?: Bundle()
        categoryName = args.getString(KEY_CATEGORY_NAME) ?: ""
        categoryId = args.getInt(KEY_CATEGORY_ID, -1)
        sourceType = args.getInt(KEY_SOURCE_TYPE, -1)
        tag = args.getString(KEY_TAG) ?: ""
        imageUrl = args.getString(KEY_IMAGE) ?: ""
        titleText = args.getString(KEY_TITLE) ?: ""
        subtitle = args.getString(KEY_SUBTITLE) ?: ""

        binding.tvTitle.text = titleText
        ImageLoader.with(this).load(imageUrl).into(binding.ivBg)
        binding.ivBack.setOnClickListener { activity?.finish() }

        adapter = ChosenDetailFragment.WallpaperAdapter(requireContext(), mutableListOf())
        binding.rvContent.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvContent.adapter = adapter
        adapter.setOnItemClickListener { _, index ->
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), sourceType.toString())
                .withInt(StringDecoder.decode(""), viewModel.startPage - 1)
                .withInt(StringDecoder.decode(""), index)
                .withInt(StringDecoder.decode(""), categoryId)
                .withInt(StringDecoder.decode(""), loadMode)
                .withString(StringDecoder.decode(""), categoryName)
                .navigation()
        }
        binding.smartRefresh.setOnRefreshListener {
            isLoadMore = false
            viewModel.startPage = 1
            loadPageData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            isLoadMore = true
            loadPageData()
        }
    }

    override fun observeAndLoad() {
        viewModel.latestRecords.observe(viewLifecycleOwner) { list ->
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            if (list == null) return@observe
            if (isLoadMore) {
                if (list.isNotEmpty()) adapter.appendData(list) else binding.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                adapter.setData(list)
            }
            binding.llEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        loadPageData()
    }

    private fun loadPageData() {
        viewModel.loadDetailPage(sourceType, viewModel.startPage, 20, categoryId, tag, loadMode)
    }

    companion object {
        private const val KEY_CATEGORY_NAME = "categoryName"
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_SOURCE_TYPE = "sourceType"
        private const val KEY_TAG = "tag"
        private const val KEY_IMAGE = "imageUrl"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"

        fun newInstance(
            categoryName: String,
            categoryId: Int,
            sourceType: Int,
            tag: String,
            imageUrl: String,
            titleText: String,
            subtitle: String
        ): FakeChosenDetailFragment {
            val fragment = FakeChosenDetailFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_CATEGORY_NAME, categoryName)
                putInt(KEY_CATEGORY_ID, categoryId)
                putInt(KEY_SOURCE_TYPE, sourceType)
                putString(KEY_TAG, tag)
                putString(KEY_IMAGE, imageUrl)
                putString(KEY_TITLE, titleText)
                putString(KEY_SUBTITLE, subtitle)
            }
            return fragment
        }
    }
}
