/*
 * Adapts TaskPresenter2's task listener to an OnSignInListener by forwarding only sign-in day
 * counts. Task lists, report results and task details have empty bodies, so those events are
 * dropped.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.out.OnSignInListener;

import java.util.List;

public final class SignInCallbackAdapter implements TaskPresenter2.TaskListener {
  public final OnSignInListener listener;

  @Override
  public void onSignDaysGot(int days) {
    // When no OnSignInListener was supplied, the day count is dropped without error.
    OnSignInListener onSignInListener = listener;
    if (onSignInListener != null) {
      onSignInListener.onSigninDaysGot(days);
    }
  }

  public SignInCallbackAdapter(OnSignInListener onSignInListener) {
    this.listener = onSignInListener;
  }

  @Override
  public void onTasksGot(List<? extends Task> list) {
  }

  @Override
  public void onTaskReported(Task task, ReportResult reportResult) {
  }

  @Override
  public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
  }
}
