/*
 * Builds a small calendar widget that shows the month name, weekday, day of month, day and week of
 * the year, and the lunar month and day. It renders off-screen and delivers the result as a bitmap
 * in a RemoteViews. Parsing the JSON attrs fixes the text colour and typeface, then both widget
 * images are loaded in one batch. ImageLoadedCallback applies them and binds all texts from one
 * Calendar reading. It then invokes RemoteViewsBuilder, which captures the finished view and
 * reports it with a one-minute refresh. With no attrs, the builder runs straight away on the
 * unbound layout.
 */
package com.calderio.zenlerex.widget.widgets.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.calderio.zenlerex.widget.widgets.data.WidgetImageLoader
import com.calderio.zenlerex.widget.widgets.WidgetViewHolder
import com.calderio.zenlerex.widget.widgets.calendar.data.WidgetAttrs
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import unnamed.BitmapUtils
import unnamed.CalendarText
import unnamed.FontLoader
import unnamed.JsonParser
import unnamed.LunarConverter
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ValueProvider
import unnamed.WidgetImageBatchLoader

open class CalendarSmallType11Holder(
    context: Context, packageName: String
) : WidgetViewHolder(context, packageName) {

    /**
     * Set in applyAttrs from attrs.fontColorOrNull and passed to every text field; null when the
     * attrs are missing.
     */
    open var backgroundColor: Int? = null
    open var typeface: Typeface = Typeface.DEFAULT
    /**
     * Indexed by the zero-based Calendar month, so monthNames[0] is shown in January.
     */
    open val monthNames = CalendarText.monthNames()
    /**
     * Indexed by DAY_OF_WEEK minus one, so Sunday (1) maps to weekNames[0] and Saturday (7) to
     * weekNames[6].
     */
    open val weekNames = CalendarText.weekNames()
    open val cornerRadius = context.resources.getDimensionPixelSize(
        com.wk.theme.R.dimen.cf_wallpaper_widget_radius
    )

    /**
     * Shared by the image requests and the bitmap capture, so loaded images match the captured
     * size.
     */
    open val widgetWidth: Int
        get() = context.resources.getDimensionPixelOffset(
            com.wk.theme.R.dimen.cf_wallpaper_common_little_widget_width
        )

    open val widgetHeight: Int
        get() = context.resources.getDimensionPixelOffset(
            com.wk.theme.R.dimen.cf_wallpaper_common_little_widget_height
        )

    override fun getLayoutId(): Int = com.wk.theme.R.layout.calendar_small_type11

    open val refreshInterval: Long
        get() = 60000L

    override fun loadRemoteViews(json: String, cb: TriConsumer<Int, Long, RemoteViews?>) {
        // Detached inflation; the view is never attached and exists only to be drawn into a
        // bitmap.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), null)

        val attrs = JsonParser.INSTANCE.fromJsonTrimmedAs(json, WidgetAttrs::class.java)
        applyAttrs(attrs, view, RemoteViewsBuilder(view, cb))
    }

    open fun bindCalendarText(view: View) {
        val calendar = Calendar.getInstance()

        // All fields come from one Calendar instance, so they describe the same moment; for
        // example, February 1 gives dayOfYear 32.
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // Week numbering follows the default locale's first day of the week and minimal days in
        // the first week.
        val weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        setTextViewProperties(view.findViewById(com.wk.theme.R.id.month), monthNames[month], backgroundColor, typeface)
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.week_Day), weekNames[dayOfWeek - 1], backgroundColor, typeface)
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.today), day.toString(), backgroundColor, typeface)
        // The number is wrapped in a fixed prefix and suffix to form the day-of-year label.
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.day_of_year), "第${dayOfYear}天", backgroundColor, typeface)
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.week_of_year), "第${weekOfYear}周", backgroundColor, typeface)


        // Conversion works on the current Date, and a parse failure is logged with the result set
        // to null.
        val lunar = try {
            LunarConverter.fromDate(Date())
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        val lunarMonth: String = lunar!!.month.toString()
        val lunarDay = lunar.day.toString()

        // Lunar month and day numbers are joined by a fixed literal into one label.
        setTextViewProperties(view.findViewById(com.wk.theme.R.id.lunar_calendar), "${lunarMonth}月${lunarDay}", backgroundColor, typeface)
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
            // A null capture still sends the RemoteViews, just with no image set.
            bitmap?.let { bitmapView.setImageViewBitmap(com.wk.theme.R.id.iv_widget, it) }
            // Always reports the widget_root id and refreshInterval along with the container
            // views.
            callback.invoke(com.wk.theme.R.id.widget_root, refreshInterval, bitmapView)
        }
    }

    inner class ImageLoadedCallback(
        val view: View,
        val attrs: WidgetAttrs,
        val callback: ValueProvider<Any>
    ) : ValueCallback2<Map<String, Bitmap>> {

        override fun invoke(images: Map<String, Bitmap>) {
            applyBitmaps(images)
        }

        /**
         * Images are looked up by the source strings from attrs, so an image that failed to load
         * is passed as null.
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

            // Binding happens after the images and before the callback, so the snapshot includes
            // the text.
            bindCalendarText(view)
            callback.invoke()
        }
    }

    private fun applyAttrs(attrs: WidgetAttrs?, view: View, callback: ValueProvider<Any>) {
        if (attrs == null) {
            callback.invoke()
            return
        }
        backgroundColor = attrs.fontColorOrNull
        // Falls back to Typeface.DEFAULT when no font can be loaded from fontFamilyPath.
        typeface = FontLoader.loadTypeface(context, attrs.fontFamilyPath) ?: Typeface.DEFAULT
        // The background is requested with rounded corners and the border without, both at widget
        // size.
        val imageRequests = arrayListOf(
            WidgetImageLoader(attrs.background, widgetWidth, widgetHeight, cornerRadius),
            WidgetImageLoader(attrs.borderImage, widgetWidth, widgetHeight)
        )
        WidgetImageBatchLoader.loadAll(context, imageRequests, ImageLoadedCallback(view, attrs, callback))
    }
}
