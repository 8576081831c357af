/*
 * Adds a poster click listener to BaseHolder, which subclasses read through getListener, plus a
 * pageType page index set by setPosition and an empty onRecycled hook that subclasses override.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.View
import unnamed.PosterClickListener

abstract class BasePaperHolder(view: View) : BaseHolder(view) {


    @JvmField protected var listener: PosterClickListener? = null
    var pageType: Int = 0

    /** The page (list) the holder is shown on, as in middlepage's BasePaperHolder. */
    open fun setPosition(page: Int) {
        pageType = page
    }

    fun getListener(): PosterClickListener? {
        return listener
    }

    open fun setListener(listener: PosterClickListener?) {
        this.listener = listener
    }

    /**
     * Has the same effect as setListener, but since it cannot be overridden it always writes the
     * field directly.
     */
    fun assignListener(listener: PosterClickListener?) {
        this.listener = listener
    }

    open fun onRecycled() {

    }

}
