/*
 * Keeps home-screen state as LiveData for observers. Categories are fetched per tab type through
 * the repository. Banner, popular and recent poster lists are exposed read-only.
 */
package com.wk.wallpaper.realpage.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperCategoryBean

import unnamed.WallPaperRepository

open class LazyHomeViewModel : ViewModel() {

    var wallPaperCategories: MutableLiveData<List<WallPaperCategoryBean>?> = MutableLiveData()

    var repository = WallPaperRepository()

    /**
     * postValue allows the repository callbacks to run off the main thread. On failure observers
     * receive null, not an empty list.
     */
    fun loadCategories(tabType: Int) {
        repository.loadCategories(tabType, { data ->
            wallPaperCategories.postValue(data)
        }, {
            wallPaperCategories.postValue(null)
        })
    }

    /**
     * Each private mutable holder backs a public LiveData view, so only this class can change its
     * value.
     */
    private var bannerPostersData = MutableLiveData<List<HomePosterBean>?>()
    val bannerPosters: LiveData<List<HomePosterBean>?> = bannerPostersData

    private var popularPostersData = MutableLiveData<List<HomePosterBean>?>()
    val popularPosters: LiveData<List<HomePosterBean>?> = popularPostersData

    private var recentPostersData = MutableLiveData<List<HomePosterBean>?>()
    val recentPosters: LiveData<List<HomePosterBean>?> = recentPostersData

}
