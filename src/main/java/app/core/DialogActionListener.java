/*
 * Handles the two outcomes of a reward ConfirmDialog for one task. When the dialog reports
 * onShown, the optional TaskRewardManager listener gets onDoubleClick, and DoubleCoinHelper shows
 * its flow with a RewardCallback that keeps the dialog. On close, the listener gets onAction, and
 * TaskRewardManager shows the reward ad. A TaskDismissListener built on this object gives that
 * step the stored activity, task, report and DismissListener.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements ConfirmDialog.RewardDialogListener {

    public final TaskRewardManager.RewardDialogListener callback;
    public final Activity activity;
    public final AdInfo adInfo;
    public final Task task;
    public final int position;
    public final ReportReturn reportReturn;
    public final DismissListener df;

    public DialogActionListener(TaskRewardManager.RewardDialogListener rewardDialogListener, Activity activity, AdInfo adInfo, Task task, int i, ReportReturn reportReturn, DismissListener dismissListener) {
        this.callback = rewardDialogListener;
        this.activity = activity;
        this.adInfo = adInfo;
        this.task = task;
        this.position = i;
        this.reportReturn = reportReturn;
        this.df = dismissListener;
    }

    @Override
    public void onShown(ConfirmDialog goldRewardDialog) {
        Intrinsics.checkParameterIsNotNull(goldRewardDialog, "dialog");
        TaskRewardManager.RewardDialogListener rewardDialogListener = this.callback;
        if (rewardDialogListener != null) {
            rewardDialogListener.onDoubleClick();
        }
        // adInfo.j is passed as an empty string when it is null, so DoubleCoinHelper never
        // receives null for that argument.
        DoubleCoinHelper.INSTANCE.show(this.activity, this.adInfo.j == null ? "" : this.adInfo.j, this.task, this.adInfo, new RewardCallback(this, goldRewardDialog));
    }

    @Override
    public void onClose() {
        TaskRewardManager.RewardDialogListener rewardDialogListener = this.callback;
        if (rewardDialogListener != null) {
            rewardDialogListener.onAction();
        }
        TaskRewardManager taskRewardManager = TaskRewardManager.INSTANCE;
        Activity activity = this.activity;
        AdInfo adInfo = this.adInfo;
        Task task = this.task;
        ReportReturn reportReturn = this.reportReturn;

        // The static form takes the manager instance as its first argument.
        TaskRewardManager.showAdForReward(taskRewardManager, activity, adInfo, task, reportReturn, new TaskDismissListener(this));
    }
}
