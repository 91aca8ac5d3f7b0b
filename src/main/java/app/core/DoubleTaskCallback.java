/*
 * Finishes a doubled reward. The extra award from the report result is added onto the owning
 * RewardReportTask's existing ReportReturn. That object is then passed to the task's callback, and
 * loading is turned off.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleTaskCallback implements DoubleCoinHelper.Listener {
    public DoubleTaskCallback(RewardReportTask reportTask) {
        this.reportTask = reportTask;
    }

    @Override
    public void onFinish(Task task, ReportResult reportResult) {
        Intrinsics.checkParameterIsNotNull(task, "doubleTask");
        ReportReturn data = null;
        // A missing result or missing data adds 0, so the original reward is still reported.
        int awardAmount = (reportResult == null || (data = reportResult.getData()) == null) ? 0 : data.awardAmount;
        RewardReportTask owner = this.reportTask;
        ReportReturn reportReturn = owner.reportReturn;
        // The owner's ReportReturn is changed in place, so anything holding that object sees the
        // summed amount.
        reportReturn.awardAmount += awardAmount;
        owner.callback.onReward(reportReturn);
        this.reportTask.callback.setLoading(false);
    }

    public final RewardReportTask reportTask;
}
