/*
 * Fills in LazyHomeInnerFrg with three label layout resources, the viewType and selectedIndex set
 * by newInstance, and a per-id view cache that onDestroyView empties.
 */
package com.wk.wallpaper.realpage.home

import android.view.View
import com.wk.wallpaper.R

class PapawInnerFrg : LazyHomeInnerFrg() {
    companion object {
        fun newInstance(viewType: Int, selectedIndex: Int = 1): PapawInnerFrg {
            return PapawInnerFrg().apply {
                this.viewType = viewType
                // selectedIndex defaults to 1; PapawHomeFragment passes either secondPage or 1.
                this.selectedIndex = selectedIndex
            }
        }
    }
    override fun getLabelItemLayout(): Int {
        return R.layout.adapter_label_item_110714
    }

    override fun getSecondLabelLayout(): Int {
        return R.layout.adapter_lazy_label_item_2_110714
    }

    override fun getAllLabelLayout(): Int {
        return R.layout.layout_all_label_110714
    }
    var viewCache = mutableMapOf<Int, View>()

    override fun getCachedView(res : Int): View? {
        //先尝试从缓存里面取View，如果为空，就findViewById
        var view = viewCache[res]
        // Only views that are found get cached, so a null lookup is retried on the next call.
        if (view == null){
            view = getView()?.findViewById(res)
            if (view != null) viewCache[res] = view
        }
        return view
    }

    override fun clearViewCache(){
        viewCache.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here keeps views from the destroyed hierarchy from being returned for
        // a new view.
        clearViewCache()
    }
}
