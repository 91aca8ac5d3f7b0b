/*
 * Records the stat event first. It then dismisses the dialog before finishing the activity, so the
 * dialog window closes while its activity still exists.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.stat.StatUtil;

/**
 * "Leave" button of MainActivity's leave dialog: records the click, closes the dialog and
 * finishes the activity.
 */
public final class LeaveNegativeListener implements LeaveDialog.ButtonListener {
    public final Activity activity;

    public LeaveNegativeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(LeaveDialog dialog) {
        StatUtil.get().record("appexit_backdialog_leaveclick");
        dialog.dismiss();
        activity.finish();
    }
}
