package app.core;

import com.lanvelia.stat.StatUtil;

public final class WheelBackDialogListener implements BackDialog.DialogListener {
    public WheelBackDialogListener() {
    }

    @Override
    public void onButtonClick(BackDialog backDialog) {
        StatUtil.get().record("wheel_backdialog_conclick");
        backDialog.dismiss();
    }
}
