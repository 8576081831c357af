/*
 * Gives ViewPager2 fragments from a list that updateFragments fills, and always reports two pages.
 * Each page takes the fragment at its index, so the list needs at least two entries before the
 * pager asks for pages.
 */
package com.wk.theme.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TablePageFrgAdapter(frgAct: FragmentActivity) : FragmentStateAdapter(frgAct) {

    private val fragments:MutableList<Fragment> = mutableListOf()

    override fun getItemCount() = 2

    override fun createFragment(position: Int) = fragments[position]

    fun updateFragments(list: List<Fragment>){
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

}
