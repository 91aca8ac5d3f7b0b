/*
 * Dismiss listener that, after a task dialog closes, refreshes the money fragment's sign header
 * with the current signed-day count and the double-entrance flag.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.MoneyFragment$mTaskView$1;
import com.lanvelia.view.MainSignView;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDismissHandler implements DismissListener {

    public final MoneyFragment$mTaskView$1 owner;
    public final ReportResult result;
    public final Task task;

    public TaskDismissHandler(MoneyFragment$mTaskView$1 owner, ReportResult result, Task task) {
        this.owner = owner;
        this.result = result;
        this.task = task;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
        // When the header view is absent nothing happens; the stored result and task fields are
        // not read, only the call's arguments are null-checked.
        MainSignView signView = owner.this$0.mainHeaderView;
        if (signView != null) {
            signView.updateSign(SignInManager.getSignedDays(), owner.this$0.isShowDoubleEntrance());
        }

    }
}
