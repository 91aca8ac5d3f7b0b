/*
 * Wraps SleepEarnActivity.reportEarn in a Runnable so the call can be posted or handed on as a
 * callback.
 */
package app.core;

import com.elrivel.earn.SleepEarnActivity;

/**
 * Reports a finished sleep session once the coins have flown to the counter.
 */
public final class CompleteSessionRunnable implements Runnable {
    public final SleepEarnActivity activity;

    public CompleteSessionRunnable(SleepEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reportEarn();
    }
}
