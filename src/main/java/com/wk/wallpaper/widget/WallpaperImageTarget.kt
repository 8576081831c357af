/*
 * Takes the bitmap loaded for one widget and sets it into the image slot of the
 * DailyWallpaperRemoteView that asked for it. It then sends that whole view, including the earlier
 * texts and click intents, to AppWidgetManager again.
 */
package com.wk.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.wk.wallpaper.R
import unnamed.ImageTarget
import unnamed.ImageTransition

class WallpaperImageTarget(
    private val view: DailyWallpaperRemoteView,
    private val manager: AppWidgetManager,
    private val appWidgetId: Int
) : ImageTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
        view.setImageViewBitmap(R.id.image, resource)
        manager.updateAppWidget(appWidgetId, view)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // 不处理占位图
    }
}
