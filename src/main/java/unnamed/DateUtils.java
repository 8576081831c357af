package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String now() {
        return DateUtils.formatTime(System.currentTimeMillis(), StringDecoder.decrypt(""));
    }

    // Values shorter than 13 digits are taken as seconds and converted to milliseconds.
    public static String formatTime(long timeMills, String format) {
        if (String.valueOf(timeMills).length() < 13) {
            timeMills = timeMills * 1000;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timeMills));
    }

    public static boolean isInTimeRange(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decrypt(""));
        String now = format.format(new Date());
        return now.compareTo(startTime) >= 0 && now.compareTo(endTime) <= 0;
    }
}
