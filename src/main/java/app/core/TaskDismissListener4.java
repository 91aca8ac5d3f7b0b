package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

/**
 * Empty dismiss listener.
 */
public final class TaskDismissListener4 implements DismissListener {
    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.b(task, "task");
        Intrinsics.b(reported, "reported");
    }
}
