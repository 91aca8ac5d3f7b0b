/*
 * Dismiss listener that refreshes the sign data of the TaskFragment captured at construction once
 * a dialog reports dismissal.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.TaskFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDismissListener implements DismissListener {
    public final TaskFragment fragment;

    public final ReportResult reportResult;

    public final Task task;

    public ReportDismissListener(TaskFragment fragment, ReportResult reportResult, Task task) {
        this.fragment = fragment;
        this.reportResult = reportResult;
        this.task = task;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        // Both arguments must be non-null: Intrinsics throws on null before the fragment is
        // touched, so updateSignData does not run.
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
        this.fragment.updateSignData();
    }
}
