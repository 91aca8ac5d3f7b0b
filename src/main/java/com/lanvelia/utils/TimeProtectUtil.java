/*
 * A single instance keeps, for each key, the elapsed-realtime of the last call it let through; a
 * refused call leaves that time unchanged.
 */
package com.lanvelia.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets an action through at most once per interval for each key.
 */
public final class TimeProtectUtil {
    public static final TimeProtectUtil INSTANCE = new TimeProtectUtil();

    private final Map<Integer, Long> lastTimes = new HashMap<>();

    private TimeProtectUtil() {
    }

    /** True (and the time recorded) when the key was not let through within the last intervalMs. */
    public synchronized boolean isOK(int key, long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        // With a 1000 ms interval, calls at 0, 400 and 1000 ms return true, false and true.
        if (last != null && now - last < intervalMs) {
            return false;
        }
        lastTimes.put(key, now);
        return true;
    }
}
