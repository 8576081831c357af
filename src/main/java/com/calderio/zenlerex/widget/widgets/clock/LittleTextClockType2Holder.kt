/*
 * Renders a small text clock widget as one bitmap. The JSON content is parsed into a
 * TextClockConfig, and the background and border images are fetched in one batch. When the batch
 * finishes, the images, time, weekday and date are written into an off-screen layout view. That
 * view is then captured at the widget size into a RemoteViews that holds only an image view. The
 * capture waits for loadImages' callback, because the view is filled only inside the batch
 * loader's completion.
 */
package com.calderio.zenlerex.widget.widgets.clock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.calderio.zenlerex.widget.widgets.clock.data.TextClockConfig
import com.wk.theme.R
import unnamed.BitmapUtils
import unnamed.DateFormats
import unnamed.FontLoader
import unnamed.JsonParser
import unnamed.LayoutSpec
import unnamed.LayoutViewCache
import unnamed.TriConsumer
import unnamed.ValueProvider
import unnamed.WidgetImageBatchLoader
import java.util.concurrent.TimeUnit

open class LittleTextClockType2Holder(context: Context, packageName: String): WidgetViewHolder(context, packageName) {

    open val layoutId8: Int
        get() = R.layout.cf_wallpaper_little_text_clock_type2_widget_layout

    open val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)

    open val height: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)

    /**
     * Both dimensions are read once at construction, from the same resources that the width and
     * height getters read on every call. They size the off-screen view fetched through
     * LayoutViewCache.
     */
    private val widgetHeight: Int

    private val widgetWidth: Int

    private val cornerRadius: Int

    init {
        this.widgetHeight = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
        this.widgetWidth = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
        this.cornerRadius = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
    }

    override fun loadRemoteViews(content: String, callback: TriConsumer<Int, Long, RemoteViews?>) {
        val view = LayoutViewCache.INSTANCE.getView(context, LayoutSpec(layoutId8, widgetWidth, widgetHeight))
        val config = JsonParser.INSTANCE.fromJsonTrimmedAs(content, TextClockConfig::class.java)
        val remoteViews = RemoteViews(context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container)

        // Everything in this block runs in the completion, so the bitmap is captured only after
        // the view has its images and texts. If the capture yields null, the callback still fires
        // with a RemoteViews that carries no bitmap.
        loadImages(config, view) {
            val bitmap = BitmapUtils.INSTANCE.captureView(this.width, this.height, view, getPackageName2())
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.iv_widget, bitmap)
            }
            // Hands the caller the root id, a refresh interval of 1000 ms and the views.
            callback.invoke(R.id.widget_root, TimeUnit.SECONDS.toMillis(1), remoteViews)
        }
    }

    private fun loadImages(config: TextClockConfig?, view: View, callback: ValueProvider<Any?>) {
        // A config that fails to parse ends here without calling the callback, so loadRemoteViews
        // delivers nothing.
        if (config == null) return
        val textColor = config.textColorValue
        val images = ArrayList<WidgetImageLoader>()
        images.add(WidgetImageLoader(config.backgroundImage, this.width, this.height, cornerRadius))
        images.add(WidgetImageLoader(config.borderImage, this.width, this.height))
        val typeface = FontLoader.loadTypeface(context, config.fontFamilyPath)
        // Bitmaps come back keyed by their source string, so each view looks up its image by the
        // same config field that requested it.
        WidgetImageBatchLoader.loadBitmapsWithCallback(context, images) { bitmaps: Map<String, Bitmap> ->
            val ivBg = view.findViewById<ImageView>(R.id.iv_bg)
            if (ivBg != null) {
                // Only one of image or background is kept. An image path clears the background,
                // and an empty path falls back to a colour drawable rounded by cornerRadius and
                // clears the image.
                if (!TextUtils.isEmpty(config.backgroundImage)) {
                    ivBg.setImageBitmap(bitmaps[config.backgroundImage])
                    ivBg.background = null
                } else {
                    val drawable = PaintDrawable(config.backgroundColorValue)
                    drawable.setCornerRadius(cornerRadius.toFloat())
                    ivBg.setImageBitmap(null)
                    ivBg.background = drawable
                }
                val ivFrame = view.findViewById<ImageView>(R.id.iv_frame)
                if (ivFrame != null) {
                    ivFrame.setImageBitmap(bitmaps[config.borderImage])
                }
            }
            val info = DateFormats.getCalendarInfo()
            var tv = view.findViewById<TextView>(R.id.tv_time)
            if (tv != null) {
                tv.text = formatHour(config.dayOfHours) + ":" + String.format("%02d", info.minute)
                tv.typeface = typeface
                tv.setTextColor(textColor)
            }
            tv = view.findViewById(R.id.tv_week)
            if (tv != null) {
                tv.text = info.weekName
                tv.setTextColor(textColor)
            }
            tv = view.findViewById(R.id.tv_date)
            if (tv != null) {
                tv.text = dateText
                tv.setTextColor(textColor)
            }
            callback.invoke()
        }
    }

    open val dateText: String
        get() {
            val info = DateFormats.getCalendarInfo()
            return "" + info.year + "-" + String.format("%02d-%02d", info.month, info.day)
        }

    /**
     * The config picks the hour pattern: 24 selects HH, so 3 PM reads "15", and any other value
     * selects hh, giving "03".
     */
    fun formatHour(hourOfDay: Int): String {
        if (hourOfDay == 24) {
            return DateFormats.format(DateFormats.currentDate(), "HH")
        }
        return DateFormats.format(DateFormats.currentDate(), "hh")
    }
}
