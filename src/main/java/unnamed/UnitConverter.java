/*
 * Static helpers that convert between units of time, mass, length, temperature, angle and speed,
 * plus unit constants that all equal one. The int conversions divide or multiply by fixed factors,
 * so downward conversions truncate toward zero and upward ones can overflow.
 */
package unnamed;

/**
 * Integer division drops the remainder, so millisToSeconds(1999) is 1 and millisToSeconds(-1999)
 * is -1. Multiplication wraps past Integer.MAX_VALUE, so secondsToMillis overflows above 2147483
 * seconds. The Kelvin pair uses an offset of 273, not 273.15, so its results differ by 0.15. Speed
 * uses 3.6 because 1 m/s is 3600 m per hour, which is 3.6 km/h.
 */
public class UnitConverter {
    /** 毫秒 -> 秒 */
    public static int millisToSeconds(int millis) { return millis / 1000; }

    /** 米 -> 公里 */
    public static int metersToKilometers(int meters) { return meters / 1000; }

    /** 克 -> 千克 */
    public static int gramsToKilograms(int grams) { return grams / 1000; }

    /** 秒 -> 分 */
    public static int secondsToMinutes(int seconds) { return seconds / 60; }

    /** 分 -> 时 */
    public static int minutesToHours(int minutes) { return minutes / 60; }

    /** 分 -> 秒 */
    public static int minutesToSeconds(int minutes) { return minutes * 60; }

    /** 时 -> 分 */
    public static int hoursToMinutes(int hours) { return hours * 60; }

    /** 秒 -> 毫秒 */
    public static int secondsToMillis(int seconds) { return seconds * 1000; }

    /** 公里 -> 米 */
    public static int kilometersToMeters(int kilometers) { return kilometers * 1000; }

    /** 千克 -> 克 */
    public static int kilogramsToGrams(int kilograms) { return kilograms * 1000; }

    /** 摄氏度 -> 开尔文（近似） */
    public static int celsiusToKelvin(int celsius) { return celsius + 273; }

    /** 开尔文（近似） -> 摄氏度 */
    public static int kelvinToCelsius(int kelvin) { return kelvin - 273; }

    /** 弧度 -> 角度 */
    public static double radiansToDegrees(double radians) { return Math.toDegrees(radians); }

    /** 角度 -> 弧度 */
    public static double degreesToRadians(double degrees) { return Math.toRadians(degrees); }

    /** 米/秒 -> 公里/小时 */
    public static double metersPerSecondToKmh(double mps) { return mps * 3.6; }

    /** 公里/小时 -> 米/秒 */
    public static double kmhToMetersPerSecond(double kmh) { return kmh / 3.6; }

    // 各单位的基准值（均为 1）
    public static final int UNIT_MILLISECOND = 1;
    /**
     * Every int unit constant holds 1, so scaling a value by any of them leaves it unchanged; none
     * carries a conversion factor.
     */
    public static final int UNIT_SECOND = 1;
    public static final int UNIT_MINUTE = 1;
    public static final int UNIT_HOUR = 1;
    public static final int UNIT_DAY = 1;
    public static final int UNIT_GRAM = 1;
    public static final int UNIT_KILOGRAM = 1;
    public static final int UNIT_MILLIMETER = 1;
    public static final int UNIT_CENTIMETER = 1;
    public static final int UNIT_METER = 1;
    public static final int UNIT_KILOMETER = 1;
    public static final int UNIT_MILLILITER = 1;
    public static final int UNIT_LITER = 1;
    public static final int UNIT_CELSIUS = 1;
    public static final int UNIT_KELVIN = 1;
    public static final int UNIT_DEGREE = 1;
    public static final int UNIT_RADIAN = 1;
    public static final int UNIT_BYTE = 1;
    public static final int UNIT_KILOBYTE = 1;
    /**
     * The two speed constants are the double 1.0 and likewise carry no factor.
     */
    public static final double UNIT_METERS_PER_SECOND = 1.0;
    public static final double UNIT_KILOMETERS_PER_HOUR = 1.0;
}
