/*
 * Renders a small analog clock widget. The JSON content becomes an AnalogClockConfig, an
 * AnalogClock view is given its dial and pointer sizes, and the dial, hand, border and background
 * images are fetched in one batch. When the batch completes, the images, background and tints are
 * applied and the hand angles are updated. The clock is then captured into a bitmap, which goes
 * into a RemoteViews that holds only an image view. The capture has to wait for that completion,
 * since only then does the clock carry its images.
 */
package com.calderio.zenlerex.widget.widgets.clock.dialclock

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.calderio.zenlerex.widget.widgets.clock.data.AnalogClockConfig
import com.wk.theme.R
import unnamed.BitmapUtils
import unnamed.JsonParser
import unnamed.TriConsumer
import unnamed.ValueProvider
import unnamed.WidgetImageBatchLoader

class SmallClockHolder(context: Context, packageName: String): WidgetViewHolder(context, packageName) {

    val width: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)

    val height: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)

    val dialWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_clock_small_dial_width)

    val dialHeight: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_clock_small_dial_height)

    val pointerWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_clock_small_pointer_width)

    private val cornerRadius: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)

    override fun loadRemoteViews(content: String, callback: TriConsumer<Int, Long, RemoteViews?>) {
        val config = JsonParser.INSTANCE.fromJsonTrimmedAs(content, AnalogClockConfig::class.java)
        val remoteViews = RemoteViews(context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container)
        val clock = AnalogClock(context)
        clock.setDialSize(dialWidth, dialHeight, pointerWidth)
        // A config that fails to parse returns here, so the callback is never invoked.
        if (config == null) return
        loadImages(clock, config) {
            val bitmap: Bitmap? =
                BitmapUtils.INSTANCE.captureView(this.width, this.height, clock, getPackageName2())
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.iv_widget, bitmap)
            }
            // The refresh interval passed back is 60 × 50 = 3000 ms.
            callback.invoke(R.id.widget_root, (60 * 50).toLong(), remoteViews)
        }
    }

    private fun loadImages(clock: AnalogClock, config: AnalogClockConfig, callback: ValueProvider<Any?>) {
        // Each getter re-reads resources, so the sizes are copied into locals once. Dial and hand
        // images are requested at dial size, and the border at full widget size.
        val dialWidth = this.dialWidth
        val dialHeight = this.dialHeight
        val width = this.width
        val height = this.height
        val images = ArrayList<WidgetImageLoader>()
        images.add(WidgetImageLoader(config.dialStyleImg, dialWidth, dialHeight))
        images.add(WidgetImageLoader(config.hourStyleImg, dialWidth, dialHeight))
        images.add(WidgetImageLoader(config.minuteStyleImg, dialWidth, dialHeight))
        images.add(WidgetImageLoader(config.secondStyleImg, dialWidth, dialHeight))
        images.add(WidgetImageLoader(config.borderImage, width, height))

        // A background colour takes the place of the background image
        var color: Int? = null
        // When a colour string is present, color carries it and no background image is requested.
        // Otherwise color stays null, and the background image is loaded at widget size with
        // rounded corners.
        if (!TextUtils.isEmpty(config.backgroundColor)) {
            color = config.backgroundColorValue
        } else {
            images.add(
                WidgetImageLoader(
                    config.backgroundImage,
                    width,
                    height,
                    cornerRadius
                )
            )
        }
        WidgetImageBatchLoader.loadBitmapsWithCallback(
            context,
            images
        ) { bitmaps: Map<String, Bitmap> ->
            clock.setDialImage(bitmaps[config.dialStyleImg], false)
            clock.setHourHandImage(bitmaps[config.hourStyleImg], false)
            clock.setMinuteHandImage(bitmaps[config.minuteStyleImg], false)
            clock.setSecondHandImage(bitmaps[config.secondStyleImg], false)
            clock.setBorderImage(bitmaps[config.borderImage], false)
            clock.setDialBackground(
                color,
                bitmaps[config.backgroundImage],
                false
            )
            // One colour tints the dial and all three hands together, and only when imageColor is
            // non-empty. Otherwise the images keep their own colours.
            if (!TextUtils.isEmpty(config.imageColor)) {
                clock.setDialTint(config.imageColorValue, false)
                clock.setHourTint(config.imageColorValue, false)
                clock.setMinuteTint(config.imageColorValue, false)
                clock.setSecondTint(config.imageColorValue, false)
            }
            // Runs after every image and tint is in place, just before the caller captures the
            // clock.
            clock.updateHandAngles()
            callback.invoke()
        }
    }
}
