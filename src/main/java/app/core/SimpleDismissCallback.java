/*
 * A reward dialog listener that ignores coin claims, actions and double clicks. On continue, it
 * passes the held task and report to the dismiss listener.
 */
package app.core;

import app.core.AmountHolder.RewardDialogListener;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

public final class SimpleDismissCallback implements RewardDialogListener {
    public final DismissListener listener;
    public final Task task;
    public final ReportReturn report;
    public SimpleDismissCallback(DismissListener listener, Task task, ReportReturn report){
        this.listener = listener;
        this.task = task;
        this.report = report;
    }

    @Override
    public void onCoinClaimed(int amount) {

    }

    @Override
    public void onAction() {

    }

    @Override
    public void onDoubleClick() {

    }

    @Override
    public void onContinue() {
        // A null dismiss listener makes continue do nothing. The task and report are passed
        // exactly as given, even when null.
        DismissListener listener = this.listener;
        if (listener != null) {
            listener.onDismiss(this.task, this.report);
        }
    }
}
