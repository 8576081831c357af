package unnamed

import java.util.Calendar

/** The lunar date text the calendar widgets show, such as 腊月初八 or 闰四月十五. */
object LunarCalendar {
    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val digits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    /** The lunar month and day of the Gregorian date year/month/day (month 1-12). */
    @JvmStatic
    fun lunarText(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, day, 12, 0)
        val lunar = LunarConverter.fromDate(calendar.time)
        return (if (lunar.isLeapMonth) "闰" else "") + monthNames[lunar.month - 1] + "月" + dayName(lunar.day)
    }

    @JvmStatic
    fun dayName(day: Int): String = when {
        day <= 10 -> "初" + digits[day - 1]
        day < 20 -> "十" + digits[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + digits[day - 21]
        else -> "三十"
    }
}
