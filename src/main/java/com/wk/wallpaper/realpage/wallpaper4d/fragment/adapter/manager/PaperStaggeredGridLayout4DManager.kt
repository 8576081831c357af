/*
 * Extends StaggeredGridLayoutManager to call a no-argument method declared on RecyclerView on the
 * supplied recyclerView. The method is found by reflection under a name from StringDecoder and is
 * called before any layout pass that will run simple animations, and again whenever simple
 * animations are requested for the next layout. The lookup runs at most once: its result is cached
 * in layoutMethod, and methodLookupFailed stops retries after a NoSuchMethodException, in which
 * case both overrides behave like the superclass.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.manager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import unnamed.StringDecoder

class PaperStaggeredGridLayout4DManager(spanCount: Int, orientation: Int, val recyclerView: RecyclerView) : StaggeredGridLayoutManager(spanCount, orientation) {

    private var layoutMethod: Method? = null
    private var methodLookupFailed: Boolean = false


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (layoutMethod == null && !methodLookupFailed) {
            try {
                // getDeclaredMethod only finds methods declared on RecyclerView itself, not
                // inherited ones, and setting isAccessible lets a non-public one be invoked.
                layoutMethod = RecyclerView::class.java.getDeclaredMethod(StringDecoder.decode(""))
                layoutMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                methodLookupFailed = true
            }

        }
        if (layoutMethod != null) {
            if (state!!.willRunSimpleAnimations()) {
                try {
                    layoutMethod!!.invoke(recyclerView)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }

            }
        }
        // The superclass layout always runs, whether or not the reflective call happened or threw,
        // because those exceptions are caught and only printed.
        super.onLayoutChildren(recycler, state)
    }

    override fun requestSimpleAnimationsInNextLayout() {
        super.requestSimpleAnimationsInNextLayout()
        // This only uses a method already cached by onLayoutChildren and never triggers the lookup
        // itself, so before the first layout it does nothing extra.
        layoutMethod?.let {
            try {
                it.invoke(recyclerView)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

        }
    }
}
