/*
 * Stateless dialog button handler; the activity stays open, and only the stat event and the
 * dismissal happen.
 */
package app.core;

import com.lanvelia.stat.StatUtil;

/**
 * "Stay" button of MainActivity's leave dialog: records the click and closes the dialog.
 */
public final class LeavePositiveListener implements LeaveDialog.ButtonListener {

    @Override
    public void onButtonClick(LeaveDialog dialog) {
        StatUtil.get().record("appexit_backdialog_conclick");
        dialog.dismiss();
    }
}
