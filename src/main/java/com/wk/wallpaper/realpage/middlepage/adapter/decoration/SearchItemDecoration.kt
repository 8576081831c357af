/*
 * Sets the spacing for a two-column list where the column is taken from the parity of the adapter
 * position, not from a span index, so it only matches the layout if items fill the columns
 * strictly in turn.
 */
package com.wk.wallpaper.realpage.middlepage.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R

class SearchItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Position 3 counts as the right column and gets base_dp_4 left and base_dp_12 right.
        // NO_POSITION (-1) gives -1 here, not 1, so it falls to the else branch.
        if (position % 2 == 1) {
            outRect.left = view.resources.getDimension(R.dimen.base_dp_4).toInt()
            outRect.right = view.resources.getDimension(R.dimen.base_dp_12).toInt()
        } else {
            outRect.left = view.resources.getDimension(R.dimen.base_dp_12).toInt()
            outRect.right = view.resources.getDimension(R.dimen.base_dp_4).toInt()
        }
        outRect.top = 0
        outRect.bottom = 0
    }
}
