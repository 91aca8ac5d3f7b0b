/*
 * Formats times for day-based logic. It produces a date string in the device zone, a same-day
 * check built on comparing two of those strings, and an HH:mm:ss countdown.
 */
package com.lanvelia.global.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Callers use both the static forms and the Kotlin-style {@code INSTANCE}.
 */
public final class DateUtil {
    public static final DateUtil INSTANCE = new DateUtil();

    private DateUtil() {
    }

    /**
     * The day of the given time as yyyy-MM-dd in the device time zone.
     */
    public static String getYYMMDD(long timeMillis) {
        // A fresh formatter is built on each call, so no SimpleDateFormat instance is shared
        // across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }

    /**
     * True when the given time falls on today's date.
     */
    public static boolean isToday(long timeMillis) {
        return getYYMMDD(timeMillis).equals(getYYMMDD(System.currentTimeMillis()));
    }

    /**
     * A countdown of seconds as HH:mm:ss (negative values show as 00:00:00).
     */
    public static String formatDateDifference(long seconds) {
        long s = Math.max(0L, seconds);
        // Hours are not capped at 24. For example, 90061 seconds gives 25:01:01.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
