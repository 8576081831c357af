/*
 * Handles the outcome of a permission request for UnityPreviewActivity. Each branch logs, then
 * either opens the activity's route or shows its settings dialog, then records an event.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import com.blankj.utilcode.util.PermissionUtils
import unnamed.EventTracker
import unnamed.Logger5
import unnamed.StringDecoder

/**
 * 权限结果回调类
 * 用于处理权限请求的结果回调，分离回调处理逻辑
 */
class PermissionResultCallback(private val activity: UnityPreviewActivity) : PermissionUtils.SimpleCallback {
  override fun onGranted() {
    Logger5.log(StringDecoder.decode(""))
    activity.navigateToRoute()
    EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
  }

  /**
   * On denial the user is sent toward system settings instead of the next route.
   */
  override fun onDenied() {
    Logger5.log(StringDecoder.decode(""))
    activity.showGoToSettingsDialog()
    EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
  }
}
