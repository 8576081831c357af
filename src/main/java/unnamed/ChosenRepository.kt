package unnamed

import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.HomePosterBean

/**
 * The server requests of the "chosen" tab (ChosenViewModel): the wallpaper collections and the banner
 * posters, sent like the other wallpaper list requests (RequestHelper); paths and parameter names are hidden.
 */
class ChosenRepository {

    /** The answers are objects whose field holds the list: the collections, and the banner posters (the collections). */
    class Collections {
        var collectionList: List<CollectionBean>? = null
    }

    class Posters {
        var collectionList: List<HomePosterBean>? = null
    }

    private fun request(): ApiRequest4 = HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))

    fun requestCollection(page: Int, size: Int, onSuccess: (List<CollectionBean>) -> Unit, onError: (String) -> Unit) {
        request().param(StringDecoder.decode(""), page).param(StringDecoder.decode(""), size)
            .execute(object : IResponse<Collections> {
                override fun onSuccess(data: Collections?) = onSuccess(data?.collectionList ?: emptyList())
                override fun onFailure(code: String?, msg: String?) = onError(msg ?: "")
            })
    }

    fun requestBanner(type: Int, onSuccess: (List<HomePosterBean>) -> Unit, onError: (String) -> Unit) {
        request().param(StringDecoder.decode(""), type)
            .execute(object : IResponse<Posters> {
                override fun onSuccess(data: Posters?) = onSuccess(data?.collectionList ?: emptyList())
                override fun onFailure(code: String?, msg: String?) = onError(msg ?: "")
            })
    }
}
