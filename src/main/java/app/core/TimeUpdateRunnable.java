/*
 * Drives a once-a-second display loop: each run shows the activity's elapsed milliseconds as text,
 * adds 1000 to them, and posts itself again on the activity's UI handler.
 */
package app.core;

import com.belrofen.step.lib.activity.TodayStepActivity;

/**
 * The step debug screen's clock: shows the time since the screen opened, once a second.
 */
public final class TimeUpdateRunnable implements Runnable {
    public final TodayStepActivity activity;

    public TimeUpdateRunnable(TodayStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TodayStepActivity.getTimeView(activity).setText(TodayStepActivity.formatDuration(TodayStepActivity.getElapsedTime(activity)));
        // The count grows after it is shown, so a loop started at 0 shows 0, then 1000, then 2000,
        // and so on.
        TodayStepActivity.setElapsedTime(activity, TodayStepActivity.getElapsedTime(activity) + 1000);
        TodayStepActivity.getUiHandler(activity).postDelayed(this, 1000);
    }
}
