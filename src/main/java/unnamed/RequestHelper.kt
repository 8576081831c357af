package unnamed

import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.wk.wallpaper.bean.HandpickBean
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.bean.WallPaperCountBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean

/**
 * The wallpaper lists' server requests (categories, wallpaper pages, collections, detail, counts).
 * Paths and parameter names are hidden, as everywhere in the code.
 */
class RequestHelper {

    /** The categories answer: the server's answers are objects, the list is a field. */
    class Categories {
        var categories: List<WallPaperCategoryBean>? = null
    }

    private fun request(): ApiRequest4 = HttpRequestBuilder.post(ApiUrlProvider.buildUrl(StringDecoder.decode("")))

    fun fetchCategories(page: Int, onSuccess: (List<WallPaperCategoryBean>?) -> Unit, onError: (String?) -> Unit) {
        request().param(StringDecoder.decode(""), page)
            .execute(object : IResponse<Categories> {
                override fun onSuccess(data: Categories?) = onSuccess(data?.categories)
                override fun onFailure(code: String?, msg: String?) = onError(msg)
            })
    }

    fun loadCategories(page: Int, onSuccess: (List<WallPaperCategoryBean>) -> UnitInstance, onError: (String) -> UnitInstance) {
        fetchCategories(page, { onSuccess(it ?: emptyList()) }, { onError(it ?: "") })
    }

    fun requestWallPaperList(
        first: Boolean, categoryId: String?, source: Int, dataType: Int, page: Int, wallpaperMode: Int, time: Int,
        response: IResponse<WallPaperSourceBean?>
    ) {
        request().param(StringDecoder.decode(""), first).param(StringDecoder.decode(""), categoryId)
            .param(StringDecoder.decode(""), source).param(StringDecoder.decode(""), dataType)
            .param(StringDecoder.decode(""), page).param(StringDecoder.decode(""), wallpaperMode)
            .param(StringDecoder.decode(""), time).execute(response)
    }

    fun loadWallpapers(
        first: Boolean, pointId: String?, page: Int, size: Int, type: Int, row: Int,
        response: IResponse<WallPaperSourceBean>
    ) {
        request().param(StringDecoder.decode(""), first).param(StringDecoder.decode(""), pointId)
            .param(StringDecoder.decode(""), page).param(StringDecoder.decode(""), size)
            .param(StringDecoder.decode(""), type).param(StringDecoder.decode(""), row).execute(response)
    }

    fun requestChosenSummary(categoryId: String?, page: Int, typeId: Int, source: Int, response: IResponse<ChosenSummaryBean?>) {
        request().param(StringDecoder.decode(""), categoryId).param(StringDecoder.decode(""), page)
            .param(StringDecoder.decode(""), typeId).param(StringDecoder.decode(""), source).execute(response)
    }

    fun loadHandpick(position: Int, name: String?, source: Long, count: Int, response: IResponse<HandpickBean>) {
        request().param(StringDecoder.decode(""), position).param(StringDecoder.decode(""), name)
            .param(StringDecoder.decode(""), source).param(StringDecoder.decode(""), count).execute(response)
    }

    fun loadWallpaperDetail(wallpaperId: String?, response: IResponse<String>) {
        request().param(StringDecoder.decode(""), wallpaperId).execute(response)
    }

    fun getWallpaperCount(response: IResponse<WallPaperCountBean>) {
        request().execute(response)
    }

    fun refreshWallpaperCount(response: IResponse<WallPaperCountBean>) {
        request().param(StringDecoder.decode(""), AccountManager.getUserId()).execute(response)
    }

    fun requestVipBanner(response: IResponse<WallPaperVipBannerBean?>) {
        request().execute(response)
    }
}
