/*
 * Same no-op callback, used by fetchWallpaperInfo when the caller passes no response.
 */
package com.wk.wallpaper.model

import com.telravik.tool.network.response.IResponse

class EmptyResponseAlt() : IResponse<Any> {
    override fun onFailure(errorCode: String?, errorMsg: String?) {
    }

    override fun onSuccess(t: Any?) {
    }

}
