package com.unity3d.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.tools.base.utils.FileDownloadUtil
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import java.io.File

class MainViewModel : ViewModel() {
    fun downloadAppIconAsset() {
        val dataUrl = System.getProperty("app.server.url", "https://cdn.assets.example/") + "mobile_composite/asset_3d/2c171ad94a0fcd82afd518571cfce10f.zip"
        viewModelScope.launch(DispatcherProvider.singleThreadDispatcher) {
            val dir = File(
                Utils.getApp().filesDir.absolutePath +
                        File.separator + "wp3d/2c171ad94a0fcd82afd518571cfce10f"
            )
            dir.mkdirs()
            val fileName = dir.absolutePath + File.separator + "2c171ad94a0fcd82afd518571cfce10f.zip"
            // Unpack the downloaded archive next to it, then remove the archive
            FileDownloadUtil.downloadFile(dataUrl, fileName, "") {
                if (it != null) {
                    try {
                        ZipUtils.unzipFile(it.absolutePath, dir.absolutePath)
                        FileUtils.delete(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
