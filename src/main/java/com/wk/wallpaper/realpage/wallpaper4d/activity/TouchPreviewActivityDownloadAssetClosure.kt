/*
 * Downloads a touch wallpaper's background and cover in parallel. If both succeed, it stores their
 * local paths and shows the player view on the UI thread; otherwise it shows a toast. AdHelper2 is
 * dismissed in either case once both downloads end.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.ext.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.AdHelper2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.Logger2
import unnamed.MmkvStorage
import unnamed.PathUtil
import unnamed.StringDecoder
import unnamed.UrlMapper

/**
 * 下载touch专区的资源文件，完成后加载视频
 */
class TouchPreviewActivityDownloadAssetClosure(
  private val backgroundUrl: String,
  private val coverUrl: String,
  private val activity: TouchPreviewActivity
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val backgroundFile=PathUtil.toLocalPath(UrlMapper.mapUrl(backgroundUrl))
    val coverFile=PathUtil.toLocalPath(UrlMapper.mapUrl(coverUrl))
    var backgroundFileResult=false
    var coverFileResult=false
    // Both jobs run on the IO dispatcher in the activity's lifecycleScope, not the scope passed
    // in, so they are tied to the activity's lifecycle.
    val backJob=activity.lifecycleScope.async(DispatcherProvider.io()){
      backgroundFileResult=activity.awaitDownloadFrom(backgroundUrl,backgroundFile)
    }
    val coverJob=activity.lifecycleScope.async(DispatcherProvider.io()){
      coverFileResult=activity.awaitDownloadFrom(coverUrl,coverFile)
    }
    // The two flags are read only after both jobs finish, so neither result is missed.
    awaitAll(backJob,coverJob)
    activity.runOnUiThread { AdHelper2.dismiss() }
    if (backgroundFileResult&&coverFileResult){
      Logger2.info(StringDecoder.decode(""),StringDecoder.decode(""))
      MmkvStorage.putString(StringDecoder.decode(""),backgroundFile)
      MmkvStorage.putString(StringDecoder.decode(""),coverFile)
      activity.runOnUiThread {
        val playerView = activity.binding.playerView
        // Clearing the container first leaves playerView as its only child.
        activity.binding.playerParent.removeAllViews()
        activity.binding.playerParent.addView(playerView)
        playerView.visible()
        // The stored flag defaults to true, so the first success plays the animation and writes
        // false, and later successes skip it.
        if (MmkvStorage.getBoolean(StringDecoder.decode(""), true)) {
          activity.binding.lottieView.visible()
          activity.binding.lottieView.playAnimation()
          MmkvStorage.putBoolean(StringDecoder.decode(""), false)
          EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
        }
      }
    }else{
      ToastUtils.showShort(StringDecoder.decode(""))
    }
  }
}
