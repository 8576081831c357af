/*
 * Sets item offsets for a two-column RecyclerView grid: even adapter positions get half the
 * spacing on their right, odd ones half on their left, and every item gets the full spacing below.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChosenDetailFragmentInitRecyclerClosure1x1(private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Two columns: half the spacing on the inner side of each item
        when (parent.getChildAdapterPosition(view) % 2) {
            // With spacing 10, the gap between columns is 5 + 5 = 10, the outer edges get 0, and
            // rows are 10 apart. A view without a position returns -1, and -1 % 2 is -1 in Kotlin,
            // so neither branch runs and only the bottom offset is set.
            0 -> {
                outRect.right = spacing / 2
            }

            1 -> {
                outRect.left = spacing / 2
            }
        }
        outRect.bottom = spacing
    }
}
