/*
 * Handles the outcome of a permission request for an Img2ImgFragment. A grant logs, opens the
 * album and sends a tracking event, while a denial logs, shows the settings dialog and sends its
 * own tracking event.
 */
package com.wk.ai

import com.blankj.utilcode.util.PermissionUtils
import unnamed.EventTracker
import unnamed.Logger
import unnamed.StringDecoder

class Img2ImgFragmentPermissionCallback(val fragment: Img2ImgFragment) :
    PermissionUtils.SimpleCallback {
    override fun onGranted() {
        Logger.log(StringDecoder.decode(""))
        fragment.navigateToAlbum() // 选择图片

        //埋点
        EventTracker.trackActivityState(
            StringDecoder.decode(""),
            StringDecoder.decode(""))
    }

    override fun onDenied() {
        Logger.log(StringDecoder.decode(""))
        fragment.showPermissionSettingsDialog()

        //埋点
        EventTracker.trackActivityState(
            StringDecoder.decode(""),
            StringDecoder.decode(""))
    }

}
