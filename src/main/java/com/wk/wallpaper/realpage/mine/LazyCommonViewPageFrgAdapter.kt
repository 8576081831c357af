/*
 * Supplies a ViewPager2 with a fixed list of fragments built in advance, hosted by either a parent
 * fragment or an activity. Page position n shows the fragment at list index n.
 */
package com.wk.wallpaper.realpage.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LazyCommonViewPageFrgAdapter : FragmentStateAdapter {

    var fragments = listOf<Fragment>()

    constructor(fragment: Fragment, frgs: List<Fragment>) : super(fragment) {
        fragments = frgs
    }

    constructor(fragmentActivity: FragmentActivity, frgs: List<Fragment>) : super(fragmentActivity) {
        fragments = frgs
    }

    override fun createFragment(position: Int): Fragment {
        // Position must be below the size reported by getItemCount, or the list access throws
        // IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments?.size ?: 0
    }
}
