/*
 * Only two of the four dialog callbacks act: each records one operation stat tagged with the box
 * event. onAction and onDoubleClick are empty.
 */
package app.core;

import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

/**
 * Reward dialog callback of the opened treasure box: records the double and close clicks.
 */
public final class OpenBoxDialogCallback implements AmountHolder.RewardDialogListener {
    @Override
    public void onAction() {
    }

    @Override
    public void onCoinClaimed(int amount) {
        // The claimed amount is not sent; the stat carries only the fixed event name, id and tag.
        OperationStatUtil.get().record("task_coinget_double", "30019", new StatObject("event_info", "开宝箱"));
    }

    @Override
    public void onContinue() {
        OperationStatUtil.get().record("task_coinget_dialogclose", "30020", new StatObject("event_info", "开宝箱"));
    }

    @Override
    public void onDoubleClick() {
    }
}
