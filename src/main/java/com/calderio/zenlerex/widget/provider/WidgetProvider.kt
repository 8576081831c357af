/*
 * Connects home-screen widget lifecycle events to the app's widget storage and rendering. Creation
 * broadcasts and option changes store the widget's JSON binding through PaperAppWidgetEventHandler
 * and restart PaperWidgetRenderManager. Deletions remove the stored binding and release the
 * widget's holder and render job, in that order. The companion object turns a stored binding into
 * a WidgetViewHolder and pushes its RemoteViews to AppWidgetManager. Widgets that need periodic
 * refresh are scheduled with the render manager. When no valid binding exists, a size-matched
 * setting layout is shown instead, and tapping it opens the app's main screen.
 */
package com.calderio.zenlerex.widget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.calderio.zenlerex.widget.PaperAppWidgetEventHandler
import com.calderio.zenlerex.widget.PaperWidgetRenderManager
import com.calderio.zenlerex.widget.presister.WidgetBindingManager
import com.calderio.zenlerex.widget.presister.WidgetRepository
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.wk.theme.R
import unnamed.DebugLogger
import unnamed.EventBus2
import unnamed.JsonParser
import unnamed.Logger
import unnamed.ThemeResolver
import unnamed.TriConsumer
import unnamed.WidgetHolderRegistry
import unnamed.WidgetViewFactory

/**
 * widgetType is fixed per provider instance. It is used for logging and as the fallback layout
 * size when showWidget cannot build a holder.
 */
open class WidgetProvider(private val widgetType: WidgetType) : AppWidgetProvider() {

    init {
        Logger.log("XMWidgetLog", "WidgetProvider init widgetType=$widgetType")
    }



    /**
     * 释放已删除的 widget 相关资源：取消注册 holder、取消后台渲染。
     */
    private fun releaseWidgetIds(ids: IntArray?) {
        // Each id is turned into its string form, because the holder registry and the render
        // manager key widgets by string id.
        ids ?: return
        for (id in ids) {
            val idStr = id.toString()
            WidgetHolderRegistry.INSTANCE.unregister(idStr)
            PaperWidgetRenderManager.cancelWidgetRender(idStr)
        }
    }

    /**
     * 从编辑仓库删除已被移除的 widget 配置。
     */
    private fun removeWidgetData(context: Context, ids: IntArray?) {
        // Deletes each id's stored binding by its string key. A null array is a no-op.
        val widgetIds = ids ?: return
        for (id in widgetIds) {
            WidgetRepository.removeEditableWidget(id.toString())
        }
    }

    /**
     * onUpdate 时交给 PaperWidgetRenderManager 处理。
     */
    private fun refreshWidgets(context: Context, appWidgetManager: AppWidgetManager, ids: IntArray?) {
        // Starts the render manager as a whole rather than rendering the given ids one by one.
        PaperWidgetRenderManager.startRenderManager()
    }


    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        Logger.log("XMWidgetLog", "WidgetProvider onAppWidgetOptionsChanged appWidgetId: $appWidgetId type: ${widgetType.name}")
        // Passing this provider's widgetType means a widget with no usable binding still gets the
        // setting layout for its own size.
        showWidget(context, appWidgetManager, appWidgetId, type = widgetType)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Logger.log("XMWidgetLog", "WidgetProvider onDeleted appWidgetIds: $appWidgetIds type: ${widgetType.name}")
        // The stored binding is removed first, and only then are the registered holder and any
        // pending render cancelled for the same ids.
        removeWidgetData(context, appWidgetIds)
        // 清理已删除的 widget 对应的 holder/渲染任务
        releaseWidgetIds(appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.log("XMWidgetLog", "WidgetProvider onDisabled")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.log("XMWidgetLog", "WidgetProvider onEnabled")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // AppWidgetProvider.onReceive dispatches the standard actions to onUpdate, onDeleted,
        // onAppWidgetOptionsChanged and the others, so the custom handling below runs after those
        // callbacks.
        super.onReceive(context, intent)
        // When the broadcast carries no widget id, 0 is used, so the branches below work with the
        // string "0".
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        Logger.log("XMWidgetLog", "onReceive appWidgetId=$appWidgetId,action=${intent.action}")
        intent?.let {
            val actionCreateWidget = context.packageName + ".action_create_widget"
            if (actionCreateWidget == intent.action) {
                // Defaults: a missing temp id becomes "0", a missing delete flag means true, and a
                // missing JSON string is passed on as "".
                val tempWidgetId = intent.getStringExtra("temp_widget_id") ?: "0"
                val isDeleteTempWidget = intent.getBooleanExtra("is_delete_temp_widget", true)
                val jsonString = intent.getStringExtra("json_string")
                DebugLogger.logMessage("[WidgetBroadcastReceiver] tempWidgetId=$tempWidgetId widgetId=$appWidgetId isDeleteWidget=$isDeleteTempWidget,jsonString=$jsonString")


                EventBus2.post("SETTING_SUCCESS",3)

                //添加小部件数据
                val factory = PaperAppWidgetEventHandler.instance
                // The binding must be stored before startRenderManager runs, so that the render
                // pass can find the new widget.
                factory.addWidget(tempWidgetId, "$appWidgetId", jsonString ?: "", isDeleteTempWidget)

                PaperWidgetRenderManager.startRenderManager()

            } else if (AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED == intent.action) {
                // For option changes, the widget's own stored JSON, or "" if none exists, is
                // re-added under the temp id "-1" with delete set to true. The render manager is
                // then restarted. This runs in addition to the showWidget call made from
                // onAppWidgetOptionsChanged.
                val jsonString: String = WidgetRepository.getWidgetData("$appWidgetId") ?: ""
                val factory = PaperAppWidgetEventHandler.instance
                factory.addWidget("-1","$appWidgetId",jsonString,true)
                PaperWidgetRenderManager.startRenderManager()
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The ids are only logged here. Rendering is left to the render manager.
        for (i in appWidgetIds.indices) {
            DebugLogger.logMessage("onUpdate  appWidgetIds: " + appWidgetIds[i])
        }
        Logger.log("XMWidgetLog", "WidgetProvider onUpdate appWidgetIds: $appWidgetIds type: ${widgetType.name}")
        refreshWidgets(context, appWidgetManager, appWidgetIds)
    }



    companion object WidgetHelper {

        /**
         * 读取 widget 的绑定数据并创建对应 holder，渲染结果通过 kw 回调；无法加载时返回 null。
         */
        fun loadWidgetView(
            appWidgetId: Int,
            context: Context,
            whiteMask: Boolean?,
            element: WidgetBindingManager? = null,
            kw: TriConsumer<Long,RemoteViews?,WidgetBindingManager?>
        ): WidgetViewHolder? {
            // A binding passed by the caller takes precedence. Otherwise it is parsed from the
            // JSON stored for this widget id.
            val binding = element
                ?: JsonParser.INSTANCE.fromJsonTrimmedAs(WidgetRepository.getWidgetData(appWidgetId.toString()), WidgetBindingManager::class.java)
            if (binding != null) {
                val size = binding.size
                if (size != null) {
                    val targetType = typeFromSize(size)
                    val widgetId = binding.type
                    if (widgetId != null) {
                        val data = binding.data
                        if (data != null) {


                            // A holder is requested only when size, type and data are all
                            // non-null. If any of them is missing, the method falls through to
                            // return null.
                            val holder = WidgetViewFactory.INSTANCE.getWidgetViewHolder(context,targetType,widgetId,appWidgetId.toString())
                            if (holder != null) {
                                holder.bindConfig(
                                    WidgetConfig(data, ThemeResolver.resolve(context), appWidgetId, targetType, whiteMask)
                                ) { dynamicBindingId, time, views ->
                                    if (views != null && dynamicBindingId != 0) {
                                        // A click intent is attached only when views were produced
                                        // and the holder reports a non-zero view id to bind it to.
                                        // The callback is invoked either way.
                                        views.setOnClickPendingIntent(dynamicBindingId, createPendingIntent(context,appWidgetId,targetType,holder))
                                    }
                                    kw.invoke(time,views,binding)
                                }
                            }
                            // The holder is returned as soon as the factory yields one, whether or
                            // not its callback has run yet. A null from the factory also returns
                            // null here.
                            return holder
                        }
                    }
                }
            }
            return null
        }

        fun createPendingIntent(context: Context, appWidgetId: Int, targetType: WidgetType?, widgetViewHolder: WidgetViewHolder? = null) : PendingIntent {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The target is resolved by an action built from the running application's package
            // name, not by an explicit component.
            intent.action = Utils.getApp().packageName + ".mainactivity"
            intent.putExtra("com.cf.paper.extra_pending_app_widget_id", appWidgetId)
            // A null type is reported as "small". Otherwise sizeName maps the type, for example
            // MEDIUM gives "medium".
            intent.putExtra("com.cf.paper.extra_pending_app_widget_size", if (targetType == null) "small" else sizeName(targetType))
            if (widgetViewHolder != null) {
                intent.putExtra("com.cf.paper.extra_pending_app_widget_data", widgetViewHolder.getLabel())
            }
            intent.putExtra("extra_tab_name", "Widget")

            // 按 widget id 区分 requestCode
            val requestCode = appWidgetId + 20210316

            // The request code is offset by the widget id, so each widget gets its own
            // PendingIntent. Id 5 gives 20210321. With a shared request code, the identical
            // actions would match, and FLAG_UPDATE_CURRENT would overwrite one widget's extras
            // with another's.
            PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT here. The tracking hooks around
            // this call receive only FLAG_UPDATE_CURRENT.
            val pendingIntent = PendingIntent.getActivity(
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            return pendingIntent
        }
        /**
         * 加载并更新 widget，需要定时刷新时交给 PaperWidgetRenderManager；无法加载时显示设置布局。
         */
        fun showWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            widgetBindingManager: WidgetBindingManager? = null,
            type: WidgetType? = null,
            whiteMask: Boolean? = false
        ) {

            // Each callback pushes the new views if present. A positive time with a binding hands
            // the widget to the render manager for a later refresh, while a time of 0 or less
            // means it is shown once.
            val viewHolder  = loadWidgetView(appWidgetId, context, whiteMask, widgetBindingManager) { time, views, binding ->
                if (views != null) {
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
                if (time > 0 && binding != null) {
                    PaperWidgetRenderManager.scheduleWidget(appWidgetId.toString(),time,binding)
                }
            }
            // A null holder means the binding was missing, incomplete or had no matching view
            // type, so the setting layout is shown in its place.
            if (viewHolder == null) {
                applyWidgetLayout(context, appWidgetManager, appWidgetId, type)
            }
        }



        fun typeFromSize(size: String): WidgetType {
            // Unknown or absent-looking values fall to LITTE, so "small", "" or "xl" all give
            // LITTE.
            return when (size) {
                "medium" -> WidgetType.MEDIUM
                "large" -> WidgetType.LARGE
                else -> WidgetType.LITTE
            }
        }

        fun sizeName(type: WidgetType): String {
            // This is the inverse of typeFromSize for "small", "medium" and "large". Any other
            // stored size round-trips to "small".
            return when (type) {
                WidgetType.LITTE -> "small"
                WidgetType.MEDIUM -> "medium"
                WidgetType.LARGE -> "large"
            }
        }
        private fun layoutFor(type: WidgetType?): Int {
            // LITTE and null both fall to the default small setting layout.
            return when (type) {
                WidgetType.MEDIUM -> R.layout.widget_setting_layout_medium
                WidgetType.LARGE -> R.layout.widget_setting_layout_large
                else -> R.layout.widget_setting_layout
            }
        }

        private fun applyWidgetLayout(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, type: WidgetType?) {
            type ?: return // 进来得有类型
            val views = RemoteViews(
                context.packageName,
                layoutFor(type)
            )
            // The whole setting layout is made clickable and opens the app with this widget's id
            // and size. No holder label is added, because none exists.
            views.setOnClickPendingIntent(R.id.widget_setting_layout, createPendingIntent(context, appWidgetId, type))
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

    }
}
