/*
 * Records reward-dialog statistics: claiming coins and continuing each log a named event with a
 * numeric code and an empty event_info value, while onAction and onDoubleClick do nothing.
 */
package app.core;

import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class CoinDialogStat implements AmountHolder.RewardDialogListener {
    @Override
    public void onCoinClaimed(int amount) {
        OperationStatUtil.get().record("task_coinget_double", "30019", new StatObject("event_info", ""));
    }

    @Override
    public void onContinue() {
        OperationStatUtil.get().record("task_coinget_dialogclose", "30020", new StatObject("event_info", ""));
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onDoubleClick() {
    }
}
