/*
 * Exposes the chosen page's banner and collection lists as LiveData; each load call makes one
 * repository request and posts the result.
 */
package com.wk.wallpaper.realpage.chosen.vm

import androidx.lifecycle.MutableLiveData
import com.telravik.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.HomePosterBean
import unnamed.ChosenRepository

class ChosenViewModel : AbstractViewModel() {
    private val repository = ChosenRepository()
    val bannerLiveData = MutableLiveData<List<HomePosterBean>>()
    val collectionLiveData = MutableLiveData<List<CollectionBean>>()

    fun loadCollection() {
        repository.requestCollection(3,4, { value ->
            collectionLiveData.postValue(value)
        }, {
            // A failure posts an empty list rather than null, so observers of either LiveData
            // always receive a list once a request completes. postValue lets these callbacks
            // arrive on any thread.
            collectionLiveData.postValue(emptyList())
        })
    }

    fun loadBanner() {
        repository.requestBanner(1, { value ->
            bannerLiveData.postValue(value)
        }, {
            bannerLiveData.postValue(emptyList())
        })
    }

}
