/*
 * No-op network callback that ignores both success and failure; fetchWallpapers uses it when the
 * caller passes no response.
 */
package com.wk.wallpaper.model

import com.telravik.tool.network.response.IResponse

// 网络请求回调回调类
class EmptyResponse() : IResponse<Any> {
    override fun onFailure(errorCode: String?, errorMsg: String?) {
    }

    override fun onSuccess(t: Any?) {
    }

}
