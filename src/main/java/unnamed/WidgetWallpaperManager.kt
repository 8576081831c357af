/*
 * The daily wallpaper widget's data (DailyWallpaperWidget, DailyWallpaperRemoteView): today's
 * wallpaper, taken from the server's wallpaper list and kept in MMKV, a new one on refresh, and the
 * day each placed widget last showed a new one.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.tencent.mmkv.MMKV
import com.wk.wallpaper.bean.WallPaperSourceBean
import java.util.Calendar

object WidgetWallpaperManager {

    private const val KEY_WALLPAPER = "daily_wallpaper"
    private const val KEY_PAGE = "daily_wallpaper_page"
    private const val KEY_WIDGET_DAY = "daily_wallpaper_day_"

    private val store: MMKV by lazy { MMKV.mmkvWithID(StringDecoder.decrypt(""), MMKV.MULTI_PROCESS_MODE) }

    private fun today(): Int {
        val calendar = Calendar.getInstance()
        return calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
    }

    /** Whether the widget shows a new wallpaper now: once a day; the day is noted. */
    @JvmStatic
    fun shouldRefresh(appWidgetId: Int): Boolean {
        val today = today()
        val refresh = store.decodeInt(KEY_WIDGET_DAY + appWidgetId, 0) != today
        store.encode(KEY_WIDGET_DAY + appWidgetId, today)
        return refresh
    }

    /** A widget was placed or asked for its wallpaper again: its next update shows a new one. */
    @JvmStatic
    fun handleWidgetAction(appWidgetId: Int) {
        store.encode(KEY_WIDGET_DAY + appWidgetId, 0)
    }

    @JvmStatic
    fun removeWidget(appWidgetId: Int) {
        store.removeValueForKey(KEY_WIDGET_DAY + appWidgetId)
    }

    private fun current(): WallPaperSourceBean.RecordsBean? {
        val json = store.decodeString(KEY_WALLPAPER, null) ?: return null
        return try {
            JSON.parseObject(json, WallPaperSourceBean.RecordsBean::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Hands back the wallpaper the widget shows: the kept one, or (on refresh, or when none is kept)
     * the next one of the server's wallpaper list, which is then kept.
     */
    @JvmStatic
    fun loadWallpaper(isRefresh: Boolean, callback: (WallPaperSourceBean.RecordsBean?) -> Unit) {
        val kept = current()
        if (!isRefresh && kept != null) {
            callback(kept)
            return
        }
        val page = store.decodeInt(KEY_PAGE, 0) + 1
        RequestHelper().requestWallPaperList(true, null, 0, 0, page, 0, 0, object : IResponse<WallPaperSourceBean?> {
            override fun onSuccess(data: WallPaperSourceBean?) {
                val records = data?.records.orEmpty().filter { it.id != kept?.id }
                if (records.isEmpty()) {
                    store.encode(KEY_PAGE, 0)
                    callback(kept)
                    return
                }
                val next = records.random()
                store.encode(KEY_PAGE, page)
                store.encode(KEY_WALLPAPER, JSON.toJSONString(next))
                callback(next)
            }

            override fun onFailure(code: String?, msg: String?) {
                callback(kept)
            }
        })
    }
}
