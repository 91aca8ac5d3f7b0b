/*
 * Reward-dialog listener that records a statistics event when a coin is claimed or the dialog is
 * continued; the action and double-click callbacks do nothing.
 */
package app.core;

import app.core.AmountHolder.RewardDialogListener;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;

public final class DialogStatListener implements RewardDialogListener {
    public DialogStatListener() {
    }

    @Override
    public void onCoinClaimed(int coins) {
        // The coin count is ignored, so every claim records the same event name, code and empty
        // event_info.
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
