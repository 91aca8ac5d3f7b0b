/*
 * Keeps one shared record for all callers, the last accepted id and its time; the synchronized
 * method reads and updates it in one step.
 */
package com.lanvelia.utils;

import android.os.SystemClock;

/**
 * Drops a second click on the same item within a second.
 */
public final class ButtonUtils {
    private static final long INTERVAL = 1000L;
    private static int lastId = Integer.MIN_VALUE;
    private static long lastTime;

    private ButtonUtils() {
    }

    /** True when the item with this id was clicked less than a second ago; records this click otherwise. */
    public static synchronized boolean isFastDoubleClick(int id) {
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        // Only the last accepted id is remembered, so tapping A, B, then A within a second lets
        // both A taps through.
        if (id == lastId && now - lastTime < INTERVAL) {
            // A dropped click does not refresh lastTime, so the window runs from the last accepted
            // click: clicks at 0, 600 and 1100 ms are accepted, dropped, accepted.
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}
