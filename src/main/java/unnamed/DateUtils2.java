/*
 * Formats, parses and compares dates; each method builds a new SimpleDateFormat from a pattern
 * returned by StringDecoder, so no formatter is shared between calls.
 */
package unnamed;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间帮助类
 */
public class DateUtils2 {
	/**
	 * 时间戳格式化
	 */
	public static String formatTime(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
		Date date = new Date(time);
		return sdf.format(date);
	}

	/**
	 * 获取一小时内的分钟
	 */
	public static String getMinuteOfHour(long time) {
		// Strips whole days, then whole hours, from epoch millis with no time zone applied.
		// Example: 5,400,000 ms leaves 5,400,000, then 1,800,000, giving "30".
		long firstTimeToday = time - time / (1000 * 60 * 60 * 24) * 24 * 60 * 60 * 1000;
		long firstTimeThisHour = firstTimeToday - firstTimeToday / (1000 * 60 * 60) * 60 * 60 * 1000;
		return firstTimeThisHour / (1000 * 60) + "";
	}

	/**
	 * 获取当前的日期
	 */
	public static String getCurrentDate() {
		Date d = new Date();
		SimpleDateFormat sf = new SimpleDateFormat(StringDecoder.decode(""));
		return sf.format(d);
	}

	/**
	 * 相差日期
	 */
	public static int daysBetween(Date one, Date two) {
		// Counts 12-hour units, then halves, truncating toward zero: 36 hours gives 3 units and 1
		// day; negative when two precedes one.
		long between = (two.getTime() - one.getTime()) / (1000 * 60 * 60 * 12);
		return (int) (between / 2);
	}

	public static boolean isSameDay(long timeA, long timeB) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
		return dateFormat.format(timeA).equals(dateFormat.format(timeB));
	}

	/**
	 * 解析时间
	 */
	public static long parseToMillis(String date) {
		SimpleDateFormat myFmt = new SimpleDateFormat(StringDecoder.decode(""));
		// On unparsable text parse returns null, so getTime throws a NullPointerException.
		return myFmt.parse(date, new ParsePosition(0)).getTime();
	}

	public static String getCurrentDateTime() {
		Date d = new Date();
		SimpleDateFormat sf = new SimpleDateFormat(StringDecoder.decode(""));
		return sf.format(d);
	}

	public static String getCurrentDay() {
		Date d = new Date();
		SimpleDateFormat sf = new SimpleDateFormat(StringDecoder.decode(""));
		return sf.format(d);
	}

	public static String getDatePart(String dateTime) {
		// Returns the text before the first space, or the whole string when there is none.
		return dateTime.split(" ")[0];
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat(StringDecoder.decode("")).format(date);
	}

	public static Date parseDate(int date) {
		try {
			// On a ParseException it prints the stack trace and returns null.
			return new SimpleDateFormat(StringDecoder.decode("")).parse(String.valueOf(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 判断当前时间是否在[startTime, endTime]区间，注意时间格式要一致
	 *
	 * @param startTime 开始时间
	 * @param endTime   结束时间
	 */
	public static boolean isNowInRange(String startTime, String endTime) {
		//计算当前时间
		String nowTime;
		SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(""));
		nowTime = df.format(new Date());

		// Compares strings lexicographically, inclusive at both ends.
		return (nowTime.compareTo(startTime) >= 0)
				&& (nowTime.compareTo(endTime) <= 0);
	}

	public static Date parseDateTime(String dateTime) {
		// Returns null instead of throwing when the text cannot be parsed.
		return new SimpleDateFormat(StringDecoder.decode("")).parse(dateTime, new ParsePosition(0));
	}

}
