package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.TaskFragment$mTaskView$1;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDismissListener implements DismissListener {
    public final TaskFragment$mTaskView$1 taskView;

    public final ReportResult reportResult;

    public final Task task;

    public ReportDismissListener(TaskFragment$mTaskView$1 taskView, ReportResult reportResult, Task task) {
        this.taskView = taskView;
        this.reportResult = reportResult;
        this.task = task;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
        this.taskView.this$0.updateSignData();
    }
}
