/*
 * Dismiss listener that, after a task's dialog closes, asks the fragment's ad helper to show the
 * reward dialog for this source.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.TaskFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDismissListener6 implements DismissListener {

    public final TaskFragment fragment;
    public final String source;

    public TaskDismissListener6(TaskFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
        // The helper is read at dismiss time. If it is null, no reward dialog is shown.
        AdFlowHelper adFlow = this.fragment.mAdHelper;
        if (adFlow != null) {
            // Under Kotlin's default-argument convention the mask 8 sets bit 3, so the fourth
            // argument, passed as null, is replaced by its declared default.
            AdFlowHelper.showRewardDialog$default(adFlow, this.source, task, reported, null, 8, null);
        }
    }

}
