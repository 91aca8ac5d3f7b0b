/*
 * Handles the end of a home-page coin task for a clicked view. It always clears the fragment's
 * ad-loaded flag and stores the task as the current coin task. The view then flies into the header
 * only when the report succeeded and carries data, and ReportAnimListener holds that result for
 * when the animation ends.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTaskCallback implements TaskRewardManager.TaskFinishListener {
    @Override
    public void onFinish(Task task, ReportResult reportResult) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reportResult, "reportResult");
        HomeFragment.setAdLoaded(presenter.fragment, false);
        HomeFragment.setCoinTask(presenter.fragment, task);
        // When the report failed or has no data, the fragment's state is still updated above but
        // no animation runs.
        if (reportResult.isResultOk() && reportResult.getData() != null) {
            HomeFragment popupView = presenter.fragment;
            View view = this.view;
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            HomeFragment.callAnimateViewToHeader(
                popupView, view, new ReportAnimListener(this, reportResult));
        }
    }

    public HomeTaskCallback(HomeStarClickListener homeStarClickListener, View view) {
        presenter = homeStarClickListener;
        this.view = view;
    }

    public final HomeStarClickListener presenter;
    public final View view;
}
