/*
 * Hosts a HomeInnerFrg child in fl_content above a search bar whose text cycles through keywords
 * loaded by SearchViewModel. Each keyword emission restarts a Runnable on the main-thread Handler.
 * That Runnable then reposts itself every 5 seconds and wraps currentIndex back to 0. Both the
 * search icon and the search text open the search route, but only the icon passes the shown
 * keyword. onDestroyView removes the pending rotation before the view goes away.
 */
package com.quavetix.wallpaper.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeStaticBinding
import com.telravik.tool.base.ext.click
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.base.live.observeData
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import unnamed.EventTracker

@Route(path = "/fake/staticFragment")
class FakeStaticFragment : AbstractFragment<FragmentFakeStaticBinding>() {
    private val searchViewModel = SearchViewModel()
    private val handler = Handler(Looper.getMainLooper())
    var step = 1

    private var currentIndex = 0

    /**
     * The task stops rescheduling itself when the keyword list is null or empty, so rotation only
     * resumes on the next emission.
     */
    private val scrollTask = object : Runnable {
        override fun run() {
            if (searchViewModel.keywordsLive.value != null) {
                val size = searchViewModel.keywordsLive.value!!.size
                if (size != 0) {
                    // The wrap check runs before the read, so a shorter new list cannot be indexed
                    // past its end. For example, with size 3 it shows indexes 0, 1 and 2, then
                    // index 3 wraps back to 0.
                    if (currentIndex >= size) {
                        currentIndex = 0
                    }
                    binding.tvSearchText.text = searchViewModel.keywordsLive.value!![currentIndex]
                    currentIndex++
                    handler.postDelayed(this, 5000)
                }
            }
        }
    }

    var selectedPage = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeStaticBinding {
        return FragmentFakeStaticBinding.inflate(inflater, container, false)
    }

    override fun initData() {
    }

    override fun initView() {
        // Reusing the child found by tag keeps a recreated view from adding a second copy.
        var actHomeFrg =
            childFragmentManager.findFragmentByTag("fakeHome")
        if (actHomeFrg == null) {
            actHomeFrg = HomeInnerFrg.newInstance(2, 0)
        }
        if (!actHomeFrg.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_content, actHomeFrg, "fakeHome")
                .commitNowAllowingStateLoss()
        }
        initSearch()
    }

    private fun initSearch() {
        binding.ivSearchIcon.click {
            var keyword = binding.tvSearchText.text.toString()
            // When the text still equals the default search_wallpaper string, an empty keyword is
            // sent.
            keyword = if (resources.getString(R.string.search_wallpaper).equals(keyword)) "" else keyword
            EventTracker.trackPageClick("首页", "搜索_图标")
            val path = "/fake/searchActivity"
            ARouter.getInstance().build(path).withString("keyword", keyword).navigation()
            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }
        binding.tvSearchText.click {
            EventTracker.trackPageClick("首页", "搜索_图标")
            val path = "/fake/searchActivity"
            ARouter.getInstance().build(path).navigation()
            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }

        searchViewModel.keywordsLive.observeData {
            // Removing the task before posting it leaves only one pending rotation after each
            // emission.
            handler.removeCallbacks(scrollTask)
            handler.post(scrollTask)
        }
        searchViewModel.requestKeywords()
    }

    /**
     * 缓存获取UI的视图
     * @param id Int
     * @return View?
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Lookups are cached by id; a view that is not found returns null and is not cached.
     */
    fun getCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }
    /**
     * 清理缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        // Removing the task first keeps it from writing to binding after the view is destroyed.
        handler.removeCallbacks(scrollTask)
        super.onDestroyView()
        clearViewCache()

    }
}
