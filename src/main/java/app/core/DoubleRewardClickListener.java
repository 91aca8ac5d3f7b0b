/*
 * Handles the double-reward click on a ConfirmDialog. It first notifies the dialog's listener
 * through onShown, then records a task_coinget_double statistic.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class DoubleRewardClickListener implements View.OnClickListener {
    public final ConfirmDialog owner;
    public DoubleRewardClickListener(ConfirmDialog token1) {
        this.owner = token1;
    }

    @Override
    public final void onClick(View token) {
        ConfirmDialog.RewardDialogListener listener = this.owner.getListener();
        if (listener != null) {
            listener.onShown(this.owner);
        }
        OperationStatUtil instance = OperationStatUtil.get();
        String str = "30019";
        Task task = this.owner.getTask();
        // The event info holds the task name, or null when the dialog has no task. The stat is
        // recorded even when no listener is set.
        instance.record(
                "task_coinget_double",
                str,
                new StatObject("event_info", task != null ? task.getName() : null)
        );
    }
}
