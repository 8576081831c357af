/*
 * Sets spacing for each item in a three-column grid. Every item gets base_dp_4 above and below.
 * From adapter position 3 onward, the horizontal gap depends on the column: the first column gets
 * space only on its right, the middle column on both sides, and the last column only on its left.
 * The values in spanPattern matter only through their count of three.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R

class Home4DItemDecoration : RecyclerView.ItemDecoration() {

    private val spanPattern = listOf(1, 6, 5)
    private val spanCount = spanPattern.size

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)

        // Gives the column within each run of three items. For example, pos 7 gives 1, so the item
        // gets base_dp_4 on both sides.
        val localPosition = pos % spanCount

        // Positions 0 to 2 keep the zero left and right offsets set by the default ItemDecoration
        // implementation, so only their vertical gaps change.
        if (pos > 2) {
            when (localPosition) {
                0 -> {
                    outRect.left = 0
                    outRect.right = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                }

                1 -> {
                    outRect.left = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                    outRect.right = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                }

                2 -> {
                    outRect.left = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                    outRect.right = 0
                }
            }
        }
        outRect.top = view.resources.getDimension(R.dimen.base_dp_4).toInt()
        outRect.bottom = view.resources.getDimension(R.dimen.base_dp_4).toInt()
    }

    fun getSpanCount(): Int {
        return spanCount
    }
}
