package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The current date and time fields a clock or calendar widget shows. Month is 1-based. */
class CalendarInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val weekName: String
) {
    val weekText: String get() = weekName
}

/** Date formatting of the clock and calendar widgets. */
object DateFormats {

    @JvmStatic
    fun now(): Date = Date()

    @JvmStatic
    fun currentDate(): Date = now()

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatNow(pattern: String): String = format(now(), pattern)

    @JvmStatic
    fun getCalendarInfo(): CalendarInfo {
        val c = Calendar.getInstance()
        return CalendarInfo(
            c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
            CalendarText.weekNames()[c.get(Calendar.DAY_OF_WEEK) - 1]
        )
    }

    @JvmStatic
    fun weekDayFormatter(): WeekDayFormatter = WeekDayFormatter()

    /** The name of today's week day. */
    class WeekDayFormatter {
        fun currentWeekDay(): String =
            CalendarText.weekNames()[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
    }
}
