package com.wk.theme.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.theme.fragment.ThemeInnerFrg
import com.wk.theme.model.bean.ThemeCategoryBean

/** The theme tab's pages: one theme list per category. */
class ThemeInnerFrgAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val categories = mutableListOf<ThemeCategoryBean>()

    fun replaceItems(list: List<ThemeCategoryBean>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun createFragment(position: Int): Fragment = ThemeInnerFrg.newInstance(categories[position])
}
