/*
 * Dismiss callback for a home step fragment: once both arguments pass the null checks, it asks the
 * fragment's reward dialog helper, when there is one, to show the reward dialog. The dialog gets
 * the stored step name, the task and the reported result, with the fourth argument left to its
 * default.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StepDismissListener implements DismissListener {
    public final HomeStepFragment fragment;

    public final String stepName;

    public StepDismissListener(HomeStepFragment fragment, String stepName) {
        this.fragment = fragment;
        this.stepName = stepName;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reported, "reported");
        AdFlowHelper rewardDialogHelper = HomeStepFragment.access$getRewardDialogHelper$p(this.fragment);
        if (rewardDialogHelper != null) {
            AdFlowHelper.showRewardDialog$default(rewardDialogHelper, this.stepName, task, reported, null, 8, null);
        }
    }
}
