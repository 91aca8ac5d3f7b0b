/*
 * Dismiss listener for the home step fragment's task view. When called, it refreshes the
 * fragment's signed-day display with SignInManager's count.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;
import com.module.homelibrary.HomeStepFragment$mTaskView$1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 弹窗关闭后的监听
 */
public final class TaskViewDismissListener implements DismissListener {

    public final HomeStepFragment$mTaskView$1 taskView;
    public final ReportResult reportResult;
    public final Task task;

    public TaskViewDismissListener(HomeStepFragment$mTaskView$1 taskView, ReportResult reportResult, Task task) {
        this.taskView = taskView;
        this.reportResult = reportResult;
        this.task = task;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        // Null arguments throw here before any refresh happens.
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(reported, "reported");
        // The signed-day count is read at dismiss time, not at construction.
        HomeStepFragment.access$showSignDays(taskView.fragment, SignInManager.getSignedDays());
    }
}
