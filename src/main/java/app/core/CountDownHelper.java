/*
 * Static lock table keyed by game name, guarded by the class lock; each entry holds a level and an
 * elapsed-realtime unlock moment. Expired entries are dropped only when isRunning is asked. The
 * scratch-card names delegate to the turntable ones, so both share the one table.
 */
package app.core;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlock countdowns of the games (turntable, lucky scratch): a game locked at a level may not be
 * played again until its unlock time. Times are in seconds. The turntable uses the
 * isRunning/getRemaining/reset names, the scratch card isLocked/getLockRemaining/clearLock.
 */
public final class CountDownHelper {
    /** Game → {level, unlock time in elapsed-realtime ms}. */
    private static final Map<String, long[]> LOCKS = new HashMap<>();

    private CountDownHelper() {
    }

    /** True while some game is locked. */
    public static synchronized boolean isRunning() {
        // Loops over a copy of the keys because entries are removed inside the loop; removing
        // while iterating the live key set would throw ConcurrentModificationException.
        for (String game : LOCKS.keySet().toArray(new String[0])) {
            if (remaining(game) <= 0) {
                LOCKS.remove(game);
            }
        }
        return !LOCKS.isEmpty();
    }

    /** Seconds until the game unlocks at this level, 0 when it is not locked there. */
    public static synchronized long getRemaining(String game, int level) {
        long[] lock = LOCKS.get(game);
        // A lock at another level counts as 0 here, yet the game stays in the table.
        return lock != null && lock[0] == level ? remaining(game) : 0L;
    }

    public static synchronized void reset(String game) {
        LOCKS.remove(game);
    }

    public static boolean isLocked() {
        return isRunning();
    }

    public static long getLockRemaining(String game, int level) {
        return getRemaining(game, level);
    }

    public static void clearLock(String game) {
        reset(game);
    }

    /**
     * Called only from synchronized methods, which guard LOCKS for it.
     */
    private static long remaining(String game) {
        long[] lock = LOCKS.get(game);
        // Rounds the milliseconds left up to whole seconds: 1500 ms gives (1500 + 999) / 1000 = 2,
        // 1 ms gives 1, and a moment already past clamps to 0. elapsedRealtime keeps counting
        // through wall-clock changes.
        return lock == null ? 0L : Math.max(0L, (lock[1] - SystemClock.elapsedRealtime() + 999L) / 1000L);
    }
}
