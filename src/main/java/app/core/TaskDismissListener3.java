/*
 * Dismiss callback that null-checks its arguments and then marks the home fragment's ad as not
 * ready.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeFragment;
import com.module.homelibrary.HomeFragment$mTaskView$1;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDismissListener3 implements DismissListener {

    public final HomeFragment$mTaskView$1 listener;

    public final ReportResult result;

    public final Task task;

    public TaskDismissListener3(HomeFragment$mTaskView$1 listener, ReportResult result, Task task) {
        this.listener = listener;
        this.result = result;
        this.task = task;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
        // The fragment is reached through the outer instance of the stored task-view listener, and
        // the flag is cleared whatever the reported outcome.
        HomeFragment.setAdReady(listener.this$0, false);
    }
}
