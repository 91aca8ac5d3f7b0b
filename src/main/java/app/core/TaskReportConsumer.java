/*
 * Handles the result of reporting a task. It first hands the result to the presenter's
 * TaskListener, if any, and then, on success, increments a persisted count of successful reports.
 * Failed results are only logged.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;

import org.json.JSONException;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class TaskReportConsumer<T> implements Consumer<ReportResult> {
    public TaskReportConsumer(Task task, TaskPresenter2 presenter, boolean autoReport) {
        this.task = task;
        this.listener = presenter;
        this.autoReport = autoReport;
    }

    @Override
    public final void accept(ReportResult reportResult) throws JSONException {
        EliudLog.d("TaskPresenter", "result:" + reportResult);
        TaskPresenter2.TaskListener presenterListener = TaskPresenter2.getListener(listener);
        if (presenterListener != null) {
            Task reportedTask = task;
            // With a listener set, a null result throws here, so the null check below sees null
            // only when no listener exists.
            Intrinsics.checkNotNullExpressionValue(reportResult, "rr");
            presenterListener.onTaskReported(reportedTask, reportResult);
        }
        if (reportResult == null || !reportResult.isResultOk()) {
            EliudLog.w("TaskPresenter", "Report MoneyTask Error");
        } else {
            EliudLog.d("TaskPresenter", "succeed: " + reportResult);
            // The count starts at 0 when the key is missing. Example: a stored 1 becomes 2 and
            // triggers activation, while a stored 2 becomes 3 and does not.
            int i = PackageContextInfo.getInstance().getInt("key_report_task_time", 0);
            PackageContextInfo.getInstance().putInt("key_report_task_time", i + 1);
            // the second successful report triggers activation step 9
            if (i + 1 == 2) {
                ActivateHelper.INSTANCE.reportActivation(9);
            }
        }
    }

    public final Task task;
    public final boolean autoReport;
    public final TaskPresenter2 listener;
}
