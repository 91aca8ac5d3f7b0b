/*
 * Works out the local start of day from millisecond timestamps, using the default time zone's raw
 * offset.
 */
package com.lanvelia.utils;

import java.util.TimeZone;

public final class TimeUtil {

    public static final TimeUtil INSTANCE = new TimeUtil();

    /**
     * 返回当天0时的时间戳。单位：秒
     */
    public final long getTodayStartTime() {
        long millis = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        // Adding the raw offset and taking the remainder of a day (86400000 ms) gives the
        // milliseconds since local midnight. Subtracting that leaves midnight, which is then
        // divided down to seconds. The raw offset ignores daylight saving.
        return (millis - (millis + timeZone.getRawOffset()) % 86400000) / 1000;
    }
    /**
     * 返回指定天数0时的时间戳。
     */
    public final long getZeroTimeFromDate(long timeMillis) {
        TimeZone timeZone = TimeZone.getDefault();
        // Same arithmetic as above, but applied to the given instant and returned in milliseconds.
        return timeMillis - (timeZone.getRawOffset() + timeMillis) % 86400000;
    }

}
