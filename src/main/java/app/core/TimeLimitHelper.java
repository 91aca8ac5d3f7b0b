/*
 * Counts down the time left on levels that are positive multiples of six and stores an absolute
 * deadline under each gameConfig key. The first query on such a level stores now plus the window.
 * Later queries return the seconds left, or 0 once the deadline has passed. Any other level resets
 * the key to -1, so the next checkpoint starts a fresh window.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TimeLimitHelper {
    public static final TimeLimitHelper INSTANCE = new TimeLimitHelper();

    public final boolean isCheckpoint(int level) {
        // Levels 6, 12 and 18 qualify, while 0 and negative levels never do.
        return level > 0 && (level % 6 == 0);
    }

    public final long getWindowSeconds() {
        String referrer = ChannelChecker.INSTANCE.getReferrer();
        if (referrer != null) {
            // The referrer is read as minutes, so "20" gives 1200 seconds. Without a referrer the
            // window is 1800 seconds.
            return Long.parseLong(referrer) * 60;
        }
        return 30 * 60;
    }

    public final long getRemainingSeconds(String gameConfig, int level) {
        Intrinsics.checkNotNullParameter(gameConfig, "gameConfig");
        if (isCheckpoint(level)) {
            long now = System.currentTimeMillis();
            PackageContextInfo wrapper = PackageContextInfo.getInstance();
            long expireTime = wrapper.getLong(gameConfig, -1L);
            if (expireTime == -1L) {
                long endTime = now + getWindowSeconds() * 1000;
                wrapper.putLong(gameConfig, endTime);
                return getWindowSeconds();
            } else if (expireTime >= now) {
                // Integer division truncates, so 1500 ms left gives 1.
                return (expireTime - now) / 1000;
            }
            return 0;
        } else {
            PackageContextInfo wrapper = PackageContextInfo.getInstance();
            wrapper.putLong(gameConfig, -1L);
            return 0;
        }
    }
}
