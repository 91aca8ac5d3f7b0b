/*
 * Wraps GameActivity's static requestPlayGameTask call for the held activity, so the report can
 * run later from a Handler or an executor.
 */
package app.core;

import com.zallalin.gamemodule.GameActivity;

/**
 * Reports the playGame task for the games screen.
 */
public final class ReportTaskRunnable implements Runnable {
    public final GameActivity activity;

    public ReportTaskRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameActivity.requestPlayGameTask(activity);
    }
}
