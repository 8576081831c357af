/*
 * Staggered-grid layout manager that, before each layout pass where simple animations will run and
 * whenever simple animations are requested for the next layout, invokes a non-public RecyclerView
 * method found by reflection on the given recyclerView. The lookup happens once, inside
 * onLayoutChildren, and a failed lookup is remembered so it is not retried.
 * requestSimpleAnimationsInNextLayout can only invoke the method after a layout pass has already
 * found it. Exceptions from the base layout are printed and not rethrown.
 */
package com.wk.wallpaper.realpage.middlepage.adapter.manager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import unnamed.StringDecoder

class PaperStaggeredGridLayoutManager(
    spanCount: Int,
    orientation: Int,
    val recyclerView: RecyclerView
) : StaggeredGridLayoutManager(spanCount, orientation) {

    /**
     * Set only when the lookup throws NoSuchMethodException, so later layout passes skip the
     * reflective lookup.
     */
    private var lookupFailed: Boolean = false

    // 通过反射取得的 RecyclerView 内部方法, 查找失败后不再重试
    private  var reflectedMethod: Method? = null
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (reflectedMethod == null && !lookupFailed) {
            try {
                reflectedMethod =
                    RecyclerView::class.java.getDeclaredMethod(StringDecoder.decode(""))
                // getDeclaredMethod can return a private member; without this, invoke would throw
                // IllegalAccessException, which is caught and only printed.
                reflectedMethod!!.setAccessible(true)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                lookupFailed = true
            }
        }

        if (reflectedMethod != null) {
            // state is forced non-null here, so a null state throws before the base layout runs.
            if (state!!.willRunSimpleAnimations()) {
                try {
                    reflectedMethod!!.invoke(recyclerView)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
            }
        }


        try {
            // Any exception from the base layout is printed and swallowed, so the pass returns
            // normally.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The base call runs first; nothing is invoked if no earlier layout pass has found the method.
     */
    override fun requestSimpleAnimationsInNextLayout() {
        super.requestSimpleAnimationsInNextLayout()
        if (reflectedMethod != null) {
            try {
                reflectedMethod!!.invoke(recyclerView)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }
}
