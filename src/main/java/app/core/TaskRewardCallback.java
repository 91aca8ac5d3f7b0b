/*
 * Updates the reward view once a doubling request finishes, then tells the dialog's listener how
 * much was added.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

/**
 * 简单说明：TaskRewardCallback 接收翻倍结果并更新奖励弹窗。
 */
public final class TaskRewardCallback implements DoubleCoinHelper.Listener {

    public final DoubleClickDialogListener config;

    public final RewardView rewardView;

    public TaskRewardCallback(DoubleClickDialogListener config, RewardView rewardView) {
        this.config = config;
        this.rewardView = rewardView;
    }

    @Override
    public void onFinish(Task doubleTask, ReportResult result) {
        // A null result or missing data counts as zero extra: with rewardIndex 50 and an award of
        // 50 the view shows 100, and with a null result it shows 50.
        int doubleAmount = result != null && result.getData() != null ? result.getData().awardAmount : 0;
        rewardView.setRewardAmount(config.rewardIndex + doubleAmount);
        rewardView.setCurrentGold(config.reportReturn.currentAmount + doubleAmount);
        rewardView.updateRewardView(false);
        if (config.listener != null) {
            config.listener.onCoinClaimed(doubleAmount);
        }
    }

}
