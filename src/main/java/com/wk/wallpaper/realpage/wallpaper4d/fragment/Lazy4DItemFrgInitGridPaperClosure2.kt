/*
 * Makes positions 0 to 2 span 3 columns each and every later position 1 column.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import androidx.recyclerview.widget.GridLayoutManager

class Lazy4DItemFrgInitGridPaperClosure2 : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position > 2) {
            1
        } else {
            3
        }
    }
}
