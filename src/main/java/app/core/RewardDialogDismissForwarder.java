/*
 * Reward dialog listener that reacts only to continue, passing its stored task and report to the
 * dismiss listener when one is set. Claim, double and action events do nothing.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

public final class RewardDialogDismissForwarder implements TaskRewardManager.RewardDialogListener {
    
    public final DismissListener listener;
    public final Task task;
    public final ReportReturn report;

    public RewardDialogDismissForwarder(DismissListener listener, Task task, ReportReturn report) {
        this.listener = listener;
        this.task = task;
        this.report = report;
    }

    @Override
    public void onCoinClaimed(int amount) {
    }

    @Override
    public void onDoubleClick() {
    }

    @Override
    public void onContinue() {
        DismissListener dismissListener = listener;
        if (dismissListener != null) {
            dismissListener.onDismiss(task, report);
        }
    }

    @Override
    public void onAction() {
    }
}
