/*
 * Handles a widget broadcast. It always logs the widget id and the action. Only when the action
 * equals the package name plus a decoded suffix does it go further: it reads the widget type, the
 * selection flag and the source from extras, posts an event, stores the widget id, and after five
 * seconds registers the widget with PaperAppWidgetEventHandler and starts
 * PaperWidgetRenderManager.
 */
package com.wk.theme.activity

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils

import com.calderio.zenlerex.widget.PaperAppWidgetEventHandler
import com.calderio.zenlerex.widget.PaperWidgetRenderManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.DebugLogger.logMessage as d
import unnamed.EventBus2
import unnamed.Logger
import unnamed.MmkvStorage
import unnamed.StringDecoder.decode
import unnamed.ThreadUtils2

class ThemeDetailActBroadcastReceiverClosure : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // A missing extra yields INVALID_APPWIDGET_ID. That value is then still stored and later
        // reported like a real id.
        val widgetId = intent.getIntExtra(decode(""), AppWidgetManager.INVALID_APPWIDGET_ID)
        Logger.info(
            decode(""),
            decode("") + widgetId + decode("") + intent.action

        )
        if (context.packageName + decode("") == intent.action) {
            val widgetType = intent.getStringExtra(decode("")) ?: decode("")
            // The selection flag defaults to true when the extra is absent.
            val isHaveSelect = intent.getBooleanExtra(decode(""), true)
            val source = intent.getStringExtra(decode(""))
            d(decode("") + widgetType + decode("") + widgetId + decode("") + isHaveSelect + decode("") + source)
            EventBus2.post(decode(""), 3)
            intent.putExtra(decode(""), true)
            MmkvStorage.putInteger(decode(""), widgetId)
            // Report the added widget and refresh rendering after five seconds
            ThreadUtils2.postToMainDelayed(
                { trackDelayedEvent(widgetType, widgetId, source, isHaveSelect) },
                DateUtils.SECOND_IN_MILLIS * 5
            )
        }
    }

    private fun trackDelayedEvent(widgetType: String, widgetId: Int, source: String?, isHaveSelect: Boolean) {
        d(decode(""))
        // The id is passed as a string, so id 42 becomes "42". A null source becomes an empty
        // string.
        PaperAppWidgetEventHandler.instance.addWidget(widgetType, "" + widgetId, source ?: "", isHaveSelect)
        PaperWidgetRenderManager.startRenderManager()
    }

}
