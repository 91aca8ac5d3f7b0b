/*
 * When a double-coin task finishes, adds the awarded coins to the dialog's shown reward and
 * current gold, then tells the owner's listener how many extra coins were claimed.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

public final class DoubleTaskFinishCallback implements DoubleCoinHelper.Listener {
    public final AdHolder owner;
    public final DismissableDialog view;

    public DoubleTaskFinishCallback(AdHolder rewardDialogs, DismissableDialog goldRewardDialog3) {
        this.owner = rewardDialogs;
        this.view = goldRewardDialog3;
    }

    @Override
    public void onFinish(Task doubleTask, ReportResult result) {
        // coinNum stays 0 when the result or its data is missing; with owner.rewardAmount 100 and
        // awardAmount 50, the dialog shows 150.
        int coinNum = 0;
        if (result != null) {
            ReportReturn data = result.getData();
            if (data != null) {
                coinNum = data.awardAmount;
            }
        }
        this.view.showRewardAmount(this.owner.rewardAmount + coinNum);
        this.view.setCurrentGoldValue(this.owner.goldInfo.currentAmount + coinNum);
        this.view.updateGoldProgress(false);
        AmountHolder.RewardDialogListener amountListener = this.owner.listener;
        if (amountListener != null) {
            amountListener.onCoinClaimed(coinNum);
        }
    }
}
