/*
 * Runs a paged wallpaper search through the repository and posts the hits to searchResult as
 * adapter rows. The sort ids returned with one page are kept in lastSortIds and sent with the next
 * request, so one instance carries state between pages. Each response is also reported to
 * EventTracker with the keyword, hit count and a type label.
 */
package com.wk.wallpaper.realpage.search.vm

import com.telravik.tool.base.live.Live
import com.telravik.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.WallpaperRepository

class SearchResultViewModel : AbstractViewModel() {

    private val repository = WallpaperRepository()

    val searchResult = Live<ArrayList<AdapterData<*>>>()
    var lastSortIds: ArrayList<Int> = ArrayList()

    fun search(keyword: String, wallpaperType: Int, pageNum: Int, pageSize: Int = 20) {
        repository.search(keyword, wallpaperType, pageNum, pageSize, lastSortIds) {
            // Any other type yields an empty label.
            val type = when (wallpaperType) {
                1 -> StringDecoder.decode("")
                2 -> StringDecoder.decode("")
                10 -> StringDecoder.decode("")
                else -> ""
            }
            it.records?.let { it1 ->
                EventTracker.trackActivityEvent(
                    StringDecoder.decode(""), keyword,
                    it1.size, type
                )
            }
            val list = ArrayList<AdapterData<*>>()
            if (null != it.records) {
                // A response without lastSortIds leaves the previous ids in place for the next
                // call.
                if (null != it.lastSortIds) {
                    lastSortIds.clear()
                    lastSortIds.addAll(it.lastSortIds!!)
                }
                it.records!!.forEach { recordsBean ->
                    AdapterData<WallPaperSourceBean.RecordsBean>().apply {
                        viewType = 2
                        data = recordsBean
                    }.let {
                        data -> list.add(data)
                    }
                }
            }
            // Posted even when records is null, as an empty list.
            searchResult.postValue(list)
        }
    }

}
