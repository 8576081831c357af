/*
 * Fragment base that defers data loading and relays visibility changes through a LazyLoadHelper to
 * hooks that subclasses override. Loading is attempted once both the view and the activity are
 * created, and again through helper calls on resume and visibility-hint changes. It also caches
 * views found by id, and the cache is cleared when the view is destroyed.
 */
package com.tools.base.page

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding
import com.telravik.tool.base.fragment.AbstractFragment
import unnamed.LazyLoadHelper

abstract class LazyLoadFragment<T : ViewBinding> : AbstractFragment<T>() {

    /**
     * Forwards the helper's callbacks to this fragment's overridable onInvisible, lazyFetchData
     * and onVisible.
     */
    private val lazyLoadHelper = object : LazyLoadHelper(this) {
        override fun onInvisible() {
            this@LazyLoadFragment.onInvisible()
        }

        override fun lazyFetchData() {
            this@LazyLoadFragment.lazyFetchData()
        }

        override fun onVisible() {
            this@LazyLoadFragment.onVisible()
        }

    }

    private var isViewCreated = false
    private var isActivityCreated = false
    val viewCache : MutableMap<Int,View> = mutableMapOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        // Whichever of onActivityCreated and onViewCreated runs second triggers tryLoadData,
        // because each one checks the other's flag.
        if (isViewCreated){
            lazyLoadHelper.tryLoadData()
        }
    }

    @Keep
    open fun onInvisible() {
    }

    @Keep
    override fun onVisible() {
    }

    @Keep
    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        lazyLoadHelper.onResumeVisible()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        if (isActivityCreated){
            lazyLoadHelper.tryLoadData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoadHelper.onUserVisibleChanged()
    }

    fun findCachedView(id: Int):View?{
        // A cached view is returned first. Otherwise the lookup result is cached only when
        // non-null, so a missing id is searched again on each call, and the result is null before
        // the view exists.
        return viewCache[id] ?: view?.findViewById<View>(id).also { v ->
            if (v==null) {
                return@also
            }

            viewCache[id] = v
        }
    }

    fun clearViewCache(){
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping entries here stops views from a destroyed hierarchy being returned after the
        // view is recreated.
        clearViewCache()
    }
}
