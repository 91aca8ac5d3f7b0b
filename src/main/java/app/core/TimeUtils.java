/*
 * Both helpers use the device's default locale and time zone: currentTime formats the wall clock
 * as text, and isSameDay compares two epoch-millisecond instants by their local calendar date.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers: the current local time as text, and whether two moments fall on one local day.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static boolean isSameDay(long a, long b) {
        // Both instants are formatted as yyyyMMdd and the strings are compared, so the time of day
        // never matters.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return day.format(new Date(a)).equals(day.format(new Date(b)));
    }
}
