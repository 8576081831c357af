package unnamed

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.telravik.tool.network.response.IResponse
import com.tools.base.utils.FileDownloadUtil
import com.wk.wallpaper.bean.Preview4dData
import com.xiang.yun.encode.EncodeUtils
import java.io.File

/**
 * The 4D preview's data: the wallpaper's detail (layers, theme and render settings) from the server, kept
 * for the session, and its asset zip, downloaded and unpacked into [getCacheRoot]/sourceId, where
 * Lazy4dWallpaperView and the 4D renderer read the layers.
 */
class Preview4dRepository {

    companion object {
        private val details = HashMap<String, Preview4dData>()

        @JvmStatic
        fun getCacheRoot(): String = PathManager.getThemeRoot()
    }

    fun getCachedDetail(id: String): Preview4dData? = synchronized(details) { details[id] }

    /** Asks the server for the detail of wallpaper [id]; the answer is encoded as the touch preview's is. */
    fun fetchDetail(id: String, type: Int, categoryId: String, isNewUser: Boolean, sourceId: Long,
                    onSuccess: (Preview4dData?) -> Unit, onError: (String?) -> Unit) {
        HttpRequestBuilder.create(ApiUrlProvider.build(WallpaperConfig.getPathPrefix()))
            .addParam(StringDecoder.decode(""), id)
            .addParam(StringDecoder.decode(""), type)
            .addParam(StringDecoder.decode(""), categoryId)
            .addParam(StringDecoder.decode(""), isNewUser)
            .addParam(StringDecoder.decode(""), sourceId)
            .submit(object : IResponse<String?> {
                override fun onSuccess(response: String?) {
                    val decoded = EncodeUtils.aDe1(response)
                    val data = try {
                        if (decoded.isNullOrEmpty()) null else JSON.parseObject(decoded, Preview4dData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (data == null) {
                        onError(decoded)
                        return
                    }
                    synchronized(details) { details[id] = data }
                    onSuccess(data)
                }

                override fun onFailure(code: String?, msg: String?) {
                    onError(msg)
                }
            })
    }

    /** Downloads the theme zip of [data] and unpacks it into its folder, then calls [onDone]; at once if it is there. */
    fun download(data: Preview4dData, onDone: () -> Unit) {
        val dir = File(getCacheRoot(), data.sourceId.toString())
        if (dir.list()?.isNotEmpty() == true) {
            onDone()
            return
        }
        val url = data.themesInfo?.themeFile
        if (url.isNullOrEmpty()) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + data.sourceId)
            return
        }
        dir.mkdirs()
        val zipPath = dir.parent + File.separator + dir.name + ".zip"
        FileDownloadUtil.downloadFileAsync(url, zipPath, "") { file ->
            if (file != null) {
                try {
                    ZipUtils.unzipFile(file.absolutePath, dir.absolutePath)
                    onDone()
                } catch (e: Exception) {
                    e.printStackTrace()
                    FileUtils.delete(dir)
                } finally {
                    FileUtils.delete(file)
                }
            }
        }
    }
}
