package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.calderio.zenlerex.widget.widgets.calendar.CalendarSmallType10Holder
import com.calderio.zenlerex.widget.widgets.calendar.view.CalendarView
import com.wk.theme.R

/**
 * Small calendar widget "calendar15" (layout calendar_small_type15): the texts of the type-10 calendar
 * (date, week day, today, lunar date) and, in ll_date, this month's grid (CalendarView) in the
 * widget's font and text colour.
 */
open class Calendar15Holder(context: Context, packageName: String) : CalendarSmallType10Holder(context, packageName) {

    override fun getLayoutId(): Int = R.layout.calendar_small_type15

    // the week day of this layout is a plain text view
    override fun bindWeekDay(view: View) {
        setTextViewProperties(view.findViewById(R.id.week_Day), DateFormats.weekDayFormatter().currentWeekDay(), backgroundColor, typeface)
    }

    override fun bindCalendarText(view: View) {
        super.bindCalendarText(view)
        val dateLayout = view.findViewById<LinearLayout>(R.id.ll_date) ?: return
        dateLayout.removeAllViews()
        val monthGrid = CalendarView(view.context, null)
        monthGrid.updateTextStyle(backgroundColor, typeface)
        dateLayout.addView(monthGrid)
    }
}
