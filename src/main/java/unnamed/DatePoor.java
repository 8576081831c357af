/*
 * Immutable value holding day, hour and minute counts, with equality and hashing defined over all
 * three fields.
 */
package unnamed;

public final class DatePoor {
    private final int day;
    private final int hour;
    private final int minute;

    public DatePoor(int day, int hour, int minute) {
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * @return the day
     */
    public final int getDay() {
        return day;
    }

    /**
     * @return the hour
     */
    public final int getHour() {
        return hour;
    }

    /**
     * @return the minute
     */
    public final int getMinute() {
        return minute;
    }

    @Override
    public String toString() {
        return "DatePoor(day=" + day + ", hour=" + hour + ", minute=" +
                minute + ")";
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. For example, (1, 2, 3) gives (1*31+2)*31+3 =
        // 1026.
        int result = day;
        result = result * 31 + hour;
        result = result * 31 + minute;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so no separate null check is needed.
        if (!(other instanceof DatePoor)) return false;

        DatePoor datePoor = (DatePoor) other;

        if (day != datePoor.day) return false;
        if (hour != datePoor.hour) return false;
        if (minute != datePoor.minute) return false;

        return true;
    }
}
