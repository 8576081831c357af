/*
 * Renders a small calendar widget off-screen and hands it to the host as a bitmap inside a
 * RemoteViews. loadRemoteViews inflates a detached layout, parses the JSON into WidgetAttrs and
 * passes a RemoteViewsBuilder down as the final step. applyAttrs stores colour and typeface on the
 * holder, then batch-loads the background and border images. When they arrive, ImageLoadedCallback
 * sets them, binds the date texts and triggers the builder. The builder snapshots the view, so all
 * binding must be done before it runs.
 */
package com.calderio.zenlerex.widget.widgets.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.calderio.zenlerex.widget.utils.HollowTextView
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.calderio.zenlerex.widget.widgets.calendar.data.WidgetAttrs
import java.util.Calendar
import unnamed.BitmapUtils
import unnamed.CalendarText
import unnamed.DateFormats
import unnamed.FontLoader
import unnamed.JsonParser
import unnamed.LunarCalendar
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ValueProvider
import unnamed.WidgetImageBatchLoader

open class CalendarSmallType10Holder(context: Context, packageName: String) : WidgetViewHolder(context, packageName) {

    /**
     * Taken from attrs.fontColorOrNull in applyAttrs; it stays null when the attrs are missing, so
     * the weekday keeps its layout background.
     */
    open var backgroundColor: Int? = null
    open var typeface: Typeface = Typeface.DEFAULT
    private val localeStrings = CalendarText.weekNames()
    /**
     * Used both to round the background image request and as the float radius for the background
     * view.
     */
    open val cornerRadius = context.resources.getDimensionPixelSize(
        com.wk.theme.R.dimen.cf_wallpaper_widget_radius
    )

    override fun getLayoutId(): Int = com.wk.theme.R.layout.calendar_small_type10

    /**
     * Formatted from the current time on every read, with two-digit month and day separated by
     * dots.
     */
    open val dateFormat: String
        get() = DateFormats.formatNow("yyyy.MM.dd")

    override fun loadRemoteViews(json: String, cb: TriConsumer<Int, Long, RemoteViews?>) {
        // Inflated with no parent, since the view is only ever drawn into a bitmap by
        // RemoteViewsBuilder.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)
        val attrs = JsonParser.INSTANCE.fromJsonTrimmedAs(json, WidgetAttrs::class.java)
        applyAttrs(attrs, view, RemoteViewsBuilder(view, cb))
    }

    private fun applyAttrs(attrs: WidgetAttrs?, view: View, callback: ValueProvider<Any>) {
        // With no attrs the builder runs at once, capturing the layout with no images or date text
        // bound.
        if (attrs == null) {
            callback.invoke()
            return
        }
        backgroundColor = attrs.fontColorOrNull
        typeface = FontLoader.loadTypeface(context, attrs.fontFamilyPath) ?: Typeface.DEFAULT
        // Only the background request gets the corner radius; the border image is requested
        // unrounded at the same widget size.
        val imageRequests = arrayListOf(
            WidgetImageLoader(attrs.background, widgetWidth, widgetHeight, cornerRadius),
            WidgetImageLoader(attrs.borderImage, widgetWidth, widgetHeight)
        )
        // Control continues in ImageLoadedCallback, which calls back into the builder once binding
        // is done.
        WidgetImageBatchLoader.loadAll(context, imageRequests, ImageLoadedCallback(view, attrs, callback))
    }

    open fun bindWeekDay(view: View) {
        val tvWeekDay = view.findViewById<HollowTextView>(com.wk.theme.R.id.week_Day)
        // The colour goes to the hollow background here, and null is passed below, unlike the
        // other text fields.
        backgroundColor?.let { tvWeekDay.setHollowBackgroundColor(it) }
        setTextViewProperties(
            tvWeekDay,
            DateFormats.weekDayFormatter().currentWeekDay(),
            null,
            typeface
        )
    }

    /**
     * The same size is used for image requests and for the bitmap capture, so the two line up.
     */
    open val widgetWidth: Int
        get() = context.resources.getDimensionPixelOffset(
            com.wk.theme.R.dimen.cf_wallpaper_common_little_widget_width
        )

    open val widgetHeight: Int
        get() = context.resources.getDimensionPixelOffset(
            com.wk.theme.R.dimen.cf_wallpaper_common_little_widget_height
        )

    /**
     * One minute in milliseconds, reported with every RemoteViews built.
     */
    open val refreshInterval: Long
        get() = 60000L

    open fun bindCalendarText(view: View) {
        val calendar = Calendar.getInstance()

        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, so January reads 0 and becomes 1 for the lunar
        // conversion.
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)

        setTextViewProperties(view.findViewById(com.wk.theme.R.id.month), dateFormat, backgroundColor, typeface)
        bindWeekDay(view)
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.today), day.toString(), backgroundColor, typeface)

        val lunar = LunarCalendar.lunarText(year, month, day)
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.lunar_calendar), lunar, backgroundColor, typeface)
        // The tip field gets null text but still receives colour and typeface.
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.lunar_calendar_tip), null, backgroundColor, typeface)
    }

    inner class ImageLoadedCallback(
        val view: View,
        val attrs: WidgetAttrs,
        private val callback: ValueProvider<Any>
    ) : ValueCallback2<Map<String, Bitmap>> {

        override fun invoke(images: Map<String, Bitmap>) {
            applyBitmaps(images)
        }

        /**
         * Images are looked up by their source strings, so a failed load gives null for that view.
         */
        fun applyBitmaps(images: Map<String, Bitmap>) {
            setImageBitmapOrPlaceholder(
                view.findViewById(com.wk.theme.R.id.iv_bg),
                images[attrs.background],
                attrs.bgColor,
                cornerRadius.toFloat()
            )
            setImageBitmap(
                view.findViewById(com.wk.theme.R.id.iv_frame),
                images[attrs.borderImage]
            )

            // Text is bound after the images and before the callback, so the capture shows
            // everything.
            bindCalendarText(view)
            callback.invoke()
        }
    }

    inner class RemoteViewsBuilder(
        val view: View,
        val callback: TriConsumer<Int, Long, RemoteViews?>
    ) : ValueProvider<Any> {

        override fun invoke(): Any? {
            buildRemoteViews()
            return null
        }

        fun buildRemoteViews() {
            val bitmapView = RemoteViews(context.packageName, com.wk.theme.R.layout.cf_wallpaper_common_widget_bitmap_container)
            val bitmap = BitmapUtils.INSTANCE.captureView(widgetWidth, widgetHeight, view, getPackageName2())
            // If capture gives no bitmap, the RemoteViews is still delivered without an image.
            bitmap?.let { bitmapView.setImageViewBitmap(com.wk.theme.R.id.iv_widget, it) }
            callback.invoke(com.wk.theme.R.id.widget_root, refreshInterval, bitmapView)
        }
    }
}
