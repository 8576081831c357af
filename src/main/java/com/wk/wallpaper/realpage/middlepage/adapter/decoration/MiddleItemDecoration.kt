/*
 * Sets the spacing for items in a staggered grid backed by a MiddlePaperAdapter. Items of view
 * type 1, 6 or 5 get zero offsets. Other items get a wide outer inset and a narrow inner inset
 * chosen by their span, plus top and bottom insets.
 */
package com.wk.wallpaper.realpage.middlepage.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.wk.wallpaper.R
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter

class MiddleItemDecoration : RecyclerView.ItemDecoration() {
    // View types that get no spacing
    private val viewTypes = listOf(1, 6, 5)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast allows null; with no adapter the lookup gives null, which matches no listed
        // type, so the item is spaced.
        val adapter = parent.adapter as MiddlePaperAdapter?
        val layoutPosition = parent.getChildAdapterPosition(view)
        if (viewTypes.contains(adapter?.getItemViewType(layoutPosition))) {
            outRect.set(0, 0, 0, 0)
        } else {
            // This cast throws ClassCastException unless the list uses a
            // StaggeredGridLayoutManager.
            val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val position = lp.spanIndex
            // Span 0 gets base_dp_20 on its outer left and base_dp_4 on its inner right; the other
            // span mirrors this.
            if (position == 0) {
                outRect.left = view.resources.getDimension(R.dimen.base_dp_20).toInt()
                outRect.right = view.resources.getDimension(R.dimen.base_dp_4).toInt()
            } else {
                outRect.left = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                outRect.right = view.resources.getDimension(R.dimen.base_dp_20).toInt()
            }
            // Each item adds base_dp_4 above and below, so two rows stacked vertically are
            // separated by two of these insets.
            outRect.top = view.resources.getDimension(R.dimen.base_dp_4).toInt()
            outRect.bottom = view.resources.getDimension(R.dimen.base_dp_4).toInt()
        }
    }
}
