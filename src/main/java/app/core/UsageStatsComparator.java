/*
 * Comparator sorting usage stats by last time stamp, newest first; below API level 21 it treats
 * every pair as equal.
 */
package app.core;

import android.app.usage.UsageStats;
import android.os.Build;

import java.util.Comparator;

/**
 * Orders usage stats with the most recently used first.
 */
public final class UsageStatsComparator implements Comparator<UsageStats> {
	@Override
	public int compare(UsageStats us1, UsageStats us2) {
        int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt < 21) {
			return 0;
		} else {
			long lastTime1 = us1.getLastTimeStamp();
			long lastTime2 = us2.getLastTimeStamp();
			// Example: stamps 2000 and 1000 give -1, so 2000 sorts first.
			return lastTime1 > lastTime2 ? -1 : (lastTime1 < lastTime2 ? 1 : 0);
		}
	}
}
