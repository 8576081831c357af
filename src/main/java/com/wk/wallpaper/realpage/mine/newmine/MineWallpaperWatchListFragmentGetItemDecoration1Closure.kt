package com.wk.wallpaper.realpage.mine.newmine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MineWallpaperWatchListFragmentGetItemDecoration1Closure(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // 获取子项位置
        val position = parent.getChildAdapterPosition(view)

        // Check if the index is even or odd
        when (position % 2) {
            0 -> {
                // Item is in the first column, add right spacing
                outRect.right = spacing / 2
            }
            1 -> {
                // Item is in the second column, add left spacing
                outRect.left = spacing / 2
            }
        }

        // Every item gets bottom spacing
        outRect.bottom = spacing
    }
}
