/*
 * Pages through a user's wallpaper list from one of several endpoints and exposes the results as
 * LiveData. loadWallPapers delegates to requestWallPapers, which chooses a base URL by type and
 * requires a non-empty user id. It then sends page, id, page size and user id as parameters. The
 * raw response text goes to WallPaperDecodeCallback, which decodes and parses it on the disk-IO
 * executor and reports back on the main thread. loadWallPapers then updates totalPages and
 * currentPage and posts the records, or null for failures and an empty first page.
 */
package com.wk.wallpaper.realpage.mine.newmine.vm

import android.annotation.SuppressLint

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.xiang.yun.encode.EncodeUtils

import unnamed.AccountManager
import unnamed.ApiUrlProvider
import unnamed.HttpRequestBuilder
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.WallpaperConfig

class MineWallPaperWatchViewModel : ViewModel() {

    /** 壁纸数据刷新 LiveData */
    var wallPaperListLiveData = MutableLiveData<List<WallPaperSourceBean.RecordsBean>>()

    /** VIP banner */
    var vipBannerLiveData = MutableLiveData<WallPaperVipBannerBean>()

    /** 精选汇总数据 */
    var chosenSummaryLiveData = MutableLiveData<ChosenSummaryBean>()

    /** 总页数 */
    var totalPages = 0

    /** 当前页（从 1 开始） */
    var currentPage = 1

    private val mutableLoadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = mutableLoadingState

    /**
     * 请求壁纸数据
     * @param type 请求类型
     * @param page 页码
     */
    fun requestWallPapers(
        type: String,
        page: Int,
        pageSize: Int,
        id: Int,
        callback: IResponse<WallPaperSourceBean>
    ) {
        // Each branch resolves a different WallpaperConfig value through ApiUrlProvider; a type
        // that matches none of them leaves the URL empty.
        val baseUrl = when (type) {
            StringDecoder.decode("") -> ApiUrlProvider.resolve(WallpaperConfig.statUrl)
            StringDecoder.decode("") -> ApiUrlProvider.resolve(WallpaperConfig.deviceId)
            StringDecoder.decode("") -> ApiUrlProvider.resolve(WallpaperConfig.reportUrl)
            else -> ""
        }
        val userId = AccountManager.getUserId()
        // With no user id the caller gets onFailure at once and no request is built.
        if (userId.isEmpty()) {
            callback.onFailure(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            return
        }
        Logger.debug(
            StringDecoder.decode(""),
            StringDecoder.decode("") +
                baseUrl +
                StringDecoder.decode("") +
                page +
                StringDecoder.decode("") +
                id +
                StringDecoder.decode("") +
                pageSize +
                StringDecoder.decode("") +
                AccountManager.getUserId()
        )
        // The body arrives as a string and is wrapped in WallPaperDecodeCallback, so the caller's
        // callback only sees a parsed bean or a failure.
        HttpRequestBuilder.create(baseUrl)
            .param(StringDecoder.decode(""), page)
            .param(StringDecoder.decode(""), id)
            .param(StringDecoder.decode(""), pageSize)
            .param(StringDecoder.decode(""), AccountManager.getUserId())
            .execute(WallPaperDecodeCallback(callback))
    }

    /**
     * 加载壁纸数据（更新 LiveData）
     * @param type 请求类型
     * @param pageNum 页码
     */
    fun loadWallPapers(type: String, pageNum: Int, id: Int, pageSize: Int) {
        requestWallPapers(type, pageNum, pageSize, id, object : IResponse<WallPaperSourceBean> {
            override fun onSuccess(data: WallPaperSourceBean?) {
                if (data == null) {
                    wallPaperListLiveData.postValue(null)
                    return
                }
                totalPages = data.pages
                // Every successful response advances currentPage by one, whatever pageNum was
                // passed; starting from 1, two successful loads leave it at 3.
                currentPage++
                if (data.records != null && pageNum == 1 && data.records?.size == 0) {
                    wallPaperListLiveData.postValue(null)
                } else {
                    // Null records also reach this branch and post null. An empty list on a later
                    // page, such as pageNum 2, is posted as an empty list rather than null.
                    wallPaperListLiveData.postValue(data.records)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                Logger.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") +
                    code +
                        StringDecoder.decode("") +
                    msg
                )
                // Observers get null here, just as they do for an empty first page, so they cannot
                // tell the two apart.
                wallPaperListLiveData.postValue(null)
            }
        })
    }

    /** 壁纸数据解密 + 回调封装 */
    class WallPaperDecodeCallback(
        private val callback: IResponse<WallPaperSourceBean>
    ) : IResponse<String> {
        @SuppressLint("RestrictedApi")
        override fun onSuccess(data: String?) {
            // Decoding and JSON parsing run on the disk-IO executor, off the thread that delivered
            // the response.
            ArchTaskExecutor.getInstance().executeOnDiskIO {
                data?.let { decodeAndNotify(it, callback) }
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            Logger.debug(
                StringDecoder.decode(""),
                StringDecoder.decode("") +
                        code +
                        StringDecoder.decode("") +
                        msg
            )
            callback.onFailure(code, msg)
        }

        companion object {
            /**
             * Any exception from aDe1 or parseObject turns into a null result, which the caller
             * receives as onFailure(null, null).
             */
            private fun decodeAndNotify(raw: String, callback: IResponse<WallPaperSourceBean>) {
                val result = try {
                    val decoded = EncodeUtils.aDe1(raw)
                    JSON.parseObject(decoded, WallPaperSourceBean::class.java)
                } catch (e: Exception) {
                    null
                }
                if (result != null) {
                    // Both outcomes are posted to the main thread, while the debug log below runs
                    // on the IO thread, so it may print before or after the callback fires.
                    ThreadUtils2.runOnMain { notifySuccess(callback, result) }
                } else {
                    ThreadUtils2.runOnMain { callback.onFailure(null, null) }
                }
                Logger.debug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            JSON.toJSONString(result)
                )
            }

            private fun notifySuccess(callback: IResponse<WallPaperSourceBean>, result: WallPaperSourceBean) {
                callback.onSuccess(result)
            }
        }
    }
}
