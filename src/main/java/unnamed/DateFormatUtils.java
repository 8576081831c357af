package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * SimpleDateFormat 的缓存页.
 **/

public class DateFormatUtils {

    public static final String FORMAT_PATTERN = StringDecoder.decrypt("");
    public static final String DEFAULT_PATTERN = StringDecoder.decrypt("");

    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    public static String formatDate(Date date, String pattern) {
        return formatDateWithLocale(date, pattern, Locale.getDefault());
    }

    public static String formatDateInLocale(Date date, Locale locale) {
        return formatDateWithLocale(date, DEFAULT_PATTERN, locale);
    }

    public static String formatDefault(Date date) {
        return formatDate(date, DEFAULT_PATTERN);
    }

    public static boolean isAfterNow(Date date) {
        try {
            SimpleDateFormat simpleDateFormat = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date nowDate = simpleDateFormat.parse(StringDecoder.decrypt(""));
            return (date.after(nowDate));
        } catch (ParseException e) {

        }
        return false;
    }

    public static boolean isBeforeTime(long afterTime) {
        try {
            SimpleDateFormat simpleDateFormat = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
            Date nowDate = simpleDateFormat.parse(StringDecoder.decrypt(""));
            if (nowDate != null) {
                return nowDate.getTime() < afterTime;
            }
        } catch (ParseException e) {

        }
        return false;

    }


    public static String formatMillis(long millis, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String result = "";
        SimpleDateFormat simpleDateFormat = getFormatter(pattern, Locale.getDefault());
        if (simpleDateFormat == null) {
            return result;
        }
        try {
            result = simpleDateFormat.format(millis);
        } catch (IllegalArgumentException e) {
            result = "";
        }
        return result;
    }


    public static String formatDateWithLocale(Date date, String pattern, Locale locale) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }

        String result = "";
        SimpleDateFormat simpleDateFormat = getFormatter(pattern, locale);
        if (simpleDateFormat == null) {
            return result;
        }
        try {
            result = simpleDateFormat.format(date);
        } catch (IllegalArgumentException e) {
            result = "";
        }
        return result;
    }

    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        ThreadLocal<SimpleDateFormat> dateFomartThreadLocal = formatterCache.get(pattern);
        if (dateFomartThreadLocal == null) {
            dateFomartThreadLocal = new ThreadLocal<SimpleDateFormat>() {

                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat ret = null;
                    try {
                        ret = (locale == null) ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {

                    }
                    return ret;
                }
            };
            if (dateFomartThreadLocal.get() != null) { //至少初始化成功一次才put到缓存
                formatterCache.put(pattern, dateFomartThreadLocal);
            }
        }

        return dateFomartThreadLocal.get();
    }
}
