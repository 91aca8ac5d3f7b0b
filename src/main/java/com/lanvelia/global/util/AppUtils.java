/*
 * Looks up a process name by pid by scanning the running app processes that ActivityManager
 * reports. Every way the lookup can fail ends in null rather than an exception.
 */
package com.lanvelia.global.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Process helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Name of the process with the given pid, or null when it is not found.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null list is treated the same as a list with no match.
        if (processes == null) {
            return null;
        }
        // Linear scan, in which the first entry with a matching pid wins.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
