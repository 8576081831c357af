package unnamed

import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.HomePosterBean

/**
 * The server requests of the "chosen" tab (ChosenViewModel): the wallpaper collections and the banner
 * posters, sent like the other wallpaper list requests (RequestHelper); paths and parameter names are hidden.
 */
class ChosenRepository {

    private fun request(): ApiRequest4 = HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))

    fun requestCollection(page: Int, size: Int, onSuccess: (List<CollectionBean>) -> Unit, onError: (String) -> Unit) {
        request().param(StringDecoder.decode(""), page).param(StringDecoder.decode(""), size)
            .execute(object : IResponse<List<CollectionBean>> {
                override fun onSuccess(data: List<CollectionBean>?) = onSuccess(data ?: emptyList())
                override fun onFailure(code: String?, msg: String?) = onError(msg ?: "")
            })
    }

    fun requestBanner(type: Int, onSuccess: (List<HomePosterBean>) -> Unit, onError: (String) -> Unit) {
        request().param(StringDecoder.decode(""), type)
            .execute(object : IResponse<List<HomePosterBean>> {
                override fun onSuccess(data: List<HomePosterBean>?) = onSuccess(data ?: emptyList())
                override fun onFailure(code: String?, msg: String?) = onError(msg ?: "")
            })
    }
}
