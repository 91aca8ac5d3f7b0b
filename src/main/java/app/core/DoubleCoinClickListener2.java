/*
 * Click handler for the double-coin button in a DismissableDialog: it calls the dialog's listener,
 * if there is one, with the dialog, and then records a "task_coinget_double" stat.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class DoubleCoinClickListener2 implements View.OnClickListener {
  public final DismissableDialog owner;

  public DoubleCoinClickListener2(DismissableDialog goldRewardDialog3) {
    this.owner = goldRewardDialog3;
  }

  @Override
  public final void onClick(View view) {
    // When the dialog has no listener the callback is skipped, but the stat below is still
    // recorded.
    DismissableDialog.GoldRewardListener listener = DismissableDialog.getListener(owner);
    if (listener != null) {
      listener.onDialogShow(owner);
    }


    // With no task, event_info is recorded as null rather than skipping the stat.
    Task task = DismissableDialog.getTask(owner);
    OperationStatUtil.get().record("task_coinget_double", "30019",
        new StatObject("event_info", task != null
            ? task.getName() : null));
  }
}
