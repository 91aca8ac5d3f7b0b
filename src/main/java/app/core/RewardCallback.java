/*
 * Runs when a double-coin task finishes. It shows the new total in the reward dialog and reports
 * the extra coins to the owner's callback. The award is read from the report's data, and counts as
 * 0 when the result or its data is null.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

public final class RewardCallback implements DoubleCoinHelper.Listener {
    @Override
    public void onFinish(Task task, ReportResult reportResult) {
        Intrinsics.checkParameterIsNotNull(task, "doubleTask");
        int claimedAmount = 0;
        ReportReturn data;
        int awardAmount;
        if (reportResult != null && (data = reportResult.getData()) != null) {
            awardAmount = data.awardAmount;
        } else {
            awardAmount = 0;
        }
        ConfirmDialog goldRewardDialog = rewardView;
        // The shown total is the owner's base amount plus the award. For example, a base of 100
        // and an award of 50 show 150, and a missing result shows 100.
        goldRewardDialog.setRewardText(owner.position + awardAmount);
        // Called with false right after the text is set, so the dialog's reward views are redrawn
        // with the new amount.
        goldRewardDialog.updateRewardViews(false);
        // The callback is optional and gets only the award, 50 in the example above, not the
        // total.
        TaskRewardManager.RewardDialogListener listener = owner.callback;
        if (listener != null) {
            if (reportResult != null) {
                ReportReturn resultData = reportResult.getData();
                if (resultData != null) {
                    claimedAmount = resultData.awardAmount;
                }
            }
            listener.onCoinClaimed(claimedAmount);
        }
    }

    public RewardCallback(DialogActionListener dialogActionListener, ConfirmDialog goldRewardDialog) {
        owner = dialogActionListener;
        rewardView = goldRewardDialog;
    }

    public final DialogActionListener owner;
    public final ConfirmDialog rewardView;
}
