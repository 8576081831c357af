package unnamed

import android.icu.util.ChineseCalendar
import java.util.Date

/** A date of the Chinese lunar calendar: month 1-12 (isLeapMonth for a leap month), day 1-30. */
data class LunarDate(val year: Int, val month: Int, val day: Int, val isLeapMonth: Boolean)

/** Converts a Gregorian date to the Chinese lunar calendar (ICU's ChineseCalendar, in the device's time zone). */
object LunarConverter {
    @JvmStatic
    fun fromDate(date: Date): LunarDate {
        val calendar = ChineseCalendar()
        calendar.time = date
        return LunarDate(
            calendar.get(ChineseCalendar.EXTENDED_YEAR) - 2637,
            calendar.get(ChineseCalendar.MONTH) + 1,
            calendar.get(ChineseCalendar.DAY_OF_MONTH),
            calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        )
    }
}
