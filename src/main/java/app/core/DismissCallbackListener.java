/*
 * Dialog dismiss hook that holds a task, its report and a DismissListener, and passes the task and
 * report on when the dialog closes, however it was closed.
 */
package app.core;

import android.content.DialogInterface;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

/**
 * When the native interstitial closes, continues the task's flow through its dismiss listener.
 */
public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final DismissListener listener;
    public final Task task;
    public final ReportReturn report;

    public DismissCallbackListener(DismissListener listener, Task task, ReportReturn report) {
        this.listener = listener;
        this.task = task;
        this.report = report;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // With no listener the dismissal ends here and the task's flow goes no further.
        if (listener != null) {
            listener.onDismiss(task, report);
        }
    }
}
