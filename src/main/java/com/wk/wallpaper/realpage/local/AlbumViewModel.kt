/*
 * Scans device media on an IO coroutine and publishes the grouped results through LiveData.
 * loadData picks the image or video scan, and the scanner's completion callback fetches the
 * grouped list and posts it, so observers of albumList get one update per finished scan.
 */
package com.wk.wallpaper.realpage.local

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.wk.wallpaper.bean.WallPaperSourceBean
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.LocalMediaScanner

class AlbumViewModel : ViewModel() {
    
    /**
     * Each entry pairs a String key with its records, and albumList hands out this same mutable
     * instance.
     */
    private val albums = MutableLiveData<List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>()

    val albumList: MutableLiveData<List<Map.Entry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>>
        get() = albums

    override fun onCleared() {
        super.onCleared()
    }

    fun loadData(type:Int){
       viewModelScope.launch(DispatcherProvider.io()) {
           val context = Utils.getApp()
           // type 2 loads the image albums (as every caller and AlbumActivity's preview mean it), any other type the video albums
           if (type != 2){
               LocalMediaScanner.loadVideosWithCallback(context) {
                   val videoAlbums = LocalMediaScanner.getVideoAlbums()
                   // postValue works from whichever thread the scanner calls back on, and posts
                   // arriving before dispatch collapse to the latest value.
                   albums.postValue(videoAlbums)
               }

           }else{
               LocalMediaScanner.loadImagesWithCallback(context) {
                   val imageAlbums = LocalMediaScanner.getImageAlbums()
                   albums.postValue(imageAlbums)
               }

           }
       }
    }

}
