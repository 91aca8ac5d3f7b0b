/*
 * Reward-dialog listener that responds only to onContinue: it forwards the task and report
 * captured at construction to a DismissListener when one was given. The other three callbacks do
 * nothing.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

public final class TaskReportCallback implements TaskRewardManager.RewardDialogListener {
    public final DismissListener listener;
    public final Task task;
    public final ReportReturn report;

    public TaskReportCallback(DismissListener dismissListener, Task task, ReportReturn reportReturn) {
        this.listener = dismissListener;
        this.task = task;
        this.report = reportReturn;
    }

    @Override
    public void onCoinClaimed(int coins) {
    }

    @Override
    public void onDoubleClick() {
    }

    @Override
    public void onContinue() {
        DismissListener dismissListener;
        if (listener != null && (dismissListener = listener) != null) {
            // The dismiss listener receives the task and report stored at construction, not values
            // from the dialog.
            dismissListener.onDismiss(task, report);
        }
    }

    @Override
    public void onAction() {
    }
}
