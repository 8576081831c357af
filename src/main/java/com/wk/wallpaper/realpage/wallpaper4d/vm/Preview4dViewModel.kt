/*
 * Resolves a 4D wallpaper detail from one of three sources: a JSON payload used when a file under
 * the repository cache root exists and the ad flag is on, the repository's cached detail, or a
 * network fetch. Every path ends in download4dWallpaper, and observers of detailLiveData receive
 * the data only after the repository's download callback fires.
 */
package com.wk.wallpaper.realpage.wallpaper4d.vm

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.telravik.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.bean.Preview4dData

import java.io.File

import unnamed.AdEnabledChecker
import unnamed.AdHelper2
import unnamed.Logger
import unnamed.Preview4dRepository
import unnamed.StringDecoder

class Preview4dViewModel : AbstractViewModel() {

    private val repository = Preview4dRepository()

    private val detailLiveData = MutableLiveData<Preview4dData>()

    fun getDetailLiveData(): MutableLiveData<Preview4dData> {
        return detailLiveData
    }

    fun requestDetail(warn: String, posIndex: Int, pageFrom: String, cacheUseType: Boolean, maxWaitTime: Long) {
        val xFile = File(Preview4dRepository.getCacheRoot() + StringDecoder.decode(""))
        // The short-circuit needs all three conditions: a matching warn value,
        // AdEnabledChecker.enabled, and the file on disk. If any one fails, the request falls
        // through to the cache lookup and then the fetch.
        if (warn == StringDecoder.decode("") && AdEnabledChecker.enabled && xFile.exists()) {
            val data = JSON.parseObject(StringDecoder.decode(""),
                Preview4dData::class.java)
            download4dWallpaper(data)

            return
        }

        val cacheData = repository.getCachedDetail(warn)
        if (cacheData != null) {
            download4dWallpaper(cacheData)
        } else {
            // AdHelper2 is initialised only on a cache miss, right before the network fetch.
            AdHelper2.init(Utils.getApp())
            // The second lambda is empty, so when the fetch fails detailLiveData is never updated.
            repository.fetchDetail(warn, posIndex, pageFrom, cacheUseType, maxWaitTime, {
                download4dWallpaper(it!!)
            }) {
            }
        }
    }

    fun download4dWallpaper(data: Preview4dData) {
        Logger.d(StringDecoder.decode(""),
            StringDecoder.decode("") + JSON.toJSONString(data))
        repository.download(data) {
            // postValue can be called from any thread, so it does not matter which thread the
            // download callback runs on.
            detailLiveData.postValue(data)
        }
    }
}
