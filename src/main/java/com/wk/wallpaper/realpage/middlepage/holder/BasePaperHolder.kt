/*
 * Adds a click listener, a page type and an empty onResume hook to BaseHolder; the setters only
 * store the values they are given.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.view.View
import unnamed.PosterClickListener

abstract class BasePaperHolder(view: View) : BaseHolder(view) {
    var listener: PosterClickListener? = null
    var pageType: Int = 0

    open fun setPosition(page: Int) {
        pageType = page
    }

    open fun setCallback(listener: PosterClickListener?) {
        this.listener = listener
    }

    open fun onResume() {

    }
}
