/*
 * When a task dialog is dismissed, passes the task and its report result to the fragment's
 * AdFlowHelper, which shows a reward dialog for the stored ad position.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.PersonalFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDismissListener2 implements DismissListener {
    public final String adPosition;
    public final PersonalFragment fragment;

    public TaskDismissListener2(PersonalFragment fragment, String adPosition) {
        this.fragment = fragment;
        this.adPosition = adPosition;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(reported, "reported");

        // mAdHelper is read when the dialog is dismissed, not at construction, and if it is still
        // null no dialog is shown.
        AdFlowHelper adFlowHelper = fragment.mAdHelper;
        if (adFlowHelper != null) {
            AdFlowHelper.showRewardDialog$default(adFlowHelper, adPosition, task, reported, null, 8, null);
        }
    }
}
