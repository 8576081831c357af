/*
 * Extends LazyHomeInnerFrg by giving it a FakeHomeInnerAdapter pager and a FakeLazyLabelAdapter
 * label strip over the same categories list, and by turning off the popup button. newInstance sets
 * viewType and selectedIndex on the new instance before returning it.
 */
package com.quavetix.wallpaper.home

import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syteza.server.ctseligib.a.R
import com.wk.wallpaper.realpage.home.LazyHomeInnerFrg
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter

class HomeInnerFrg : LazyHomeInnerFrg() {

    companion object {
        fun newInstance(type: Int, selectedIndex: Int = 0): LazyHomeInnerFrg {
            val frg = HomeInnerFrg()
            frg.viewType = type
            frg.selectedIndex = selectedIndex
            return frg
        }
    }

    override fun createPagerAdapter(): FragmentStateAdapter {
        return FakeHomeInnerAdapter(viewType, categories, requireActivity())
    }

    override fun createLabelAdapter(): LazyLabelAdapter {
        return FakeLazyLabelAdapter(
            requireContext(),
            categories,
            R.layout.adapter_lazy_label_item_fake
        )
    }

    override fun hasPopupButton(): Boolean {
        return false
    }

    /**
     * 缓存获取的视图
     * @param id Int
     * @return View?
     */
    val viewCache2 = mutableMapOf<Int, View>()
    /**
     * Views are cached in this class's own map by id; a view that is not found returns null and is
     * not cached.
     */
    override fun getCachedView(id: Int): View? {
        var cachedView = viewCache2[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache2[id] = cachedView
        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache2.clear()
    }

    /**
     * Clearing after super drops references to destroyed views, so later lookups search the new
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()

    }
}
