/*
 * Feeds a wallpaper screen through LiveData fields. Remote lists, a VIP banner and a chosen
 * summary arrive through RequestHelper callbacks, and wheel settings come from a database flow
 * that is collected on a background dispatcher. Two methods copy bundled assets into app storage
 * and return a local RecordsBean that points at the copies. Results are posted with postValue, so
 * they may arrive from any thread. loadRecords keeps paging state: pageIndex starts at 1 and goes
 * up only after a successful response, so repeated calls move forward through one category.
 */
package com.wk.wallpaper.realpage.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.response.IResponse
import com.braravel.room.Db
import com.braravel.room.data.SettingInfo
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wk.wallpaper.utils.MMVK

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import unnamed.AdEnabledChecker
import unnamed.DispatcherProvider
import unnamed.RequestHelper
import unnamed.StorageDirs
import unnamed.StringCipher

class WallPaperCommonViewModel() : ViewModel() {

    /**
     * Page count from the latest successful loadRecords response; it stays 0 until one arrives.
     */
    var totalPages: Int = 0

    /**
     * A null value means the request failed or the first page came back empty.
     */
    var records = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    var vipBanner = MutableLiveData<WallPaperVipBannerBean>()
    var chosenSummary = MutableLiveData<ChosenSummaryBean>()

    var repository = RequestHelper()
    /**
     * The page number is 1-based. Setting it back to 1 makes the next loadRecords call treat its
     * response as a first page.
     */
    var pageIndex = 1
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    val wheelList = MutableLiveData<List<SettingInfo>>()

    /**
     * Copies two bundled assets into files under filesDir and returns a local record built from
     * them. Any exception is printed and the method returns null, and the finally block closes the
     * streams in either case.
     */
    fun parseAssertData(isFirst: Boolean): WallPaperSourceBean.RecordsBean? {
        var assetManager = Utils.getApp().assets

        val inputStream: InputStream? = assetManager.open(StringCipher.decrypt(""))

        val inputStreamSmall = assetManager.open(StringCipher.decrypt(""))

        var destFile: String = Utils.getApp().filesDir.toString() + StringCipher.decrypt("")
        val smallDestFile: String = Utils.getApp().filesDir.toString() + StringCipher.decrypt("")
        var outStream: FileOutputStream? = null
        var outSmallStream: FileOutputStream? = null

        var wallPaperSourceBean: WallPaperSourceBean.RecordsBean?

        try {
            var destFilePath = File(destFile)
            var destSmallFilePath = File(smallDestFile)
            // Both files are created only when the first copy is missing. Otherwise
            // FileOutputStream truncates and rewrites both copies on every call.
            if (!destFilePath.exists()) {
                destFilePath.getParentFile().mkdirs()
                destFilePath.createNewFile()
                destSmallFilePath.createNewFile()
            }

            outStream = FileOutputStream(destFilePath)
            // The read loop moves 1 KB at a time. read returns -1 at end of stream, so the loop
            // stops once len is no longer positive.
            val buffer = ByteArray(1024)
            var len = inputStream!!.read(buffer)
            while (len > 0) {
                outStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
            outSmallStream = FileOutputStream(destSmallFilePath)
            len = inputStreamSmall!!.read(buffer)
            while (len > 0) {
                outSmallStream!!.write(buffer, 0, len)
                len = inputStreamSmall.read(buffer)
            }
            wallPaperSourceBean = WallPaperSourceBean.RecordsBean().apply {
                categoryId = StringCipher.decrypt("")
                categoryName = StringCipher.decrypt("")
                addType = 1
                id = 10194
                isNewUser = true
                // sourceUrl uses the second copy only when isOpenLike is true, and a fixed string
                // otherwise. sourceUrlSmall is always the first copy.
                sourceUrl = if (!AdEnabledChecker.isOpenLike) {
                    StringCipher.decrypt("")
                } else {
                    smallDestFile
                }
                sourceUrlSmall = destFile
                type = 1
                title = StringCipher.decrypt("")
                isLocalData = true
            }

            return wallPaperSourceBean
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outStream?.close()
            outSmallStream?.close()
            inputStream?.close()
            inputStreamSmall.close()
        }
        return null
    }

    /**
     * 复制assets目录下的图片到指定目录
     */
    fun parseAssetsImages(isFirst: Boolean): WallPaperSourceBean.RecordsBean? {
        val assetManager = Utils.getApp().assets
        val destDirPath: String = StorageDirs.rootPath() + File.separator + StringCipher.decrypt("")
        val destDir = File(destDirPath)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        val imagePath =
            destDir.absolutePath + File.separator + StringCipher.decrypt("")
        try {
            // Assets are copied only when isOpenLike is true. Each listed name that matches the
            // prefix is copied, unless a file with that name already exists.
            if (AdEnabledChecker.isOpenLike) {
                val assetFiles = assetManager.list(StringCipher.decrypt(""))
                for (fileName in assetFiles!!) {
                    if (fileName.startsWith(StringCipher.decrypt(""))) {
                        val destFile = File(destDir, fileName)
                        val inputStream: InputStream =
                            assetManager.open(StringCipher.decrypt("") + fileName)
                        // An existing destination is kept as it is, so repeated calls copy each
                        // asset only once. The stream is closed here because the use block below
                        // is skipped.
                        if (destFile.exists()) {
                            inputStream.close()
                            continue
                        }
                        inputStream.use {
                            try {
                                destFile.parentFile.mkdirs()
                                destFile.createNewFile()

                                val outputStream = FileOutputStream(destFile)
                                outputStream.use {
                                    val buffer = ByteArray(1024)
                                    var bytesRead = inputStream.read(buffer)
                                    while (bytesRead > 0) {
                                        outputStream.write(buffer, 0, bytesRead)
                                        bytesRead = inputStream.read(buffer)
                                    }
                                }
                            } catch (e: Exception) {
                                // Deleting the partial file means a later call finds it missing
                                // and copies it again. The rethrow reaches the outer catch, which
                                // stops the remaining files and returns null.
                                destFile.delete()
                                throw e
                            }
                        }
                    }
                }
            }

            // With isOpenLike true, both URLs point at the same imagePath; otherwise both are
            // fixed strings.
            return WallPaperSourceBean.RecordsBean().apply {
                categoryId = StringCipher.decrypt("")
                categoryName = StringCipher.decrypt("")
                addType = 1
                id = 111843
                isNewUser = true
                sourceUrl =
                    if (AdEnabledChecker.isOpenLike) imagePath else StringCipher.decrypt("")
                sourceUrlSmall =
                    if (!AdEnabledChecker.isOpenLike) StringCipher.decrypt("") else imagePath
                type = 10
                title = StringCipher.decrypt("")
                isLocalData = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 获取vip宣传页壁纸
     */
    fun loadVipBanner() {
        repository.requestVipBanner(object : IResponse<WallPaperVipBannerBean?> {
            override fun onSuccess(data: WallPaperVipBannerBean?) {
                // Failure posts null, so observers can tell a failed load from no update.
                vipBanner.postValue(data)
            }

            override fun onFailure(code: String?, err: String?) {
                vipBanner.postValue(null)
            }
        })
    }

    /**
     * Launches a coroutine in viewModelScope on a background dispatcher. Every emission of the
     * settings query is posted to wheelList until the ViewModel is cleared, and each call starts
     * another collector.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmName("loadWheelList") // the getter of wheelList has the same JVM name
    fun getWheelList() {
        viewModelScope.launch(DispatcherProvider.background()) {
            Db.dao.querySettings(
                listOf(1, 2)
            ).collect(object : FlowCollector<List<SettingInfo>> {
                override suspend fun emit(value: List<SettingInfo>) {
                    wheelList.postValue(value)
                }

            })
        }
    }

    fun loadRecords(
        categoryId: Int,
        source: Int,
        time: Int,
        dataType: Int,
        categoryName: String,
        wallpaperMode: Int
    ) {
        // Captured before the request because the callback increments pageIndex.
        var isFirst = pageIndex == 1
        // True until the per-category flag is stored. For example, on the first call for category
        // 5 the flag is missing, so needLockCache is true and success stores the flag. The next
        // call then gets false, so only the first successful load marks its records isNewUser.
        var needLockCache = !MMVK.getFlag(StringCipher.decrypt("") + categoryId)
        repository.requestWallPaperList(
            needLockCache,
            categoryId.toString(),
            source,
            dataType,
            pageIndex,
            wallpaperMode,
            time, object : IResponse<WallPaperSourceBean?> {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    if (needLockCache) {
                        MMVK.putBoolean(
                            StringCipher.decrypt("") + categoryId,
                            true
                        )
                    }
                    // pages and pageIndex are updated before posting, so an observer that calls
                    // loadRecords again requests the next page.
                    totalPages = data!!.pages
                    pageIndex++
                    data.records.forEach {
                        it.categoryName = categoryName
                        it.isNewUser = needLockCache
                    }
                    // An empty first page is posted as null, the same as a failure. An empty later
                    // page is posted as an empty list.
                    if (isFirst && data.records.size == 0) {
                        records.postValue(null)
                    } else {
                        records.postValue(data.records)
                    }
                }

                override fun onFailure(code: String?, err: String?) {
                    records.postValue(null)
                }
            })
    }

    /**
     * The page comes from the caller rather than from pageIndex. Null data and failures post
     * nothing, so chosenSummary keeps its previous value.
     */
    fun getChosenSummary(
        categoryId: Int,
        page: Int,
        typeId: Int,
        source: Int
    ) {
        repository.requestChosenSummary(
            categoryId.toString(),
            page,
            typeId,
            source,
            object : IResponse<ChosenSummaryBean?> {
                override fun onSuccess(data: ChosenSummaryBean?) {
                    if (data != null) {
                        chosenSummary.postValue(data)
                    }
                }

                override fun onFailure(code: String?, err: String?) {

                }
            })
    }

}
