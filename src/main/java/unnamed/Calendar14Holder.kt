package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.calderio.zenlerex.widget.utils.HollowTextView
import com.calderio.zenlerex.widget.widgets.calendar.CalendarSmallType10Holder
import com.wk.theme.R
import java.util.Calendar

/**
 * Medium calendar widget "calendar14" (layout calendar_middle_type14): date, time and year, and the
 * days of this week (Sunday first) with today marked (selected day text and its select image).
 */
open class Calendar14Holder(context: Context, packageName: String) : CalendarSmallType10Holder(context, packageName) {

    private val dayTextIds = intArrayOf(
        R.id.tv_calendar_day1, R.id.tv_calendar_day2, R.id.tv_calendar_day3, R.id.tv_calendar_day4,
        R.id.tv_calendar_day5, R.id.tv_calendar_day6, R.id.tv_calendar_day7
    )
    private val selectImageIds = intArrayOf(
        R.id.iv_calendar_select1, R.id.iv_calendar_select2, R.id.iv_calendar_select3, R.id.iv_calendar_select4,
        R.id.iv_calendar_select5, R.id.iv_calendar_select6, R.id.iv_calendar_select7
    )

    override fun getLayoutId(): Int = R.layout.calendar_middle_type14

    override val widgetWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_width)

    override val widgetHeight: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height)

    override fun bindCalendarText(view: View) {
        setTextViewProperties(view.findViewById(R.id.tv_calendar_date), DateFormats.formatNow("MM.dd"), backgroundColor, typeface)
        setTextViewProperties(view.findViewById(R.id.tv_calendar_time), DateFormats.formatNow("HH:mm"), backgroundColor, typeface)
        setTextViewProperties(view.findViewById(R.id.tv_calendar_year), DateFormats.formatNow("yyyy"), backgroundColor, typeface)

        val calendar = Calendar.getInstance()
        val todayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
        calendar.add(Calendar.DAY_OF_MONTH, -todayIndex)
        for (i in 0..6) {
            val dayText = view.findViewById<HollowTextView>(dayTextIds[i])
            if (dayText != null) {
                setTextViewProperties(dayText, calendar.get(Calendar.DAY_OF_MONTH).toString(), backgroundColor, typeface)
                backgroundColor?.let { dayText.setHollowBackgroundColor(it) }
                dayText.setSelectState(i == todayIndex)
            }
            view.findViewById<ImageView>(selectImageIds[i])?.visibility =
                if (i == todayIndex) View.VISIBLE else View.INVISIBLE
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
}
