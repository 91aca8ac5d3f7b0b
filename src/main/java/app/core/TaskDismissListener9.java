/*
 * Dismiss listener that keeps the owner, result and task it was created with but uses only owner.
 * onDismiss checks that both arguments are non-null and then clears the task-loading flag of
 * owner.fragment.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;
import com.module.homelibrary.HomeStepFragment$mTaskView$1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDismissListener9 implements DismissListener {
  public final HomeStepFragment$mTaskView$1 owner;
  public final ReportResult result;
  public final Task task;

  public TaskDismissListener9(HomeStepFragment$mTaskView$1 homeStepFragment$mTaskView$1, ReportResult reportResult, Task task2) {
    this.owner = homeStepFragment$mTaskView$1;
    this.result = reportResult;
    this.task = task2;
  }

  @Override
  public void onDismiss(Task task2, ReportReturn reportReturn) {
    // A null argument throws here, before the flag is cleared, so the fragment stays marked as
    // loading.
    Intrinsics.checkParameterIsNotNull(task2, "task");
    Intrinsics.checkParameterIsNotNull(reportReturn, "reported");
    // Dismissal only clears the task-loading flag on the fragment reached through owner.fragment.
    HomeStepFragment.access$setIsTaskLoading$p(owner.fragment, false);
  }
}
