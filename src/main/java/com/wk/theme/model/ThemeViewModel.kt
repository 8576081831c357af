package com.wk.theme.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telravik.tool.network.response.IResponse
import com.wk.theme.model.bean.AssetBean
import com.wk.theme.model.bean.RespThemeCategory
import com.wk.theme.model.bean.RespThemeDetail
import com.wk.theme.model.bean.RespThemeList
import com.wk.theme.model.bean.ThemeBean
import com.wk.theme.model.bean.ThemeCategoryBean
import unnamed.ApiUrlProvider
import unnamed.AppInfo
import unnamed.HttpRequestBuilder
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * The theme module's data: categories (theme tab), pages of themes (one category's list) and one
 * theme's detail with its icons as apps (detail page).
 */
class ThemeViewModel : ViewModel() {

    val categories = MutableLiveData<List<ThemeCategoryBean>>()

    /** One page of themes; null when the request failed. */
    val themes = MutableLiveData<List<ThemeBean>?>()

    /** The next page to load: 1 before the first page, 2 once it came back, and so on. */
    var page = 1

    val themeDetail = MutableLiveData<ThemeBean?>()

    /** The theme's icons, one app shortcut each. */
    val apps = MutableLiveData<List<AppInfo>>()

    fun fetchCategories() {
        HttpRequestBuilder.getRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .submit(object : IResponse<RespThemeCategory> {
                override fun onSuccess(response: RespThemeCategory) {
                    categories.postValue(response.categoryList ?: emptyList())
                }

                override fun onFailure(code: String, msg: String) {
                }
            })
    }

    fun fetchThemes(categoryId: Int, size: Int, offset: Int) {
        HttpRequestBuilder.getRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), categoryId)
            .addParam(StringDecoder.decode(""), size)
            .addParam(StringDecoder.decode(""), offset)
            .submit(object : IResponse<RespThemeList> {
                override fun onSuccess(response: RespThemeList) {
                    page++
                    themes.postValue(response.themeList ?: emptyList())
                }

                override fun onFailure(code: String, msg: String) {
                    themes.postValue(null)
                }
            })
    }

    fun fetchThemeDetail(id: Int) {
        HttpRequestBuilder.getRoute(ApiUrlProvider.getUrl(StringDecoder.decode("")))
            .addParam(StringDecoder.decode(""), id)
            .submit(object : IResponse<RespThemeDetail> {
                override fun onSuccess(response: RespThemeDetail) {
                    val theme = response.composite
                    themeDetail.postValue(theme)
                    apps.postValue(theme?.icon?.assets?.map { toApp(it) } ?: emptyList())
                }

                override fun onFailure(code: String, msg: String) {
                    themeDetail.postValue(null)
                }
            })
    }

    /** An icon asset as an app: its config names the app, its url is the icon. */
    private fun toApp(asset: AssetBean): AppInfo {
        val app = (if (asset.config.isNullOrEmpty()) null else Gson().fromJson(asset.config, AppInfo::class.java)) ?: AppInfo()
        if (app.icon == null) app.icon = asset.url
        return app
    }

    /** Fetches the icons of the theme's apps into local files (the shortcuts' icons), then calls done. */
    fun downloadWidget(theme: ThemeBean, done: () -> Unit) {
        val list = apps.value ?: emptyList()
        ThreadUtils2.runOnBackground {
            list.forEach { app ->
                if (app.iconPath == null && app.icon != null) {
                    try {
                        app.iconPath = Glide.with(Utils.getApp()).asFile().load(app.icon).submit().get().absolutePath
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            done()
        }
    }
}
