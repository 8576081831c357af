/*
 * Blocks repeat clicks: each click makes the view unclickable, runs onClick, then posts
 * ClickableResetRunnable to re-enable the view after delayMillis. The click is also reported to
 * Sensors Data auto-tracking.
 */
package com.tools.base.utils

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 单击监听器，只允许有一次点击。
 * 调用onClick后，View设置为不可点击，delayMillis决定多久后重置点击状态。
 *
 * @param view 需要监听点击事件的View
 * @param onClick 点击事件发生时调用的函数
 * @param delayMillis 点击后延迟重置点击状态的时间
 */
class SingleClickListener(private val view: View, private val onClick: () -> Unit, private val delayMillis: Long) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Set before onClick, so taps that arrive during the callback are already ignored.
        view.isClickable = false
        onClick.invoke()
        view.postDelayed(ClickableResetRunnable(view), delayMillis)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
