/*
 * On click, tells the GoldRewardDialog2's listener, if one is set, to show for this dialog. It
 * then records a task_coinget_double statistic with code 30019 carrying the task name.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class DoubleCoinClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    GoldRewardDialog2.DialogListener listener = GoldRewardDialog2.Companion.getListener(this.owner);
    if(listener != null) {
      listener.onShow(this.owner);
    }

    Task task = GoldRewardDialog2.Companion.getTask(this.owner);
    // A missing task still records the event, with a null event_info value.
    OperationStatUtil.get().record("task_coinget_double", "30019", new StatObject("event_info", task != null ? task.getName() : null));
  }

  public DoubleCoinClickListener(final GoldRewardDialog2 owner) {
    this.owner = owner;
  }

  public final GoldRewardDialog2 owner;

}
