/*
 * Receives every broadcast for the daily-wallpaper widget: the system's widget lifecycle
 * broadcasts and the tap broadcasts that DailyWallpaperRemoteView binds. onUpdate and the refresh
 * tap build a new DailyWallpaperRemoteView on a background thread and hand it to AppWidgetManager.
 * The other taps either pass the widget id to WidgetWallpaperManager or open pages through
 * ARouter. onDeleted drops each removed id from WidgetWallpaperManager, and deletions and every
 * handled tap are reported through EventTracker.
 */
package com.wk.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.EventTracker
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.WidgetWallpaperManager

/**
 * 描述: 每日壁纸桌面小组件
 */
class DailyWallpaperWidget : AppWidgetProvider() {

    private val logTag = StringDecoder.decode("")

    /**
     * Reached through super.onReceive when widgets are removed; loops so that every removed id is
     * dropped from WidgetWallpaperManager and tracked once.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            Logger.d(logTag, StringDecoder.decode("") + appWidgetId)
            WidgetWallpaperManager.removeWidget(appWidgetId)
            EventTracker.trackActivityState(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }

    /**
     * Called when the last instance is removed; only logged, so no state is torn down here.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.d(logTag, StringDecoder.decode(""))
    }

    /**
     * Called when the first instance is added; only logged, so nothing is set up here.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Logger.d(logTag, StringDecoder.decode(""))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled and onDisabled. The custom tap actions are handled by the when below.
        super.onReceive(context, intent)
        // Missing extras and a missing key both give 0, so an intent without the widget id is
        // treated as id 0.
        val appWidgetId = intent.extras?.getInt(
            StringDecoder.decode(""),
        ) ?: 0
        Logger.d(
            logTag,
            StringDecoder.decode("") + intent.action +
                StringDecoder.decode("") + appWidgetId
        )
        // Only the first branch whose decoded action equals the intent's action runs; an action
        // that matches no branch does nothing further here.
        when (intent.action) {
            // For a refresh tap, the view is rebuilt off the main thread, because building it
            // draws bitmaps and starts the wallpaper lookup; refreshWidget passes isRefresh =
            // true.
            StringDecoder.decode("") -> {
                Logger.d(logTag, StringDecoder.decode(""))
                // 刷新小组件
                ThreadUtils2.runOnBackground { refreshWidget(context, appWidgetId) }
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            // This branch and the next run the same code, handing only the widget id to
            // WidgetWallpaperManager.
            StringDecoder.decode("") -> {
                WidgetWallpaperManager.handleWidgetAction(appWidgetId)
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            StringDecoder.decode("") -> {
                WidgetWallpaperManager.handleWidgetAction(appWidgetId)
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            // openDetailFromIntent needs the id and type extras, which only the setting and image
            // taps add; without them it falls back to id 0 and type 1.
            StringDecoder.decode("") -> {
                Logger.d(logTag, StringDecoder.decode(""))
                openDetailFromIntent(intent)
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            // FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when an activity is
            // started from a non-activity context such as this receiver.
            StringDecoder.decode("") -> {
                Logger.d(logTag, StringDecoder.decode(""))
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withBoolean(StringDecoder.decode(""), true)
                    .navigation()
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }

            StringDecoder.decode("") -> {
                Logger.d(logTag, StringDecoder.decode(""))
                openDetailFromIntent(intent)
                EventTracker.trackActivityState(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
        }

    }

    /**
     * 从Intent中打开壁纸详情页
     */
    private fun openDetailFromIntent(intent: Intent) {
        // The id is read as a Long and the type as an Int. A missing extra gives id 0 and type 1,
        // and the id is passed to the route as a string.
        val id = intent.getLongExtra(StringDecoder.decode(""), 0)
        val type = intent.getIntExtra(StringDecoder.decode(""), 1)
        ARouter.getInstance()
            .build(StringDecoder.decode(""))
            .withString(StringDecoder.decode(""), id.toString())
            .withInt(StringDecoder.decode(""), 1)
            .withInt(StringDecoder.decode(""), 0)
            .withInt(StringDecoder.decode(""), 1)
            .withInt(StringDecoder.decode(""), type)
            .withInt(StringDecoder.decode(""), 1)
            .withInt(StringDecoder.decode(""), 1)
            .withInt(StringDecoder.decode(""), 1)
            .withBoolean(StringDecoder.decode(""), false)
            .withBoolean(StringDecoder.decode(""), true)
            .navigation()
    }

    /**
     * Receivers run on the main thread, so the views, which draw bitmaps, are built on a
     * background thread. Each id gets its own view, with isRefresh taken from
     * WidgetWallpaperManager.shouldRefresh for that id.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        ThreadUtils2.runOnBackground {
            for (appWidgetId in appWidgetIds) {
                Logger.d(logTag, StringDecoder.decode("") + appWidgetId)
                val remoteView = DailyWallpaperRemoteView(
                    appWidgetManager, appWidgetId,
                    WidgetWallpaperManager.shouldRefresh(appWidgetId)
                )
                appWidgetManager.updateAppWidget(appWidgetId, remoteView)
            }
        }
    }

    companion object {

        /**
         * Private to the companion but still callable from onReceive. Unlike onUpdate, it always
         * passes isRefresh = true, and it gets the manager from the context because no manager is
         * passed in with a tap broadcast.
         */
        private fun refreshWidget(
            context: Context,
            appWidgetId: Int,
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val remoteView = DailyWallpaperRemoteView(
                appWidgetManager, appWidgetId,
                true
            )

            appWidgetManager.updateAppWidget(appWidgetId, remoteView)
        }

    }

}
