/*
 * Loads paged wallpaper lists for a category from a remote endpoint and exposes them, along with a
 * VIP banner, through LiveData. loadWallPaperPage works out a new-user flag from a per-category
 * MMVK key, and requestWallPapers sends the request. JsonDecodeCallback decodes the string body on
 * the disk IO executor and hands the bean back on the main thread, where WallPaperListCallback
 * updates the paging fields and posts the records. For a first visit to one particular category,
 * with page 1 and size 1, two records built from bundled assets are put in front of the list
 * before it is posted. recordsLiveData can receive null, so observers must handle it.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.vm

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.response.IResponse
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wk.wallpaper.utils.MMVK
import com.xiang.yun.encode.EncodeUtils
import java.io.File
import java.io.FileOutputStream
import unnamed.ApiUrlProvider
import unnamed.AdEnabledChecker
import unnamed.HttpRequestBuilder
import unnamed.Logger
import unnamed.StorageDirs
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.WallpaperConfig

class WallPaper4DCommonViewModel : ViewModel() {

    fun loadWallPaperPage(categoryId: Int, page: Int, addType: Int, size: Int, categoryName: String, initFetch: Int) {
        // The user counts as new for this category until WallPaperListCallback sets the same key
        // (the prefix plus the id) to true after a successful response. For example, category 7
        // reads the key that ends in "7".
        val isNewUser = !MMVK.getFlag(StringDecoder.decode("") + categoryId.toString())
        requestWallPapers(
            isNewUser,
            categoryId.toString(),
            page,
            size,
            initFetch,
            addType,
            WallPaperListCallback(
                isNewUser,
                categoryId,
                this@WallPaper4DCommonViewModel,
                categoryName,
                page,
                size
            )
        )
    }

    /**
     * Each page's records are posted here from background callbacks. Null means the request failed
     * or page 1 came back empty.
     */
    var recordsLiveData = MutableLiveData<List<WallPaperSourceBean.RecordsBean>>()
    var vipBannerLiveData = MutableLiveData<WallPaperVipBannerBean>()
    var chosenSummaryLiveData = MutableLiveData<ChosenSummaryBean>()


    /**
     * This is private and mutable, with a read-only view for observers. Nothing in this class
     * moves it off false.
     */
    private val loadingState = MutableLiveData(false)
    val publicLoadingState: LiveData<Boolean> get() = loadingState

    /**
     * currentPage goes up by one on every successful list response, whatever page was requested.
     * totalPages is overwritten with the server's page count each time.
     */
    var currentPage = 1
    var totalPages = 0

    /**
     * A failure posts null, so the observer gets a value whether the request succeeds or fails.
     */
    fun loadVipBanner() {
        fetchVipBanner(object : IResponse<WallPaperVipBannerBean> {
            override fun onSuccess(bean: WallPaperVipBannerBean?) {
                vipBannerLiveData.postValue(bean)
            }

            override fun onFailure(code: String?, msg: String?) {
                vipBannerLiveData.postValue(null)
            }

        })
    }

    /**
     * Keeps the request arguments so each returned record can be tagged and the page-1 special
     * case can be decided when the response arrives.
     */
    private class WallPaperListCallback(
        private val isNewUser: Boolean,
        private val categoryId: Int,
        private val model: WallPaper4DCommonViewModel,
        private val categoryName: String,
        private val page: Int,
        private val size: Int
    ) : IResponse<WallPaperSourceBean> {

        @SuppressLint("RestrictedApi")
        override fun onSuccess(bean: WallPaperSourceBean?) {
            // The category is marked as seen only after a successful response, so a failed first
            // request leaves the user counted as new on the next call.
            if (isNewUser) {
                MMVK.putBoolean(StringDecoder.decode("") + categoryId, true)
            }
            // bean must be non-null at this point; its pages value becomes totalPages before the
            // records are tagged.
            model.totalPages = bean?.pages!!
            model.currentPage++
            bean.records.forEach {
                it.categoryName = categoryName
                it.isNewUser = isNewUser
            }

            // An empty first page posts null instead of an empty list, while an empty later page
            // posts the empty list.
            if (page == 1 && bean.records.size == 0) {
                model.recordsLiveData.postValue(null)
            } else {
                // New users get the bundled local wallpapers in front of the first page of this category
                if (page == 1 && size == 1 && StringDecoder.decode("") == categoryName) {
                    if (isNewUser) {
                        // Copying assets writes files, so it runs off the main thread. The return
                        // after this block stops the unmodified list from being posted as well.
                        // rec3 is inserted at index 0 first and rec2 after it, so the final order
                        // is rec2, rec3, then the server records. A builder that returns null
                        // simply leaves its record out.
                        ArchTaskExecutor.getInstance().executeOnDiskIO {
                            val rec3 = getAssetFolderRecord(model, isNewUser)
                            val rec2 = getCopiedAssetRecord(model, isNewUser)
                            if (rec3 != null) {
                                bean.records.add(0, rec3)
                            }
                            if (rec2 != null) {
                                bean.records.add(0, rec2)
                            }
                            model.recordsLiveData.postValue(bean.records)
                        }
                        return
                    }
                }
                model.recordsLiveData.postValue(bean.records)
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            model.recordsLiveData.postValue(null)
        }
    }

    /**
     * Adapts a raw string response to a typed callback. Decoding and parsing run on the disk IO
     * executor, and success or failure is always delivered through ThreadUtils2.runOnMain.
     */
    private class JsonDecodeCallback(private val response: IResponse<WallPaperSourceBean>) : IResponse<String> {

        @SuppressLint("RestrictedApi")
        override fun onSuccess(s: String?) {
            ArchTaskExecutor.getInstance().executeOnDiskIO {
                parseResponse(s, response)
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            response.onFailure(code, msg)
        }

        companion object {

            private fun parseResponse(s: String?, response: IResponse<WallPaperSourceBean>) {
                if (s == null) {
                    ThreadUtils2.runOnMain {
                        response.onFailure(null, null)
                    }
                    return
                }
                // Any exception thrown while decoding or parsing turns into null. A malformed body
                // therefore reports onFailure(null, null), the same as a missing body.
                val bean: WallPaperSourceBean? = try {
                    JSON.parseObject(EncodeUtils.aDe1(s), WallPaperSourceBean::class.java)
                } catch (e: Exception) {
                    null
                }
                if (bean != null) {
                    ThreadUtils2.runOnMain {
                        notifySuccess(bean, response)
                    }
                } else {
                    ThreadUtils2.runOnMain {
                        response.onFailure(null, null)
                    }
                }
            }

            /**
             * Logs the parsed bean, converted back to JSON, before forwarding it to the wrapped
             * callback.
             */
            private fun notifySuccess(bean: WallPaperSourceBean, response: IResponse<WallPaperSourceBean>) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(bean))
                response.onSuccess(bean)
            }
        }
    }

    /**
     * Logs every argument, then sends them as six parameters to the URL built from the app secret.
     * The caller's callback is wrapped in JsonDecodeCallback, so it fires on the main thread after
     * decoding.
     */
    fun requestWallPapers(
        newUser: Boolean,
        categoryId: String,
        page: Int,
        size: Int,
        fetchType: Int,
        addType: Int,
        response: IResponse<WallPaperSourceBean>
    ) {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + newUser + StringDecoder.decode("") + categoryId + StringDecoder.decode("") + page + StringDecoder.decode("") + size + StringDecoder.decode("") + fetchType + StringDecoder.decode("") + addType)
        HttpRequestBuilder.create(ApiUrlProvider.buildUrl(WallpaperConfig.getAppSecret()))
            .addParam(StringDecoder.decode(""), newUser)
            .addParam(StringDecoder.decode(""), categoryId)
            .addParam(StringDecoder.decode(""), page)
            .addParam(StringDecoder.decode(""), addType)
            .addParam(StringDecoder.decode(""), size)
            .addParam(StringDecoder.decode(""), fetchType)
            .execute(JsonDecodeCallback(response))
    }

    /**
     * Sends a request with no parameters to the URL built from the API host and passes the
     * callback straight to execute. Unlike the list request, no decoding step is added here.
     */
    fun fetchVipBanner(response: IResponse<WallPaperVipBannerBean>) {
        HttpRequestBuilder.create(ApiUrlProvider.buildUrl(WallpaperConfig.getApiHost()))
            .execute(response)
    }

    /**
     * Plain forwarders to the private instance builders, called from the background block in
     * WallPaperListCallback.
     */
    companion object {


        private fun getCopiedAssetRecord(thisViewModel: WallPaper4DCommonViewModel, newUser: Boolean): WallPaperSourceBean.RecordsBean? {
            return thisViewModel.buildCopiedAssetRecord(newUser)
        }

        private fun getAssetFolderRecord(thisViewModel: WallPaper4DCommonViewModel, newUser: Boolean): WallPaperSourceBean.RecordsBean? {
            return thisViewModel.buildAssetFolderRecord(newUser)
        }
    }
    /**
     * Copies two bundled asset files into the app's files directory on every call, overwriting
     * earlier copies, then returns a local record that points at them. Any exception during
     * copying returns null.
     */
    private fun buildCopiedAssetRecord(newUser: Boolean): WallPaperSourceBean.RecordsBean? {

        var fos1: FileOutputStream? = null
        var fos2: FileOutputStream? = null
        val assets = Utils.getApp().getAssets();
        val IS = assets.open(StringDecoder.decode(""))
        val IS2 = assets.open(StringDecoder.decode(""))
        val desMo4path = Utils.getApp().getFilesDir().toString() + StringDecoder.decode("")
        val desWebppath = Utils.getApp().getFilesDir().toString() + StringDecoder.decode("")

        try {
            val desMp4Fd = File(desMo4path)
            val desWebpFd = File(desWebppath);

            // Both files are created only when the first one is missing. FileOutputStream creates
            // or truncates its target anyway.
            if (desMp4Fd!!.exists().not()) {
                desMp4Fd!!.parentFile.mkdirs()
                desMp4Fd!!.createNewFile()
                desWebpFd.createNewFile()
            }
            fos1 = FileOutputStream(desMp4Fd)
            var len = 0
            val buf = ByteArray(1024)

            // read returns -1 at end of stream, which ends the loop. Bytes are copied in chunks of
            // up to 1024.
            while (IS.read(buf).also { len = it } > 0) {
                fos1!!.write(buf, 0, len)
            }
            fos2 = FileOutputStream(desWebpFd)

            var len2 = 0
            val buf2 = ByteArray(1024)

            while (IS2.read(buf2).also { len2 = it } > 0) {
                fos2!!.write(buf2, 0, len2)
            }

            // The record gets fixed values (id 10194, type 1, addType 1, isNewUser true) whatever
            // the newUser argument is.
            val bean = WallPaperSourceBean.RecordsBean();
            bean.categoryId = (StringDecoder.decode(""));
            bean.categoryName = (StringDecoder.decode(""));
            bean.addType = (1)
            bean.id = (10194L);
            bean.isNewUser = (true);
            // sourceUrl points at the second copied file only when AdEnabledChecker.enabled is
            // true; otherwise it is a fixed string. sourceUrlSmall always points at the first
            // file.
            bean.sourceUrl = (if (AdEnabledChecker.enabled) desWebppath else StringDecoder.decode(""));
            bean.sourceUrlSmall = (desMo4path);
            bean.type = (1);
            bean.title = (StringDecoder.decode(""));
            bean.setLocalData(true);
            return bean;
        } catch (e: Exception) {
            e.printStackTrace();
            return null;
        } finally {
            fos1?.close();
            fos2?.close();
            IS.close();
            IS2.close();
        }
    }


    /**
     * Copies matching files from an asset folder into a folder under StorageDirs.rootPath(), then
     * returns a local record of type 10 with the fixed id 111843. When AdEnabledChecker.enabled is
     * false, nothing is copied.
     */
    private fun buildAssetFolderRecord(newUser: Boolean): WallPaperSourceBean.RecordsBean? {
        var assets = Utils.getApp().getAssets();
        var fileDir = File(StorageDirs.rootPath() + File.separator + StringDecoder.decode(""));

        // The folder is created on every call before AdEnabledChecker is checked, so it exists
        // even when nothing is copied into it.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        val corePath = fileDir.absolutePath + File.separator + StringDecoder.decode("")
        try {
            if (AdEnabledChecker.enabled) {
                val files: kotlin.Array<out String> = assets.list(StringDecoder.decode(""))!!

                for (str in files) {
                    // Only asset names that contain the filter substring are copied. A file that
                    // already exists is skipped by continue, and the outer finally still closes
                    // its asset stream.
                    if (str!!.contains(StringDecoder.decode(""))) {
                        val IS = assets.open(StringDecoder.decode("") + str);
                        try {
                            val desWebpFd = File(fileDir, str);

                            if (desWebpFd!!.exists()) {
                                continue;
                            }

                            desWebpFd!!.parentFile.mkdirs();
                            desWebpFd!!.createNewFile();

                            var len2 = 0
                            val buf2 = ByteArray(1024)
                            val fos2 = FileOutputStream(desWebpFd);
                            try {
                                while (IS.read(buf2).also { len2 = it } > 0) {
                                    fos2!!.write(buf2, 0, len2)
                                }
                            } finally {
                                fos2?.close()
                            }
                        } finally {
                            IS.close()
                        }
                    }
                }
            }

            // This record is built after copying finishes, or without any copying when disabled.
            val bean = WallPaperSourceBean.RecordsBean();
            bean.categoryId = StringDecoder.decode("");
            bean.categoryName = StringDecoder.decode("");
            bean.addType = 1
            bean.id = 111843L;
            bean.isNewUser = true;
            // corePath names one entry inside the folder. When enabled, both sourceUrl and
            // sourceUrlSmall are corePath; otherwise each takes a fixed string.
            bean.sourceUrl = if (AdEnabledChecker.enabled) corePath else StringDecoder.decode("")
            bean.sourceUrlSmall = if (AdEnabledChecker.enabled.not()) StringDecoder.decode("") else corePath
            bean.type = 10
            bean.title = StringDecoder.decode("");
            bean.setLocalData(true)
            return bean;
        } catch (e: Exception) {
            e.printStackTrace();
            return null;
        }
    }
}
