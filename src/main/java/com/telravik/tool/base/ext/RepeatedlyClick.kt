package com.telravik.tool.base.ext

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 连点监听
 */
abstract class RepeatedlyClick : View.OnClickListener {

    // 重复点击监测
    private var lastClickTime: Long = 0
    private var clickCount = 0

    private var baseClickCount = 0
    private val maxClicks = 10 //最大点击次数
    private val intervalMillis = 2000 //连续点击总共时长 毫秒

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickCount == baseClickCount || currentTime - lastClickTime >= intervalMillis) {
            // 第一次点击或超时，记录起始时间
            lastClickTime = currentTime
            clickCount = baseClickCount + 1
        } else if (clickCount + 1 == maxClicks) {
            clickCount = baseClickCount
            if (currentTime - lastClickTime < intervalMillis) {
                onRepeatClick(v)
            }
        } else {
            clickCount++
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    abstract fun onRepeatClick(v: View)
}
