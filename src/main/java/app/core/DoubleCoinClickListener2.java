package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class DoubleCoinClickListener2 implements View.OnClickListener {
  public final GoldRewardDialog3 owner;

  public DoubleCoinClickListener2(GoldRewardDialog3 goldRewardDialog3) {
    this.owner = goldRewardDialog3;
  }

  @Override
  public final void onClick(View view) {
    GoldRewardDialog3.GoldRewardListener listener = GoldRewardDialog3.getListener(owner);
    if (listener != null) {
      listener.onDialogShow(owner);
    }


    // The stat is recorded whether or not a listener exists; a missing task sends a null
    // event_info.
    Task task = GoldRewardDialog3.getTask(owner);
    OperationStatUtil.get().record("task_coinget_double", "30019",
        new StatObject("event_info", task != null
            ? task.getName() : null));
  }
}
