/*
 * Click handler on the reward dialog that notifies the dialog's listener and then records a
 * statistics event.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class TaskDoubleClickListener implements View.OnClickListener {

    public final InviteGoldRewardDialog presenter;

    @Override
    public final void onClick(View it) {
        // The listener is optional; the statistics event below is recorded whether or not a
        // listener is set.
        InviteGoldRewardDialog.InviteGoldRewardListener listener = InviteGoldRewardDialog.getListener(
                presenter);
        if (listener != null) {
            listener.onShow(presenter);
        }

        Task task = InviteGoldRewardDialog.getTask(presenter);
        // The task's name goes into event_info, or null when the dialog has no task.
        OperationStatUtil.get().record("task_coinget_double", "30019",
                new StatObject("event_info", task != null ? task.getName() : null));
    }

    public TaskDoubleClickListener(InviteGoldRewardDialog presenter) {
        this.presenter = presenter;
    }
}
