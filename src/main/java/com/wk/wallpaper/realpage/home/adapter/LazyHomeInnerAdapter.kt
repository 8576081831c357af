/*
 * Makes one LazyHomeSecInnerFrg page per category in the list, so the page count equals the list
 * size.
 */
package com.wk.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.LazyHomeSecInnerFrg

class LazyHomeInnerAdapter(
    val type: Int,
    private val mTitleList: List<WallPaperCategoryBean>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    /**
     * Creates each page anew from its category's id and name, the shared type and its position.
     */
    override fun createFragment(position: Int): Fragment =
        LazyHomeSecInnerFrg.newInstance(mTitleList[position].id, type, position, mTitleList[position].name)

    override fun getItemCount(): Int = mTitleList.size

}
