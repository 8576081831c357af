/*
 * Loads album groups off the main thread and publishes them through albums for observers. loadData
 * loads secondary albums when type is 2 and regular albums otherwise. Each loader's completion
 * callback posts the manager's current list. Clearing the view model sets AlbumDataManager's
 * cancelled flag.
 */
package com.elteren.wp.localwp

import com.blankj.utilcode.util.Utils
import com.google.base.data.WallPaperSourceBean

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import media.gallery.album.data.AlbumDataManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList

class AlbumViewModel : ViewModel() {

    private val _albums = MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>()
    val albums: MutableLiveData<List<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>
        get() {
            return _albums
        }

    fun loadData(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            Utils.getApp().also {
                if (type==2) {
                    AlbumDataManager.loadSecondaryAlbums(it) {
                        // postValue is used rather than setValue because this may run off the main
                        // thread.
                        _albums.postValue(AlbumDataManager.getSecondaryAlbums())
                    }
                } else {
                    AlbumDataManager.loadAlbums(it) {
                        _albums.postValue(AlbumDataManager.getAlbums())
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        AlbumDataManager.setCancelled(true)
    }
}
