/*
 * Handles one page of liked-item results from the sync request. On success it moves to a pool
 * thread, inserts each returned id into the local favorites table if it is not already there, and
 * then either asks for the next page or records the sync time. Together with
 * WallpaperOperateModel.syncLikeData it forms a page-by-page loop that stops at the first empty
 * page.
 */
package com.wk.wallpaper.model

import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse
import com.braravel.room.Db
import com.braravel.room.data.FavoriteInfo

import unnamed.MmkvStorage
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class SyncLikeCallback : IResponse<JSONObject> {

    private fun saveFavorites(result: JSONObject) {
        // The response must contain all three expected keys; otherwise nothing is saved and no
        // further page is requested.
        if (result.containsKey(StringDecoder.decode("")) &&
            result.containsKey(StringDecoder.decode("")) &&
            result.containsKey(StringDecoder.decode(""))) {
            try {
                val page = result.getIntValue(StringDecoder.decode(""))
                val list = result.getJSONArray(StringDecoder.decode(""))
                var isEmpty = true
                list.forEachIndexed { index, _ ->
                    val json = list.getJSONObject(index)
                    if (json.containsKey(StringDecoder.decode(""))) {
                        val id = json.getLong(StringDecoder.decode(""))
                        val info = FavoriteInfo()
                        info.id = id
                        // 本地不存在该记录时才插入
                        Db.runSync {
                            if (getById(id) == null) {
                                insert(info)
                            }
                        }
                    }
                    // Set for every entry, including one without an id, so any non-empty list
                    // triggers another page request.
                    isEmpty = false
                }

                // For example, an empty page 3 stores the current time, which stops syncLikeData
                // for the rest of that day; a page 3 with entries calls syncLikeData(4).
                if (isEmpty) {
                    MmkvStorage.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                } else {
                    WallpaperOperateModel.syncLikeData(page + 1)
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSuccess(result: JSONObject) {
        ThreadUtils2.executeOnPool { saveFavorites(result) }
    }

    override fun onFailure(errorCode: String?, errorMsg: String?) {
    }

}
