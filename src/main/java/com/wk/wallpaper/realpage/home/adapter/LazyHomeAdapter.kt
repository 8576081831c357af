/*
 * Serves a ViewPager2 its pages from fragments kept in a list, shown in the order addFragment
 * added them.
 */
package com.wk.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LazyHomeAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragments = ArrayList<Fragment>()

    /**
     * Returns the stored instance rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

}
