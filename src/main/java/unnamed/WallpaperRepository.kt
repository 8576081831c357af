package unnamed

import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean

/** The search screen's server requests: hot keywords and paged search results. */
class WallpaperRepository {

    /** The hot keywords answer. */
    class Keywords {
        var list: List<Keyword> = emptyList()
    }

    class Keyword {
        var name: String = ""
    }

    fun fetchKeywords(onSuccess: (Keywords) -> Unit, onError: (String?) -> Unit) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))
            .execute(object : IResponse<Keywords> {
                override fun onSuccess(data: Keywords?) = if (data != null) onSuccess(data) else onError(null)
                override fun onFailure(code: String?, msg: String?) = onError(msg)
            })
    }

    fun search(
        keyword: String, wallpaperType: Int, pageNum: Int, pageSize: Int, lastSortIds: List<Int>,
        onResult: (WallPaperSourceBean) -> Unit
    ) {
        HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))
            .param(StringDecoder.decode(""), keyword).param(StringDecoder.decode(""), wallpaperType)
            .param(StringDecoder.decode(""), pageNum).param(StringDecoder.decode(""), pageSize)
            .param(StringDecoder.decode(""), lastSortIds)
            .execute(object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    if (data != null) onResult(data)
                }

                override fun onFailure(code: String?, msg: String?) {}
            })
    }
}
