/*
 * Renders a small text-clock widget as one bitmap for RemoteViews. loadRemoteViews parses the JSON
 * config, takes a cached layout sized to the widget, and passes background and border image
 * loaders to WidgetImageBatchLoader. Once the bitmaps arrive, BitmapBinder fills the background,
 * frame, time, week and date views. It then calls WidgetRenderer, which captures the root into a
 * bitmap and hands the container RemoteViews to the caller's callback.
 */
package com.calderio.zenlerex.widget.widgets.clock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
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
import unnamed.ValueCallback2
import unnamed.ValueProvider
import unnamed.WidgetImageBatchLoader
import java.util.concurrent.TimeUnit

class LittleTextClockHolder(context: Context, packageName: String?) :
    WidgetViewHolder(context, packageName) {
    /**
     * The same pixel sizes serve the cached layout and the capture, so the image matches the
     * layout.
     */
    private val widgetHeight: Int = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
    private val widgetWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)

    /**
     * Used by the background image loader and by BitmapBinder's colour shape; the border loader
     * gets no radius.
     */
    private val cornerRadius: Int = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)

    /**
     * A value of 24 selects the pattern HH and any other value selects hh; the result becomes the
     * first line of tv_time.
     */
    fun getTimeFormat(hours: Int): String {
        if (hours == 24) {
            return DateFormats.format(DateFormats.now(), "HH")
        } else {
            return DateFormats.format(DateFormats.now(), "hh")
        }
    }

    override fun loadRemoteViews(data: String, callback: TriConsumer<Int, Long, RemoteViews?>) {
        val rootView = LayoutViewCache.INSTANCE.getView(
            context, LayoutSpec(
                R.layout.cf_wallpaper_little_text_clock_widget_layout, widgetWidth, widgetHeight
            )
        )
        // When this is null, bindImages returns early and the callback is never called.
        val bean = JsonParser.INSTANCE.fromJsonTrimmedAs(data, TextClockConfig::class.java)
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.cf_wallpaper_common_widget_bitmap_container
        )
        bindImages(bean, rootView, WidgetRenderer(rootView, callback, remoteViews))
    }

    inner class WidgetRenderer(
        val rootView: View,
        val callback: TriConsumer<Int, Long, RemoteViews?>,
        val remoteViews: RemoteViews
    ) : ValueProvider<Any?> {
        override fun invoke(): Any? {
            captureAndCallback()
            return null
        }

        private fun captureAndCallback() {
            val bitmap =
                BitmapUtils.INSTANCE.captureView(widgetWidth, widgetHeight, rootView, this@LittleTextClockHolder.getPackageName2())
            // A failed capture still delivers the RemoteViews, only without a bitmap.
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.iv_widget, bitmap)
            }
            callback.invoke(
                R.id.widget_root,
                TimeUnit.SECONDS.toMillis(3L),
                remoteViews
            )
        }
    }

    private fun bindImages(
        bean: TextClockConfig?,
        rootView: View,
        onDone: ValueProvider<Any?>
    ) {
        if (bean == null) return

        val textColorValue = bean.getTextColorValue()
        // The image paths are the keys of the bitmap map that BitmapBinder later receives.
        val imageLoaders = arrayListOf(
            WidgetImageLoader(
                bean.getBackgroundImage(), widgetWidth, widgetHeight, cornerRadius
            ),
            WidgetImageLoader(bean.getBorderImage(), widgetWidth, widgetHeight)
        )
        // Typefaces load before the images: time and date use the family path, the week name uses
        // the default path.
        WidgetImageBatchLoader.loadAll(
            context,
            imageLoaders,
            BitmapBinder(
                rootView,
                onDone,
                bean,
                this,
                bean,
                FontLoader.loadTypeface(context, bean.getFontFamilyPath()),
                textColorValue,
                FontLoader.loadTypeface(context, bean.getFontFamilyDefaultPath())
            )
        )
    }

    /**
     * The only construction shown passes the same bean as both config and textConfig.
     */
    class BitmapBinder(
        private val rootView: View,
        private val onDone: ValueProvider<Any?>,
        private val config: TextClockConfig,
        private val holder: LittleTextClockHolder,
        private val textConfig: TextClockConfig,
        private val timeTypeface: Typeface?,
        private val textColor: Int,
        private val weekTypeface: Typeface?
    ) : ValueCallback2<Map<String?, Bitmap?>> {
        override fun invoke(map: Map<String?, Bitmap?>) {
            applyBitmaps(map)
        }

        private fun applyBitmaps(map: Map<String?, Bitmap?>) {
            val ivBg = rootView.findViewById<ImageView>(R.id.iv_bg)
            if (ivBg != null) {
                val bgImage = config.getBackgroundImage()
                // A non-empty path shows its bitmap and clears the background. Otherwise a rounded
                // PaintDrawable in the background colour is used and the image is cleared, so a
                // reused cached view keeps no old picture.
                if (!TextUtils.isEmpty(bgImage)) {
                    ivBg.setImageBitmap(map[bgImage])
                    ivBg.background = null
                } else {
                    val shape = PaintDrawable(config.getBackgroundColorValue())
                    shape.setCornerRadius(holder.cornerRadius.toFloat())
                    ivBg.setImageBitmap(null)
                    ivBg.background = shape
                }
                val ivFrame = rootView.findViewById<ImageView>(R.id.iv_frame)
                // The frame is set only when iv_bg exists in the layout.
                ivFrame?.setImageBitmap(map[config.getBorderImage()])
            }
            val info = DateFormats.getCalendarInfo()
            val tvTime = rootView.findViewById<TextView?>(R.id.tv_time)
            tvTime?.let {
                // The minute is padded to two digits, so minute 5 gives "05" on the line below the
                // hour.
                val time = holder.getTimeFormat(textConfig.getDayOfHours()
                ) + "\n" + String.format(
                    "%02d",
                    info.minute
                )
                it.text = time
                it.typeface = timeTypeface
                it.setTextColor(textColor)
            }
            val tvWeek = rootView.findViewById<TextView?>(R.id.tv_week)
            tvWeek?.let {
                it.text = info.weekName
                it.typeface = weekTypeface
                it.setTextColor(textColor)
            }
            val tvDate = rootView.findViewById<TextView?>(R.id.tv_date)
            tvDate?.let {
                // Month and day are each padded to two digits, so 3 and 7 give "03-07".
                val date = String.format("%02d-%02d", info.month, info.day)
                it.text = date
                it.typeface = timeTypeface
                it.setTextColor(textColor)
            }
            // Called last, so the capture in WidgetRenderer sees every view filled.
            onDone.invoke()
        }
    }
}
