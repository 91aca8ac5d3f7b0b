/*
 * Forwards a dialog's dismissal to a DismissListener, passing the task and report captured at
 * construction. A null callback is ignored, and double-click events do nothing.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

public final class TaskDismissListener7 implements TaskRewardDialog.DialogListener {

    public final DismissListener dismissCallback;
    public final Task task;
    public final ReportReturn report;

    public TaskDismissListener7(DismissListener dismissCallback, Task task, ReportReturn report) {
        this.dismissCallback = dismissCallback;
        this.task = task;
        this.report = report;
    }

    @Override
    public void onDismiss() {
        DismissListener dismissListener = dismissCallback;
        if (dismissListener != null) {
            dismissListener.onDismiss(task, report);
        }
    }

    @Override
    public void onDoubleClick() {
    }
}
