/*
 * Provides a base for widget view holders that turn a widget configuration into RemoteViews and
 * offers null-tolerant helpers for filling ImageViews, TextViews and RemoteViews. Binding runs
 * through bindConfig. It first stores the remote flag, auto-render flag and widget id, which the
 * getters then return. It then hands off to onWidgetBound or loadRemoteViews, depending on
 * usesCustomLayout. Both hooks do nothing here, so a subclass must override one of them and call
 * its callback, or no result is ever delivered. Every result delivered that way reaches the caller
 * on the main thread.
 */
package com.calderio.zenlerex.widget.widgets

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calderio.zenlerex.widget.provider.WidgetConfig
import com.calderio.zenlerex.widget.provider.WidgetType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.PlaceholderFactory
import unnamed.ThreadUtils2
import unnamed.TriConsumer
import unnamed.ValueCallback2

abstract class WidgetViewHolder(
    @JvmField protected val context: Context,
    packageName: String?
) {
    /**
     * A null package name is stored as an empty string, so getPackageName2 never returns null.
     */
    private val packageName: String = packageName ?: ""
    /**
     * These three fields keep their defaults until bindConfig runs, and each later bind overwrites
     * them.
     */
    private var widgetRemote: Boolean = true
    private var autoRender: Boolean = false
    private var appWidgetId: Int = 0
    private var progressListener: ValueCallback2<Int>? = null

    fun isSupported(): Boolean = true

    open fun getLabel(): String = ""

    open fun getLayoutId(): Int = 0

    open fun usesCustomLayout(): Boolean = false

    open fun supportsConfig(): Boolean = false

    open fun onViewLoaded(configView: View?) {}

    open fun onItemSelected(flags: Int, optional: Boolean? = true) {}

    open fun loadRemoteViews(widgetPackage: String, callback: TriConsumer<Int, Long, RemoteViews?>) {}

    open fun onWidgetBound(
        packageName: String,
        isWidgetRemote: Boolean,
        appWidgetId: Int?,
        widgetType: WidgetType,
        callback: TriConsumer<Int, Long, RemoteViews?>
    ) {}

    fun loadWidget(
        packageName: String,
        container: ViewGroup,
        callback: ValueCallback2<View?>,
    ) {
        // The config has no widget id, remote off and auto-render off, so after this call
        // getAppWidgetId returns 0. If the subclass yields no RemoteViews, v is null, and both
        // onViewLoaded and the caller receive null.
        bindConfig(WidgetConfig(packageName, false, null, WidgetType.LITTE, false)) { _, _, rv ->
            val v = rv?.apply(context.applicationContext, container)
            onViewLoaded(v)
            callback(v)
        }
    }

    open fun bindConfig(
        config: WidgetConfig,
        callback: TriConsumer<Int, Long, RemoteViews?>
    ) {
        // WidgetConfig(jsonString, isWidgetRemote, appWidgetId, type, autoRender)
        widgetRemote = config.isWidgetRemote
        // A null auto-render flag counts as false, and a null widget id is stored as 0.
        autoRender = config.autoRender ?: false
        appWidgetId = config.appWidgetId ?: 0

        // Exactly one hook runs. Each wraps the subclass callback so the caller's callback always
        // runs on the main thread.
        if (usesCustomLayout()) {
            onWidgetBound(
                config.jsonString,
                config.isWidgetRemote,
                config.appWidgetId,
                config.type
            ) { clickViewId, delayMillis, rv ->
                runOnMainThread(callback, clickViewId, delayMillis, rv)
            }
        } else {
            loadRemoteViews(
                config.jsonString
            ) { clickViewId, delayMillis, rv ->
                runOnMainThread(callback, clickViewId, delayMillis, rv)
            }
        }
    }

    /**
     * When called on the main thread, the callback runs immediately and synchronously. Otherwise
     * it is posted and runs later, so code after this call cannot rely on the callback having run.
     */
    fun runOnMainThread(
        callback: TriConsumer<Int, Long, RemoteViews?>,
        clickViewId: Int,
        delayMillis: Long,
        rv: RemoteViews?
    ) {
        // 不在主线程时切换到主线程再回调
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            ThreadUtils2.runOnMain {
                callback(clickViewId, delayMillis, rv)
            }
        } else {
            callback(clickViewId, delayMillis, rv)
        }
    }

    open fun setImageWithTint(
        imageView: ImageView?,
        bitmap: Bitmap?,
        tintColor: Int? = null,
    ) {
        // With a null view the bitmap and tint are ignored. With a null tint, any color filter
        // already on the view is left in place.
        if (imageView == null) return
        imageView.setImageBitmap(bitmap)
        if (tintColor == null) return
        setImageTint(imageView, tintColor)
    }

    open fun setImageTint(imageView: ImageView?, tintColor: Int?) {
        if (imageView == null || tintColor == null) return
        imageView.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }

    open fun setImageResourceWithTint(
        imageView: ImageView?,
        resId: Int,
        tintColor: Int? = null
    ) {
        if (imageView == null) return
        imageView.setImageResource(resId)
        if (tintColor == null) return
        // Unlike setImageTint, this uses the single-argument setColorFilter, whose default blend
        // mode is SRC_ATOP rather than SRC_IN.
        imageView.setColorFilter(tintColor)
    }

    open fun setImageBitmapOrPlaceholder(
        imageView: ImageView?,
        bitmap: Bitmap?,
        placeholderColor: Int,
        placeholderRadius: Float
    ) {
        if (imageView == null) return

        var background: PaintDrawable? = null

        // When a bitmap is present, the background is reset to null, which removes a placeholder
        // left from an earlier call. When it is absent, the image is cleared and a rounded
        // solid-color background shows instead.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            background = PaintDrawable(placeholderColor).apply {
                setCornerRadius(placeholderRadius)
            }
            imageView.setImageBitmap(null)
        }

        imageView.background = background
    }

    open fun setRemoteBitmapOrPlaceholder(
        rv: RemoteViews?,
        viewId: Int,
        bitmap: Bitmap?,
        placeholderColor: Int,
        width: Int,
        height: Int,
        radius: Float
    ) {
        if (rv == null) return
        // A RemoteViews cannot take a background drawable, so the placeholder is drawn as a bitmap
        // of the given width, height and corner radius.
        rv.setImageViewBitmap(
            viewId,
            bitmap ?: PlaceholderFactory.createPlaceholder(
                placeholderColor,
                width,
                height,
                radius
            )
        )
    }

    open fun tintBitmap(bitmap: Bitmap?, color: Int): Bitmap? {
        // Null input returns null. Otherwise a new bitmap of the same size is drawn, and every
        // opaque pixel takes the given color while keeping its own alpha. The source bitmap is
        // left unchanged.
        bitmap ?: return bitmap
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(result)
        val paint = Paint()
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        paint.colorFilter = filter
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }


    open fun setImageBitmap(imageView: ImageView?, bitmap: Bitmap?) {
        if (imageView == null) return
        imageView.setImageBitmap(bitmap)
    }

    open fun setRemoteImageResource(rv: RemoteViews?, viewId: Int, resId: Int?) {
        if (rv == null) return
        // A null resource id clears the image instead of leaving the previous one.
        if (resId != null) {
            rv.setImageViewResource(viewId, resId)
        } else {
            rv.setImageViewBitmap(viewId, null)
        }
    }

    open fun setRemoteBitmap(rv: RemoteViews?, viewId: Int, bitmap: Bitmap?) {
        if (rv == null) return
        rv.setImageViewBitmap(viewId, bitmap)
    }

    /**
     * Only non-null arguments are applied, so a call can change one property and leave the others
     * as they are.
     */
    open fun setRemoteTextView(
        rv: RemoteViews?,
        viewId: Int,
        text: String? = null,
        textColor: Int? = null,
        textSize: Float? = null,
        visibility: Int? = null
    ) {
        if (rv == null) return
        if (text != null) rv.setTextViewText(viewId, text)
        if (textColor != null) rv.setTextColor(viewId, textColor)
        if (visibility != null) rv.setViewVisibility(viewId, visibility)
        // The size is taken in sp, so 14f means 14sp.
        if (textSize != null) rv.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    open fun setTextViewProperties(
        textView: TextView?,
        text: String? = null,
        textColor: Int? = null,
        typeface: Typeface? = null,
        visibility: Int? = null
    ) {
        if (textView == null) return
        if (text != null) textView.text = text
        if (textColor != null) textView.setTextColor(textColor)
        if (typeface != null) textView.typeface = typeface
        if (visibility != null) textView.visibility = visibility
    }

    open fun setLayoutSize(view: View?, width: Int, height: Int) {
        if (view == null) return
        // The view must already have layout params. Only their fields are changed; no new params
        // object is set.
        view.layoutParams.width = width
        view.layoutParams.height = height
    }

    open fun setRemoteClickIntent(
        context: Context,
        rv: RemoteViews,
        viewId: Int,
        requestCode: Int,
        packageName: String?,
        appWidgetId: Int?
    ) {
        // When no intent can be built, the view keeps any click handler it had before.
        val pendingIntent = createLauncherPendingIntent(
            context,
            packageName,
            appWidgetId,
            requestCode
        ) ?: return
        rv.setOnClickPendingIntent(viewId, pendingIntent)
    }

    open fun createLauncherPendingIntent(
        context: Context,
        packageName: String?,
        appWidgetId: Int?,
        requestCode: Int
    ): PendingIntent? {
        // Without a widget id or a package name no intent is built, and the method returns null.
        appWidgetId ?: return null
        packageName ?: return null
        val intent = Intent().apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setClassName(packageName, ActivityUtils.getLauncherActivity(packageName))
        }
        // appWidgetId 左移 8 位后与 requestCode 组合成请求码
        val combinedRequestCode = (appWidgetId shl 8) + requestCode
        // The analytics hooks bracket the real getActivity call and receive the same code and
        // intent. Only the real call adds FLAG_IMMUTABLE.
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            combinedRequestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and an
        // equal intent, replacing its extras.
        val pendingIntent = PendingIntent.getActivity(
            context, combinedRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            context,
            combinedRequestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent
    }

    open fun getString2(resId: Int): String {
        // String lookups use the application context from Utils rather than the context held by
        // this object.
        return Utils.getApp().getString(resId)
    }

    open fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return Utils.getApp().getString(resId, *formatArgs)
    }

    open fun setProgress(progressBar: ProgressBar?, progress: Int) {
        if (progressBar == null) return
        progressBar.progress = progress
    }

    open fun enableAutoSize(textView: TextView?) {
        if (textView == null) return
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textView,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
    }

    fun getPackageName2(): String = packageName
    fun getContext(): Context = context

    fun getAutoRender() = autoRender
    fun getAppWidgetId() = appWidgetId
    fun isWidgetRemote() = widgetRemote

    fun getProgressListener(): ValueCallback2<Int>? = progressListener

    fun setProgressListener(listener: ValueCallback2<Int>?) {
        progressListener = listener
    }

    fun notifyProgressListener(value: Int) {
        // Notification is a no-op when no listener is set. It runs on the caller's thread.
        val listener = progressListener ?: return
        listener(value)
    }

}
