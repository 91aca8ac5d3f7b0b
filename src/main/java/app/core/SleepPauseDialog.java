/*
 * Wraps an AlertDialog that cannot be cancelled. Its positive button calls onStopSleepClicked and
 * its negative button calls onGoOnSleepClicked on the current listener.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks whether to end a sleep session that is still short of the required time, or to sleep on.
 */
public final class SleepPauseDialog {
    /** The dialog's two choices. */
    public interface ActionListener {
        void onStopSleepClicked();

        void onGoOnSleepClicked();
    }

    private final AlertDialog dialog;
    /**
     * Read when a button is clicked, not when the dialog is built, so setOnPauseListener may be
     * called after construction. With null, both buttons simply close the dialog.
     */
    private ActionListener listener;

    public SleepPauseDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage("睡满3小时才能领取睡觉奖励，现在结束将不能领取")
                .setPositiveButton("结束睡觉", (d, which) -> {
                    if (listener != null) listener.onStopSleepClicked();
                })
                .setNegativeButton("继续睡觉", (d, which) -> {
                    if (listener != null) listener.onGoOnSleepClicked();
                })
                .setCancelable(false)
                .create();
    }

    public void setOnPauseListener(ActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
