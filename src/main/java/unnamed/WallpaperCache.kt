package unnamed

import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean

object WallpaperCache {

    private val PREF_KEY = StringDecoder.decrypt("")
    private var cachedRecord: RecordsBean? = null

    fun getCachedRecord(): RecordsBean? = cachedRecord

    fun setCachedRecord(record: RecordsBean) {
        cachedRecord = record
    }

    fun getSavedWallpaper(): String {
        return MmkvStorage.getString(PREF_KEY, "")
    }

    fun saveWallpaper(url: String) {
        if (url != StringDecoder.decrypt(""))
            MmkvStorage.put(PREF_KEY, url)
    }
}
