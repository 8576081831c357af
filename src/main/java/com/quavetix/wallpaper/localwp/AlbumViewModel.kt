/*
 * Loads local albums off the main thread and publishes them as LiveData for the album screen.
 * loadData loads images when type is 2 and videos for any other type. When a load completes, the
 * loader's grouped albums are posted.
 */
package com.quavetix.wallpaper.localwp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.CoroutineBuilders
import unnamed.DispatcherProvider
import unnamed.LocalMediaLoader

/**
 * 相册界面viewmodel
 */
class AlbumViewModel : ViewModel() {
    internal val mutableData =
        MutableLiveData<MutableList<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>?>()
    /**
     * data exposes the same LiveData instance as mutableData, so observers of data receive every
     * posted album list.
     */
    val data: MutableLiveData<MutableList<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>?> =
        mutableData

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 加载数据
     * @param type 要加载数据的类型
     */
    fun loadData(type: Int) {
        // The work starts on the IO dispatcher, so results go out through postValue, which is
        // allowed from any thread.
        CoroutineBuilders.launch(viewModelScope, DispatcherProvider.io()) {
            if (type == 2) {
                LocalMediaLoader.loadImages(
                    Utils.getApp()
                ) {
                    mutableData.postValue(LocalMediaLoader.getImageAlbums())
                }
            } else {
                LocalMediaLoader.loadVideos(Utils.getApp()) {
                    mutableData.postValue(LocalMediaLoader.getVideoAlbums())
                }
            }
        }
    }
}
