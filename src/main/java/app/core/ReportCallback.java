/*
 * Handles the result of reporting a finished task. A successful result that carries data shows a
 * reward ad through TaskRewardManager. When SignInManager finds no AdInfo, an empty AdInfo is used
 * instead, and a RewardDismissListener built from this callback and the result handles dismissal.
 * A failed result, or one without data, goes to the optional listener's onFail with the result's
 * code and message.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.out.MoneySdk;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ReportCallback implements TaskRewardManager.TaskFinishListener {
    public final Activity activity;
    public final MoneySdk.OnRePortListener listener;

    public ReportCallback(Activity activity, MoneySdk.OnRePortListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onFinish(Task task, ReportResult reportResult) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reportResult, "reportResult");
        // The task is stored as the read task before branching, so it is set whether the report
        // succeeded or failed.
        TaskRewardManager.setReadTask(TaskRewardManager.INSTANCE, task);
        if (reportResult.isResultOk() && reportResult.getData() != null) {
            AdInfo foundInfo = SignInManager.INSTANCE.findAdInfo(this.activity, task);
            AdInfo adInfo = foundInfo == null ? new AdInfo() : foundInfo;

            TaskRewardManager manager = TaskRewardManager.INSTANCE;
            Activity currentActivity = this.activity;
            ReportReturn data = reportResult.getData();
            if (data != null) {
                RewardDismissListener dismissListener = new RewardDismissListener(this, reportResult);
                // The reward dialog listener is null here, so only the dismiss listener hears
                // back.
                manager.showAdForReward(currentActivity, task, adInfo, data, dismissListener, (TaskRewardManager.RewardDialogListener)null);
                return;
            }

            Intrinsics.throwNpe();
            throw null;
        } else {
            // With no listener, a failed report is silently ignored.
            MoneySdk.OnRePortListener reportListener = this.listener;
            if (reportListener != null) {
                reportListener.onFail(reportResult.getCode(), reportResult.getMsg());
            }
        }
    }
}
