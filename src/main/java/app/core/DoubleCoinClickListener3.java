/*
 * Handles a click on a reward view: it passes the RewardView to its sign-gold listener's
 * onAttached, then records a "task_coinget_double" stat with the task's name. The stat is recorded
 * even when no listener is set, with a null name when the view has no task.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class DoubleCoinClickListener3 implements View.OnClickListener {
    public DoubleCoinClickListener3(RewardView rewardView) {
        this.dialog = rewardView;
    }

    @Override
    public final void onClick(View view) {
        RewardView.OnSignGoldRewardListener listener = dialog.getListener();
        if (listener != null) {
            listener.onAttached(dialog);
        }
        Task data = dialog.getTask();
        OperationStatUtil.get().record("task_coinget_double", "30019",
                new StatObject("event_info", data != null ? data.getName() : null));
    }

    public final RewardView dialog;
}
