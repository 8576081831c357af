/*
 * Sets list scrolling to the opposite of isLocked and tracks an event only when locking. A null
 * layoutManager skips the scrolling change.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import unnamed.StringDecoder

class UnityPreviewActivityInitRVConvertClosure1x1(private val activity: UnityPreviewActivity) : (Boolean) -> Unit {
  override operator fun invoke(isLocked: Boolean) {
    var layoutManager = activity.layoutManager
    layoutManager?.setScrollEnabled(!isLocked)
    if (isLocked) {
      activity.trackEvent(StringDecoder.decode(""))
    }
  }
}
