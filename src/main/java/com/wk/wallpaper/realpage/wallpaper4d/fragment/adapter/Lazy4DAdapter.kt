/*
 * Supplies a ViewPager2 with one Lazy4DItemFrg page per category. The pages come from a private
 * copy of the category list passed to either constructor. The page count is that list's size, and
 * each page gets its category's id and name, the shared type and its own position.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.wallpaper4d.fragment.Lazy4DItemFrg

class Lazy4DAdapter : FragmentStateAdapter {
    var categories: List<WallPaperCategoryBean> = ArrayList()
    var type: Int = 0

    constructor(
        type: Int,
        titleList: List<WallPaperCategoryBean>,
        fragmentActivity: FragmentActivity
    ) : super(fragmentActivity) {
        // addAll copies the elements into a new list. Later additions or removals on the caller's
        // list therefore do not change the page count.
        this.categories = ArrayList<WallPaperCategoryBean>().apply {
            clear()
            addAll(titleList)
        }
        this.type = type
    }

    constructor(
        type: Int,
        titleList: List<WallPaperCategoryBean>,
        fragment: Fragment
    ) : super(fragment) {
        this.categories = ArrayList<WallPaperCategoryBean>().apply {
            clear()
            addAll(titleList)
        }
        this.type = type
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {

        return Lazy4DItemFrg.newInstance(
            categories[position].id,
            type,
            position,
            categories[position].name
        )
    }
}
