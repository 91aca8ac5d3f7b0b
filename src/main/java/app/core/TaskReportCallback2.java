/*
 * Runs when a task report finishes from the home step click handler. It clears the home step
 * fragment's pending sign flag and stores the task on the fragment. When the report succeeded and
 * carries data, it plays the coin header animation on the clicked view with a listener that
 * receives the report result.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TaskReportCallback2 implements TaskRewardManager.TaskFinishListener {
    public final HomeStepClickListener2 fragment;
    public final View view;

    public TaskReportCallback2(HomeStepClickListener2 clickListener, View view) {
        this.fragment = clickListener;
        this.view = view;
    }

    @Override
    public void onFinish(Task task, ReportResult result) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(result, "reportResult");
        // Both fields are reset on every finish, success or failure, so the fragment stops being
        // pending even when no animation runs.
        HomeStepFragment.access$setIsSignPending$p(fragment.fragment, false);
        HomeStepFragment.access$setRandomCoinTask$p(fragment.fragment, task);
        // A result that is not OK, or is OK but has no data, ends the handling here without any
        // animation.
        if (result.isResultOk() && result.getData() != null) {
            HomeStepFragment homeStepFragment = fragment.fragment;
            View view = this.view;
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
            HomeStepFragment.access$animateCoinHeader(homeStepFragment, view, new ScoreAnimatorListener(this, result));
        }
    }
}
