/*
 * Gives every item equal top spacing and half the spacing on each side; for example, spacing 20
 * puts 20 between neighbouring items.
 */
package com.wk.wallpaper.realpage.mine.newmine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MineWallpaperWatchListFragmentGetItemDecoration2Closure(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 上方及左右设置间距
        outRect.top = spacing
        outRect.left = spacing / 2
        outRect.right = spacing / 2
    }
}
