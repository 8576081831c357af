/*
 * Supplies one ViewPager2 page per category in titleList. Each page is a FakeHomeSecInnerFragment
 * built by newInstanceNoCharge from the category's id and name, its position and the shared type.
 */
package com.quavetix.wallpaper.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.bean.WallPaperCategoryBean

class FakeHomeInnerAdapter(
    val type: Int,
    private val titleList: List<WallPaperCategoryBean>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return FakeHomeSecInnerFragment.newInstanceNoCharge(titleList[position].id, type, position, titleList[position].name)
    }

    override fun getItemCount(): Int {
        return titleList.size
    }
}
