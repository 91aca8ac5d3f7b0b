/*
 * Dismiss listener that ignores the event; Kotlin's checks still throw if task or reported is
 * null.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

/**
 * Empty dismiss listener.
 */
public final class TaskDismissListener4 implements DismissListener {
    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
    }
}
