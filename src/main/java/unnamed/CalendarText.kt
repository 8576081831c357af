package unnamed

import java.text.DateFormatSymbols

/** Month and week-day names of the calendar widgets, in the device's language. Week days start on Sunday. */
object CalendarText {

    @JvmStatic
    fun weekNames(): Array<String> = DateFormatSymbols.getInstance().shortWeekdays.copyOfRange(1, 8)

    @JvmStatic
    fun alternateWeekNames(): Array<String> = DateFormatSymbols.getInstance().weekdays.copyOfRange(1, 8)

    @JvmStatic
    fun monthNames(): Array<String> = DateFormatSymbols.getInstance().shortMonths.copyOfRange(0, 12)
}
