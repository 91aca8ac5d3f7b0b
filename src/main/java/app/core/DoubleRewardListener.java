/*
 * Callback for a doubled-reward task. It updates the invite reward dialog with the extra coins and
 * then notifies the reward listener.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleRewardListener implements DoubleCoinHelper.Listener {
    public final InviteGoldRewardDialog rewardView;
    public final AdConfirmDialogListener owner;

    public DoubleRewardListener(AdConfirmDialogListener adConfirmDialogListener, InviteGoldRewardDialog inviteGoldRewardDialog) {
        this.owner = adConfirmDialogListener;
        this.rewardView = inviteGoldRewardDialog;
    }

    @Override
    public void onFinish(Task doubleTask, ReportResult report) {
        Intrinsics.checkParameterIsNotNull(doubleTask, "doubleTask");
        ReportReturn data;
        // Stays 0 when the report or its data is null, so the dialog still refreshes with
        // unchanged totals.
        int rewardAmount = 0;
        if (!(report == null || (data = report.getData()) == null)) {
            rewardAmount = data.awardAmount;
        }
        // Both totals add the extra award, e.g. index 100 and award 100 show 200, and a current
        // amount of 5000 becomes 5100. The double option is then turned off.
        this.rewardView.showRewardAmount(this.owner.index + rewardAmount);
        this.rewardView.updateGold(this.owner.report.currentAmount + rewardAmount);
        this.rewardView.updateDoubleReward(false);
        TaskRewardManager.RewardDialogListener listener = this.owner.callback;
        // The listener receives only the extra award, not the new total.
        if (listener != null) {
            listener.onCoinClaimed(rewardAmount);
        }
    }
}
