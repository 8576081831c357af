/*
 * Feeds HomeActivity's ViewPager2 from a prebuilt list and returns the same fragment instance for
 * a position every time it is asked.
 */
package com.pelmetor.degen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    private val fragments: List<Fragment>,
    private val activity: HomeActivity,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The count comes from the activity's titles, so fragments must hold at least that many
     * entries or createFragment throws IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int = activity.titles.size
}
