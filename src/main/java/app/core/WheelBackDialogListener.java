/*
 * Button handler for the wheel screen's leave dialog that records a click statistic and then
 * dismisses the dialog.
 */
package app.core;

import com.lanvelia.stat.StatUtil;

public final class WheelBackDialogListener implements LeaveDialog.ButtonListener {
    public WheelBackDialogListener() {
    }

    @Override
    public void onButtonClick(LeaveDialog backDialog) {
        StatUtil.get().record("wheel_backdialog_conclick");
        backDialog.dismiss();
    }
}
