/*
 * Handles the two buttons of the sleep pause dialog; both dismiss the dialog and record a stat
 * event, and only the stop button also completes the activity's session.
 */
package app.core;

import com.lanvelia.stat.StatUtil;
import com.elrivel.earn.SleepEarnActivity;

public final class SleepPauseListener implements SleepPauseDialog.ActionListener {
    public final SleepEarnActivity activity;
    public final SleepPauseDialog dialog;

    public SleepPauseListener(SleepEarnActivity activity, SleepPauseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStopSleepClicked() {
        // The dialog is dismissed before the session is completed, and the stat event is recorded
        // last.
        dialog.dismiss();
        activity.completeSession();
        StatUtil.get().record("sleep_pause_stopsleep");
    }

    @Override
    public void onGoOnSleepClicked() {
        dialog.dismiss();
        StatUtil.get().record("sleep_pause_goonsleep");
    }
}
