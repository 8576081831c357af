/*
 * Shows the home wallpaper page: a search bar whose hint rotates through keywords from a
 * SearchViewModel, and a child PapawInnerFrg in home_new_papaw_frame. Each onVisible records a
 * page view, runs lazyFetchData to add the child and wire the search bar, then picks blLinear or
 * tabLayout by viewType. The hint rotator runs on a main-looper Handler and restarts whenever the
 * keyword LiveData emits. onDestroyView stops it and empties the view cache.
 */
package com.wk.wallpaper.realpage.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.base.ext.onClick
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.base.live.observeLive
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentHomeNewPapawBinding
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import unnamed.EventTracker
import unnamed.StringDecoder

class PapawHomeFragment : AbstractFragment<FragmentHomeNewPapawBinding>() {
    companion object {
        fun newInstance(
            tabPosition: Int = 0,
            tabIndex: Int = 1,
            viewType: Int,
        ): PapawHomeFragment {
            return PapawHomeFragment().apply {
                // The tabPosition argument is stored in tabIndex, and the tabIndex argument is
                // stored in secondPage.
                this.tabIndex = tabPosition
                this.secondPage = tabIndex
                this.viewType = viewType
            }
        }
    }
    var tabIndex = 0
    var secondPage = 1
    var viewType = 1
    private val handler = Handler(Looper.getMainLooper())
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeNewPapawBinding {
        return FragmentHomeNewPapawBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the rotator, which would otherwise keep reposting itself and write to a binding
        // whose view is gone.
        handler.removeCallbacks(hintRotator)
        clearViewCache()
    }

    private var hintIndex = 0
    var hintTexts = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))

    private val searchViewModel = SearchViewModel()

    private val hintRotator = object : Runnable {
        override fun run() {
            // 每次只显示一条关键字，下一次刷新切换到下一条，实现轮播效果
            val size = searchViewModel.keywordsLive.value?.size ?: return
            if (size == 0) return
            // Wraps after the last keyword: with 3 keywords the runs show indexes 0, 1 and 2, then
            // reset to 0. This also covers a new, shorter list arriving.
            if (hintIndex >= size) hintIndex = 0
            binding.tvSearchText.text = searchViewModel.keywordsLive.value!![hintIndex]
            hintIndex += 1
            // 5秒切换一次
            handler.postDelayed(this, 5000)
        }
    }
    override fun onLazyLoad() {}
    private var resumed = false
    var viewCache = mutableMapOf<Int, View>()

    override fun onVisible() {
        // From now on, setUserVisibleHint may record page views.
        resumed = true
        EventTracker.trackPageView(StringDecoder.decode(""))
        lazyFetchData()
        // viewType 1 shows tabLayout and hides blLinear; any other value does the reverse.
        if (viewType == 1) {
            binding.blLinear.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
        } else {
            binding.blLinear.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && resumed) {
            EventTracker.trackPageView(StringDecoder.decode(""))
        }
    }

    fun lazyFetchData() {
        addInnerFragment()
        initTabs()
        initSearch()
    }

    private fun addInnerFragment() {
        // lazyFetchData runs on every onVisible, so this check keeps the child from being added
        // twice.
        if (childFragmentManager.findFragmentById(R.id.home_new_papaw_frame) != null) return
        // An out-of-range tabIndex falls back to 0. The child then selects secondPage when
        // tabIndex is 0, and 1 otherwise; for example, a tabIndex of 2 becomes 0 and selects
        // secondPage.
        if (tabIndex > 1) tabIndex = 0
        childFragmentManager.beginTransaction()
            .add(R.id.home_new_papaw_frame,
                PapawInnerFrg.newInstance(viewType, if (tabIndex == 0) secondPage else 1))
            .commit()
    }

    /** 初始化搜索栏：请求关键词 + 关键词轮播 + 点击进入搜索页 */
    private fun initSearch() {
        // 绑定关键词数据，非空后启动轮播Runnable
        searchViewModel.keywordsLive.observeLive { _ ->
            handler.removeCallbacks(hintRotator)
            // Removing before posting keeps a single 5-second loop, so each new list restarts that
            // loop instead of adding a second one.
            handler.post(hintRotator)
        }

        searchViewModel.requestKeywords()

        binding.ivSearchIcon.onClick {
            val defaultText = resources.getString(R.string.search_wallpaper)
            val currentText = binding.tvSearchText.text.toString()
            // A hint still equal to the search_wallpaper placeholder is sent as an empty keyword,
            // so only a rotated keyword is carried to search.
            val keyword = if (defaultText == currentText) "" else currentText
            EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), keyword)
                .navigation()
            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }

        // Unlike the icon, tapping the text navigates without a keyword.
        binding.tvSearchText.onClick {
            EventTracker.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation()
            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }

    }
    private fun initTabs() {


    }
    /**
     * 依次查找缓存，初始为空，如果缓存没有，就findViewById，再将结果缓存一次
     */
    fun findCachedView(res : Int):View? {
        //先尝试从缓存里面取View，如果为空，就findViewById
        var view = viewCache[res]
        // A missing id is not cached, so a later call looks it up again.
        if (view == null){
            view = getView()?.findViewById(res)
            if (view != null) viewCache[res] = view
        }
        return view
    }

    //需要在合适的生命周期手动调用
    fun clearViewCache() {
        // onDestroyView calls this, so a recreated view never receives views from the old
        // hierarchy.
        viewCache.clear()
    }
}
