/*
 * Reports launch-related durations, in seconds, to StatUtil through one lazily created shared
 * instance. Three reports measure from appStarTime, which callers must set first because it
 * defaults to zero. One report measures from a start time that is passed in.
 */
package com.lanvelia.utils;

import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;

public class StatAppUtil {
    /**
     * Volatile, so the double-checked creation in getInstance gives other threads a fully built
     * object.
     */
    public static volatile StatAppUtil mInstance;
    public long appStarTime;
    public boolean isExitApp; // 是否已经上报退出了app

    public static StatAppUtil getInstance() {
        if (mInstance == null) {
            synchronized (StatAppUtil.class) {
                if (mInstance == null) {
                    mInstance = new StatAppUtil();
                }
            }
        }
        return mInstance;
    }

    public void statUtilSplashTime() {
        // Elapsed milliseconds times 0.001 gives seconds: 2500 ms becomes 2.5. If appStarTime is
        // still zero, the result is seconds since the epoch.
        float num2 = (float) ((System.currentTimeMillis() - appStarTime) * 0.001);
        StatUtil.get().record("open_syspage_showtime", new StatObject[]{new StatObject("open_syspage_showtime", num2)});
    }

    public void statUtilSplashStayTime(final long splashStartTime) {
        float num2 = (float) ((System.currentTimeMillis() - splashStartTime) * 0.001);
        StatUtil.get().record("open_logotomain_time", new StatObject[]{new StatObject("open_logotomain_time", num2)});
    }

    public void statUtilMainTime() {
        float num2 = (float) ((System.currentTimeMillis() - appStarTime) * 0.001);
        StatUtil.get().record("open_launchtomain_time", new StatObject[]{new StatObject("open_launchtomain_time", num2)});
    }

    public void statUtilExitApp() {
        // The flag lets the exit duration be recorded at most once per instance; later calls do
        // nothing, since nothing here resets it.
        if (!isExitApp) {
            float peyodeTimer = (float) ((System.currentTimeMillis() - appStarTime) * 0.001);
            StatUtil.get().record("open_launchtoexit_time", new StatObject[]{new StatObject("open_launchtoexit_time", peyodeTimer)});
            isExitApp = true;
        }
    }

}
