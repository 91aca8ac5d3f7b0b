/*
 * Finishes a double-reward report. It resets the reward dialog's UI and hands the awarded amount
 * to the handler's amount listener, if one is set.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleAwardCallback implements DoubleCoinHelper.Listener {
    public final DoubleAwardHandler handler;
    public final GoldRewardDialog2 dialog;

    public DoubleAwardCallback(DoubleAwardHandler handler, GoldRewardDialog2 goldRewardDialog2) {
        this.handler = handler;
        this.dialog = goldRewardDialog2;
    }

    @Override
    public void onFinish(Task task, ReportResult reportResult) {
        ReportReturn data;
        // A null task throws here, before the dialog is touched.
        Intrinsics.checkParameterIsNotNull(task, "doubleTask");
        this.dialog.updateRewardUi(false);
        AmountHolder.RewardDialogListener amountListener = this.handler.amountListener;
        if (amountListener != null) {
            // A missing result or missing data reports 0 instead of failing, so a present listener
            // is always called once.
            amountListener.onAmount((reportResult == null || (data = reportResult.getData()) == null) ? 0 : data.awardAmount);
        }
    }
}
