/*
 * Dismiss listener that rejects a null task or report, then forwards both, with its fragment and a
 * new TaskDismissListener4, to HomeFragment.callShowDialog.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDismissListener5 implements DismissListener {
    public final HomeFragment  fragment;

    @Override
    public void onDismiss(final Task task, final ReportReturn reported) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
        HomeFragment.callShowDialog(fragment,  task,  reported,  new TaskDismissListener4());
    }

    public TaskDismissListener5(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
