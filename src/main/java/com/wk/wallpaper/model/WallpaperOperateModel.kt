/*
 * Sends POST requests for like updates, wallpaper fetches, page fetches and liked-data sync. Each
 * request goes to a URL built from WallpaperConfig through ApiUrlProvider. Results go to the
 * caller's IResponse, or to a no-op response when none is given. syncLikeData instead uses
 * SyncLikeCallback, which calls back here with the next page.
 */
package com.wk.wallpaper.model

import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse

import unnamed.AccountManager
import unnamed.ApiUrlProvider
import unnamed.DateUtils2
import unnamed.HttpRequestBuilder
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.WallpaperConfig

object WallpaperOperateModel {

    fun updateLike(id: Long, type: Int, auth: String, addLiked: Boolean, response: IResponse<JSONObject>) {
        // An empty auth fails at once through the callback and sends no request; the return just
        // passes on the Unit from onFailure.
        if (auth.isEmpty()) {
            return response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        val host = ApiUrlProvider.buildUrl(WallpaperConfig.getApiHostField())
        // Chooses between two operation values for the same request, depending on whether the like
        // is being added or removed.
        val operate = if (addLiked) StringDecoder.decode("") else StringDecoder.decode("")
        HttpRequestBuilder.post(host).param(StringDecoder.decode(""), operate).param(StringDecoder.decode(""), id).param(StringDecoder.decode(""), type).param(StringDecoder.decode(""), auth).execute(response)
    }

    fun fetchWallpapers(id: Long, type: Int, auth: String, response: IResponse<Any>?) {
        if (auth.isEmpty()) {
            // With a null response, the empty-auth case returns silently.
            response?.onFailure(StringDecoder.decode(""), StringDecoder.decode(""))
            return
        }
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(WallpaperConfig.getChannel())).param(StringDecoder.decode(""), id).param(StringDecoder.decode(""), type).param(StringDecoder.decode(""), auth).execute(response ?: EmptyResponse())
    }

    fun fetchWallpaperInfo(id: Long, type: Int, auth: String, response: IResponse<Any>?) {
        if (auth.isEmpty()) {
            response?.onFailure(StringDecoder.decode(""), StringDecoder.decode(""))
            return
        }
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(WallpaperConfig.getBannerUrl())).param(StringDecoder.decode(""), id).param(StringDecoder.decode(""), type).param(StringDecoder.decode(""), auth).execute(response ?: EmptyResponseAlt())
    }

    fun syncLikeData(page: Int) {
        val lastTime = MmkvStorage.getLong(StringDecoder.decode(""), 0)
        // Syncs only when DateUtils2.isSameDay says the stored last-sync time and now differ;
        // SyncLikeCallback stores that time once a page comes back empty.
        if (!DateUtils2.isSameDay(lastTime, System.currentTimeMillis())) {
            val token = AccountManager.getToken()
            if (token.isEmpty()) {
                Logger.log(javaClass.simpleName, StringDecoder.decode(""))
                return
            }
            // Requests pages of 20 entries; SyncLikeCallback reads each result and calls back with
            // page + 1 while pages keep returning entries.
            HttpRequestBuilder.post(ApiUrlProvider.buildUrl(WallpaperConfig.getAppVersion())).param(StringDecoder.decode(""), page).param(StringDecoder.decode(""), 20).param(StringDecoder.decode(""), AccountManager.getToken()).execute(SyncLikeCallback())
        }
    }

    /**
     * Unlike the other fetches, this one sends an empty auth as well and needs a non-null
     * response.
     */
    fun fetchPageData(id: Long, type: Int, auth: String, response: IResponse<JSONObject>) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(WallpaperConfig.getSourceUrl())).param(StringDecoder.decode(""), id).param(StringDecoder.decode(""), type).param(StringDecoder.decode(""), auth).execute(response)
    }
}
