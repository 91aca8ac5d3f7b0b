/*
 * Sends up to three reports per round, at least an hour apart, with longer waits between reports.
 */
package com.welvarix.sys.ces;

import android.content.Context;

import app.core.DataReport;
import app.core.ThreadUtil;

public class d {
    // reports sent in the current round
    public static int a;
    // minimum seconds between two rounds
    public static long b = 3600L;
    // start of the last round, in seconds
    public static long c;

    /**
     * Synchronized, so a caller arriving mid-round waits up to 30 seconds and then usually finds
     * that the hour has not passed.
     */
    public static synchronized void a(Context context) {
        long currentTime = System.currentTimeMillis() / 1000;
        long timeDiff = currentTime - c;
        // c starts at 0, so the first call always starts a round.
        if (timeDiff >= b) {
            b_2.h = false;
            a = 0;
            c = currentTime;

            // Stops early once b_2.h becomes true; after each report it sleeps 5, 10, then 15
            // seconds.
            for (int i = 0; i < 3 && !b_2.h && a < 3 ; i++) {
                b(context);
                a++;
                int sleepTime = 1000 * 5 * (1 + i);
                ThreadUtil.sleep(sleepTime);
            }
        }
    }

    public static void b(Context context) {
        DataReport dataReport = new DataReport(context, b_2.d());
        dataReport.report(2, 2, null);
    }

}
