/*
 * Hosts a four-page ViewPager2 with a row of four text tabs above it, plus one extra button that
 * opens a link. A tab click reports a page click and then moves the pager to that tab's index. The
 * pager's page-change callback then restyles the tabs, so swipes and clicks both end in the same
 * styling path. A small map caches looked-up views by id and is emptied when the view is
 * destroyed.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.ext.setShapeBackground
import com.telravik.tool.base.fragment.AbstractFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wk.wallpaper.databinding.FragmentInteractiveBinding
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.StringDecoder
import unnamed.WallpaperConfig

/**
 * The Route path lets ARouter build this fragment by name, so callers may never reference the
 * class directly.
 */
@Route(path = "/wallpaper/interactive")
class InteractiveFragment : AbstractFragment<FragmentInteractiveBinding>() {

    /**
     * Keyed by view id and holds live View references from the current view hierarchy, so it must
     * not outlive that hierarchy.
     */
    private var viewCache = mutableMapOf<Int, View>()

    /**
     * Each handler takes the fragment as a parameter and ends by passing the clicked view to
     * SensorsDataAutoTrackHelper.trackViewOnClick.
     */
    companion object {
        @SensorsDataInstrumented
        private fun onThirdTabClick(fragment: InteractiveFragment, view: View) {
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Only the pager position changes here; the tab highlight follows from onPageSelected
            // in setupViewPager rather than from this handler.
            fragment.binding.viewPage.setCurrentItem(2)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onSecondTabClick(fragment: InteractiveFragment, view: View) {
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            fragment.binding.viewPage.setCurrentItem(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onFourthTabClick(fragment: InteractiveFragment, view: View) {
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            fragment.binding.viewPage.setCurrentItem(3)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onFirstTabClick(fragment: InteractiveFragment, view: View) {
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            fragment.binding.viewPage.setCurrentItem(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onLinkClick(fragment: InteractiveFragment, view: View) {
            // Unlike the tab handlers, this one navigates before reporting the click, and it
            // leaves the pager where it is.
            Navigator.open(
                fragment.context,
                WallpaperConfig.Companion.buildBrandShareText(
                    StringDecoder.decode(""),
                    null
                ),
                true
            )
            EventTracker.trackPageClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    // 根据选中的页面更新标签样式
    private fun updateTabStyles(position: Int) {
        // Each branch below sets the background of one tab only, so all four are cleared first;
        // without this a previously selected tab would keep its highlight.
        binding.tvTouch.background = null
        binding.tvRelax.background = null
        binding.tvGravity.background = null
        binding.tv4d.background = null

        // Text colours are set for all four tabs in every branch; a position outside 0 to 3 would
        // leave every background cleared and the colours as they were.
        when (position) {
            0 -> {
                binding.tvTouch.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvRelax.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvGravity.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tv4d.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvTouch.setShapeBackground(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            1 -> {
                binding.tvTouch.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvRelax.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvGravity.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tv4d.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvRelax.setShapeBackground(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            2 -> {
                binding.tvTouch.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvRelax.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvGravity.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tv4d.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvGravity.setShapeBackground(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            3 -> {
                binding.tvTouch.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvRelax.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tvGravity.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tv4d.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.tv4d.setShapeBackground(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }
    }

    // 使用ViewPager2适配器
    private fun setupViewPager() {
        // FragmentStateAdapter(this) ties the page fragments to this fragment's child fragment
        // manager and lifecycle.
        binding.viewPage.adapter = object : FragmentStateAdapter(this) {
            // Fixed at four to match the four tabs and the four branches of updateTabStyles;
            // changing one means changing all three places.
            override fun getItemCount(): Int = 4

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> TouchFragment()
                    // Pages 1 and 2 use the same fragment class and differ only in the argument
                    // passed to newInstance.
                    1 -> Unity3dListFragment.Companion.newInstance(11)
                    2 -> Unity3dListFragment.Companion.newInstance(12)
                    else -> Lazy4DFrg.Companion.createDefault()
                }
            }
        }

        // Both swipes and tab clicks reach this callback, which makes it the one place where tab
        // styling is applied.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTabStyles(position)
            }
        })
    }

    private fun bindClickListeners() {
        binding.apply {
            // Tab order maps to pager index: tvTouch 0, tvRelax 1, tvGravity 2, tv4d 3, matching
            // createFragment.
            tvTouch.setOnClickListener {
                onFirstTabClick(this@InteractiveFragment, it)

            }
            tvRelax.setOnClickListener {
                onSecondTabClick(this@InteractiveFragment, it)

            }
            tvGravity.setOnClickListener {
                onThirdTabClick(this@InteractiveFragment, it)
            }
            tv4d.setOnClickListener {
                onFourthTabClick(this@InteractiveFragment, it)
            }

            // ivVip does not change pages; it goes to onLinkClick.
            ivVip.setOnClickListener {
                onLinkClick(this@InteractiveFragment, it)
            }
        }
    }

    override fun onFragmentHidden() {

    }

    /**
     * Passing false keeps the inflated view detached, because the Fragment framework attaches the
     * returned view to the container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInteractiveBinding {
        return FragmentInteractiveBinding.inflate(inflater, container, false)
    }

    /**
     * Both steps read binding, so they depend on the binding returned by inflateBinding.
     */
    override fun initView() {
        bindClickListeners()
        setupViewPager()
    }

    /**
     * Returns the cached view for the id, or looks it up in the current fragment view and caches
     * it.
     */
    fun findCachedView(@IdRes viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The return inside the lambda leaves findCachedView with null before anything is
            // stored, so if there is no fragment view or no view with that id, the lookup is
            // retried on the next call.
            view?.findViewById(viewId) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing after super.onDestroyView drops references to the destroyed hierarchy, so a
     * recreated view never receives views from the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
