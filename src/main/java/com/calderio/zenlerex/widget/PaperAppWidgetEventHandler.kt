/*
 * Tracks the state for adding a home-screen widget (a pending temporary widget id, a force flag
 * and the system app widget id) and turns it into a render request. Callers set the pending id
 * with setPendingWidget, then call flushPending, which passes it and the app widget id to
 * addWidget. addWidget merges optional JSON with the new id, starts PaperWidgetService with that
 * data and, when forced, deletes the stored data for a negative temporary id. finishWithResult
 * returns the app widget id to the held activity, and every access to instance shares one handler
 * through HandlerFactory.
 */
package com.calderio.zenlerex.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calderio.zenlerex.widget.presister.SnapshotManager
import com.calderio.zenlerex.widget.presister.WidgetRepository
import com.calderio.zenlerex.widget.provider.WidgetProvider
import com.calderio.zenlerex.widget.provider.WidgetType
import java.lang.ref.WeakReference
import unnamed.JsonParser
import unnamed.ValueProvider

class PaperAppWidgetEventHandler {
    companion object {
        private val factory: ValueProvider<PaperAppWidgetEventHandler> = HandlerFactory
        val instance: PaperAppWidgetEventHandler
            get() = factory.invoke()
    }

    /**
     * Held weakly so the handler, which lives as long as the process, does not keep a finished
     * activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * INVALID_APPWIDGET_ID means no system widget; hasWidgetId tests for it, while flushPending
     * rejects any value of 0 or below.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    private var pending = false
    private var pendingWidgetId: String = ""
    private var forceRefresh = false
    private var widgetSize = "small"
    private val extras: MutableMap<String?, Any?> = LinkedHashMap()

    private val appContext: Context
        get() {
            return Utils.getApp()
        }


    /**
     * Reads the stored JSON for the id and maps its "size" string through
     * WidgetProvider.typeFromSize, falling back to LITTE when there is no stored data, the map is
     * null, the size is absent or the size is not recognised.
     */
    private fun resolveWidgetType(widgetId: String): WidgetType {
        val defType = WidgetType.LITTE
        val json = WidgetRepository.getWidgetData(widgetId) ?: return defType
        val map = JsonParser.INSTANCE.toMap(json)
        val sizeStr = map?.get("size") as String? ?: return defType
        return WidgetProvider.typeFromSize(sizeStr) ?: defType
    }

    fun release() {
    }

    /**
     * Clears both the repository entry and its snapshot, so no leftover data remains for the
     * temporary id.
     */
    private fun removeTempWidget(widgetId: String) {
        WidgetRepository.removeWidget(widgetId)
        SnapshotManager.remove(widgetId)
    }

    /**
     * The service reads the id and the full JSON from the "widgetId" and "data" extras; the result
     * is always true.
     */
    private fun startUpdateService(widgetId: String, json: String): Boolean {
        val intent = Intent(appContext, PaperWidgetService::class.java)
        intent.action = "com.cf.zenlerex.widget.render.ACTION_BIND_UPDATE_WIDGET"
        intent.putExtra("widgetId", widgetId)
        intent.putExtra("data", json)
        Utils.getApp().startService(intent)
        return true
    }

    /**
     * Only stores the values; nothing is sent until flushPending runs.
     */
    fun setPendingWidget(widgetId: String, force: Boolean) {
        pendingWidgetId = widgetId
        forceRefresh = force
    }

    /**
     * Does nothing when there is no system widget id or the activity has been collected; otherwise
     * the "appWidgetId" extra with RESULT_OK confirms the placement to the host.
     */
    fun finishWithResult() {
        if (!hasWidgetId()) {
            return
        }
        val result = Intent()
        result.putExtra("appWidgetId", appWidgetId)
        val activity = (activityRef?.get() ?: return)
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    fun hasWidgetId(): Boolean {
        return appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID
    }

    /**
     * Example: appWidgetId 42, pending "-3", force true calls addWidget("-3", "42", "", true),
     * which removes temporary widget -3; with appWidgetId 0 or no pending id it returns false.
     * Both paths reset the state, so a pending id is used at most once.
     */
    fun flushPending(): Boolean {
        if (appWidgetId <= 0 || pendingWidgetId.isEmpty()) {
            pendingWidgetId = ""
            forceRefresh = false
            return false
        }
        addWidget(
            pendingWidgetId.toString(),
            appWidgetId.toString(),
            "",
            forceRefresh
        )
        pendingWidgetId = ""
        forceRefresh = false
        return true
    }

    fun addWidget(tempWidgetId: String, widgetId: String, json: String, deleteTempWidget: Boolean) {
        // extras is a shared field, so it is cleared first to keep keys from an earlier widget out
        // of this payload.
        extras.clear()
        if (!TextUtils.isEmpty(json)) {
            for (entry in HashMap<String, Any>(
                JSON.parseObject(
                    json
                )
            )) {
                extras[entry.key] = entry.value
            }
        }
        // Written after the merge, so it replaces any "id" key that came from json.
        extras["id"] = widgetId
        val data = JsonParser.INSTANCE.toJson2(extras)
        // A null serialisation skips the service start, the temporary widget removal and the
        // toast.
        if (data == null) {
            return
        }
        startUpdateService(widgetId, data)
        // Temporary ids are negative; because of the short-circuit, tempWidgetId is parsed only
        // when deleteTempWidget is true, and a non-numeric value then throws
        // NumberFormatException.
        if (deleteTempWidget && tempWidgetId.toInt() < 0) {
            removeTempWidget(tempWidgetId)
        }
        ToastUtils.showShort("添加widget")
    }

    object HandlerFactory : ValueProvider<PaperAppWidgetEventHandler> {
        // one handler for the process: every `instance` access gets the same object
        private val single by lazy { PaperAppWidgetEventHandler() }

        override fun invoke(): PaperAppWidgetEventHandler {
            return single
        }
    }
}
