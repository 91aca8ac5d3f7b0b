/*
 * When a reward dialog closes, passes the reported award amount to the owner's MoneySdk report
 * listener, if one is set; the dismiss arguments are ignored.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.out.MoneySdk;

public final class RewardDismissListener implements DismissListener {
    public final ReportCallback owner;
    public final ReportResult result;

    public RewardDismissListener(ReportCallback reportCallback, ReportResult reportResult) {
        this.owner = reportCallback;
        this.result = reportResult;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reportReturn) {
        MoneySdk.OnRePortListener onRePortListener = this.owner.listener;
        if (onRePortListener != null) {
            ReportReturn result2 = this.result.getData();
            // If a listener is set but the report result carries no data, this throws
            // NullPointerException.
            if (result2 != null) {
                onRePortListener.onSuccess(result2.awardAmount);
            } else {
                throw new NullPointerException();
            }
        }
    }
}
