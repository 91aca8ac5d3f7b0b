package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

/**
 * Ends a reward ad flow: the dismiss listener gets the task and the report return it was built
 * with.
 */
public final class ReportDoneListener implements AdFlowHelper.ActionCallback {
    public ReportDoneListener(DismissListener dismissListener, ReportReturn reportReturn) {
        this.target = dismissListener;
        this.report = reportReturn;
    }

    public final DismissListener target;
    public final ReportReturn report;

    @Override
    public void onAdDone(Task task) {
        if (target != null) {
            target.onDismiss(task, report);
        }
    }
}
