/*
 * Keeps search history persisted in MMKV as one joined string and fetches suggested keywords from
 * the repository, publishing both through Live values. addHistory puts a term at the front and
 * calls saveHistory, which writes the list and then reloads it through loadHistory, so history and
 * historyLive follow what was stored.
 */
package com.wk.wallpaper.realpage.search.vm

import android.text.TextUtils
import com.telravik.tool.base.live.Live
import com.telravik.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ArrayJoiner
import unnamed.ListTrimmer
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.WallpaperRepository

class SearchViewModel: AbstractViewModel() {

    private val repository = WallpaperRepository()
    var keywordsLive = Live<ArrayList<String>>()
    var historyLive = Live<ArrayList<String>>()

    var history: ArrayList<String> = arrayListOf()

    fun buildAdapterData(list: ArrayList<String>): ArrayList<AdapterData<*>> {
        return ArrayList<AdapterData<*>>().let {
            list.forEach { item ->
                if (it.size >= 10) {
                    return@forEach
                }
                AdapterData<String>().apply {
                    data = item
                }.let { data ->
                    it.add(data)
                }
            }
            return@let it
        }
    }

    fun addHistory(text: String) {
        var index = 0
        // Removes an existing copy of text so a repeated search moves to the front instead of
        // appearing twice; only the first match is removed.
        for (item in history) {
            if (text == item) {
                history.removeAt(index)
                break
            }
            index++
        }
        // Make room so the list holds at most ten entries after the insert
        if (history.size > 9) {
            ListTrimmer.trim(history)
        }
        history.add(0, text)
        saveHistory()
    }

    fun saveHistory() {
        // An empty history is stored as an empty string, which loadHistory reads back as an empty
        // list.
        if (history.size == 0) {
            MmkvStorage.putString(StringDecoder.decode(""), "")
        } else {
            MmkvStorage.putString(
                StringDecoder.decode(""),
                ArrayJoiner.joinObjectsString(history.toTypedArray(), StringDecoder.decode(""))
            )
        }
        loadHistory()
    }

    fun loadHistory() {
        val history = MmkvStorage.getString(StringDecoder.decode(""), "")
        val list: ArrayList<String> = if (TextUtils.isEmpty(history)) {
            arrayListOf()
        } else {
            ArrayList(history.split(StringDecoder.decode("")))
        }
        // Fills the same list instance instead of replacing it, so holders of history see the
        // reloaded entries.
        this.history.clear()
        this.history.addAll(list)
        this.historyLive.postValue(this.history)
    }

    fun requestKeywords() {
        repository.fetchKeywords(onSuccess = {
            if (it.list.isNotEmpty()) {
                ArrayList<String>().apply {
                    it.list.forEach { dto ->
                        if (this.size >= 10) {
                            return@forEach
                        }
                        add(dto.name)
                    }
                    keywordsLive.postValue(this)
                }
            } else {
                keywordsLive.postValue(arrayListOf())
            }
        }, onError = {
            keywordsLive.postValue(arrayListOf())
        })
    }
}
