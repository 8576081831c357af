/*
 * Sets item offsets for a three-column RecyclerView grid, choosing each item's left and right
 * offsets by its adapter position modulo 3 and giving every item half the spacing below.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChosenWallPaperListFragmentInitRecyclerClosure1x1(private val spacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Three columns: the middle one gets half the spacing on both sides
        when (parent.getChildAdapterPosition(view) % 3) {
            // With spacing 12, every offset is 6. The outer edges get 6, each gap between columns
            // is 0 + 6 = 6, and rows are 6 apart. A position of -1 gives -1 % 3 = -1, so only the
            // bottom is set.
            0 -> {
                outRect.left = spacing / 2
            }

            1 -> {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }

            2 -> {
                outRect.right = spacing / 2
            }
        }
        outRect.bottom = spacing / 2
    }
}
