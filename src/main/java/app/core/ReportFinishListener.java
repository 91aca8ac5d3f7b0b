/*
 * Handles a finished task report and always records the task as the random coin task first. On an
 * OK result with data, it sets the report's current amount to balance plus award and builds ad
 * position info. It then asks TaskRewardManager to show an ad-backed reward with dismiss and
 * report callbacks, and stores the current time. Any other result is forwarded to the wrapped
 * listener when one is set.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ReportFinishListener implements TaskRewardManager.TaskFinishListener {
    
    public final Activity activity;
    public final TaskRewardManager.TaskFinishListener listener;

    public ReportFinishListener(Activity activity, TaskRewardManager.TaskFinishListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onFinish(Task task, ReportResult result) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(result, "reportResult");

        TaskRewardManager.setRandomCoinTask(TaskRewardManager.INSTANCE, task);

        // getData() is called again below, and each later null check throws if a call returns
        // null.
        if (result.isResultOk() && result.getData() != null) {
            AdInfo adInfo = new AdInfo();
            String yuanshengPositionId = AdPositionIds.INSTANCE.getPositionId(AdSlot.YUANSHENG);
            String fanbeiJilishipinPositionId = AdPositionIds.INSTANCE.getPositionId(AdSlot.FANBEIJILISHIPIN);
            String qitaJilishipinPositionId = AdPositionIds.INSTANCE.getPositionId(AdSlot.QITA_JILISHIPIN);
            
            adInfo.k = yuanshengPositionId;
            adInfo.j = fanbeiJilishipinPositionId;
            adInfo.h = qitaJilishipinPositionId;

            ReportReturn reportReturn = result.getData();
            if (reportReturn == null) {
                Intrinsics.throwNpe();
            }
            
            int currentBalance = GoldBalance.INSTANCE.getBalance();
            ReportReturn awardData = result.getData();
            if (awardData == null) {
                Intrinsics.throwNpe();
            }
            int awardAmount = awardData.awardAmount;
            // For example, a balance of 500 and an award of 30 give a currentAmount of 530, stored
            // on the object returned by getData.
            reportReturn.currentAmount = currentBalance + awardAmount;

            Activity currentActivity = activity;
            ReportReturn reportData = result.getData();
            if (reportData == null) {
                Intrinsics.throwNpe();
            }

            // ReportDismissListener2 and TaskReportCallback3 are given this listener and the
            // result, so the wrapped listener stays reachable from them.
            TaskRewardManager.showAdForRewardWithCallback(
                TaskRewardManager.INSTANCE,
                currentActivity,
                task,
                adInfo,
                reportData,
                new ReportDismissListener2(this, result),
                new TaskReportCallback3(this, task, result)
            );

            // The time is stamped only on the success path, after the reward flow has been
            // started.
            PackageContextInfo.getInstance().putLong("key_random_task_last_get_all_time", System.currentTimeMillis());
        } else {
            // When no listener is set, a failed or empty result ends here with no further action.
            TaskRewardManager.TaskFinishListener taskFinishListener = listener;
            if (taskFinishListener != null) {
                taskFinishListener.onFinish(task, result);
            }
        }
    }
}
