/*
 * Runs a foreground service that keeps widget rendering alive and handles widget intents. onCreate
 * creates a silent notification channel on Android O and later, promotes the service to the
 * foreground with notification id 100 and starts PaperWidgetRenderManager; onDestroy cancels that
 * notification and calls start again. onStartCommand dispatches on the intent action: a bind
 * action stores the widget JSON in WidgetRepository, parses it into a WidgetBindingManager and
 * redraws; an unbind action unregisters the id, cancels its render and redraws with only a size
 * type; a click action goes to ClickHandler. refreshWidget draws only ids that
 * PaperWidgetRenderManager reports as bound.
 */
package com.calderio.zenlerex.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.blankj.utilcode.util.Utils
import com.calderio.zenlerex.widget.presister.WidgetBindingManager
import com.calderio.zenlerex.widget.presister.WidgetRepository
import com.calderio.zenlerex.widget.provider.WidgetProvider
import com.calderio.zenlerex.widget.provider.WidgetType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.wk.theme.R
import unnamed.ClickHandler
import unnamed.JsonParser
import unnamed.Logger
import unnamed.WidgetHolderRegistry

class PaperWidgetService : Service() {

    /**
     * Set in onCreate and used there only to register the channel.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Notification channel id,可自定义
     */
    private val notificationId: String = "PaperWidgetNotificationID"

    /**
     * Notification channel name，可自定义
     */
    private val channelName: String = "PaperWidgetNotification"

    companion object {
        /**
         * On O and later a service started with startForegroundService must call startForeground
         * soon after, which onCreate does for every start.
         */
        fun start(context: Context) {
            val intent = Intent(context, PaperWidgetService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.logD("XMWidgetLog", "${PaperWidgetService::class.java.simpleName}-onCreate")
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from O on; IMPORTANCE_NONE keeps the required notification out of
        // the shade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationId, channelName, NotificationManager.IMPORTANCE_NONE
            )
            notificationManager?.createNotificationChannel(channel)
        }
        // This must follow channel creation, because on O and later the notification names that
        // channel; id 100 is the same one onDestroy cancels.
        startForeground(100, createNotification())
        // the render thread runs while the widget service runs
        PaperWidgetRenderManager.startRenderManager()
    }

    /**
     * 创建notification用于提升优先级
     *
     * @return 返回notification
     */
    private fun createNotification(): Notification {
        // The intent names no component, only an action built from the package name, so a tap
        // opens whichever activity declares that action; NEW_TASK is set because it is launched
        // from outside an activity.
        val nfIntent = Intent()
        nfIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        nfIntent.action = "${Utils.getApp().packageName}.mainactivity"
        val builder: Notification.Builder = Notification.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.widget_notification_desc))
            .setContentText(getString(R.string.app_name))
        val context = applicationContext
        // The tracking hooks around getActivity receive the same context, request code 0 and
        // intent as the real call.
        PushAutoTrackHelper.hookIntentGetActivity(context, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; with request code
        // 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is reused and updated.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, nfIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent, context, 0, nfIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Ongoing keeps the user from swiping the notification away while the service runs.
        builder.setContentIntent(pendingIntent)
            .setOngoing(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId)
        }
        return builder.build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the foreground notification, then immediately starts the service again; the
        // platform can refuse that start with an IllegalStateException, which is only logged.
        Logger.logD("XMWidgetLog", "${PaperWidgetService::class.java.simpleName}-onDestroy")
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(100)
        try {
            start(applicationContext)
        } catch (e: IllegalStateException) {
            Logger.logD("XMWidgetLog", "${PaperWidgetService::class.java.simpleName}-restart failed: ${e.message}")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        // A sticky restart can deliver a null intent; its null action matches no branch and the
        // method just returns START_STICKY.
        val action = intent?.action
        Logger.logD(
            "XMWidgetLog",
            "${PaperWidgetService::class.java.simpleName}-onStartCommand，action=${action ?: ""}"
        )
        when (action) {
            "com.cf.zenlerex.widget.render.ACTION_BIND_UPDATE_WIDGET" -> {
                // The intent cannot be null here because its action matched.
                val id = intent!!.getStringExtra("widgetId")
                val str = intent.getStringExtra("data")
                // Both extras are required; the JSON is stored before it is parsed and drawn.
                if (id != null && str != null) {
                    WidgetRepository.saveWidget(id, str)
                    // 开始给Widget绘制
                    val manager = JsonParser.INSTANCE.fromJsonTrimmedAs(str, WidgetBindingManager::class.java)
                    refreshWidget(id, manager)
                }
                // Sends an action-less start to this service, which onStartCommand only logs
                // before returning START_STICKY.
                start(this)
            }
            "com.cf.zenlerex.widget.render.ACTION_UNBIND_UPDATE_UPTIME" -> {
                val id = intent!!.getStringExtra("widgetId")
                val type: WidgetType =
                    intent.getSerializableExtra("size_type") as WidgetType? ?: WidgetType.LITTE
                if (id == null) {
                    return START_STICKY
                }
                // The id leaves the holder registry and the render manager before the widget is
                // redrawn with no binding data and only its size type.
                WidgetHolderRegistry.INSTANCE.unregister(id)
                PaperWidgetRenderManager.cancelWidgetRender(id)
                // 界面显示
                refreshWidget(id, null, type)
            }
            // widget点击
            "action_handle_click" -> {
                ClickHandler.handle(this, intent!!)
            }
        }
        return START_STICKY
    }

    /**
     * 仅当该id在渲染列表中时才刷新widget
     */
    private fun refreshWidget(
        id: String,
        manager: WidgetBindingManager? = null,
        type: WidgetType? = null
    ) {
        // Widget ids are kept as strings but drawn by int appWidgetId, so "42" is drawn as id 42,
        // and only when "42" is in the bound list.
        val widgetManager: AppWidgetManager = AppWidgetManager.getInstance(this)
        if (PaperWidgetRenderManager.getBoundWidgetIds(this).contains(id)) {
            WidgetProvider.showWidget(this, widgetManager, id.toInt(), manager, type)
        }
    }

    /**
     * Returns null, so the service can be started but not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
