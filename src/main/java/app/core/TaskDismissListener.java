/*
 * Passes a dismissed task and its report to the owner's df listener, then calls the owner's
 * callback onContinue. Either step is skipped when its target is null.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

public final class TaskDismissListener implements DismissListener {
    public final DialogActionListener owner;

    public TaskDismissListener(DialogActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        DismissListener dismissListener = owner.df;
        // The dismiss listener runs before onContinue, so it sees the task before the next step
        // begins.
        if (dismissListener != null) {
            dismissListener.onDismiss(task, reported);
        }

        TaskRewardManager.RewardDialogListener callback = owner.callback;
        if (callback != null) {
            callback.onContinue();
        }

    }
}
