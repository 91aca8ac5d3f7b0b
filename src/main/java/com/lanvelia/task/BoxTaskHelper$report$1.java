/*
 * Acts as a task view that reacts only to a task report. When a report succeeds and carries data,
 * it sends a local REFRESH broadcast, saves the open time, starts the TaskTimerManager countdown,
 * and passes the task and returned data to showRewardWithDefaults. Every other view callback is
 * empty. The presenter it is given goes into the shared holder, so the code that created this view
 * can reach it.
 */
package com.lanvelia.task;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;

import app.core.BroadcastActions;
import app.core.TaskTimerManager;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class BoxTaskHelper$report$1 implements TaskContract.View {

    public final Activity $activity;

    // Shared holder that receives the presenter once it is attached
    public final Ref.ObjectRef $mTaskPresenter;

    @Override
    public void onSignDaysGot(int days) {
    }

    @Override
    public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
    }

    @Override
    public void onTasksGot(List<? extends Task> list) {
    }

    @Override
    public void onTaskReported(Task task, ReportResult result) {
        // Both the ok flag and non-null data are required; a failed or empty report does nothing.
        if (result.isResultOk() && result.getData() != null) {
            // LocalBroadcastManager delivers only within this app's process.
            LocalBroadcastManager.getInstance($activity).sendBroadcast(new Intent(BroadcastActions.REFRESH));
            // The open time is saved before the countdown starts, so the countdown begins from the
            // new time.
            TaskTimerManager.INSTANCE.saveOpenTime();
            TaskTimerManager.INSTANCE.startCountdown();
            Activity activity2 = $activity;
            ReportReturn data = result.getData();
            TaskTimerManager.showRewardWithDefaults(TaskTimerManager.INSTANCE, activity2, task, data, null, 8, null);
        }
    }

    @Override
    public void setPresenter(TaskContract.Presenter presenter) {
        // Writing into the shared ref lets the creating code read the presenter once the
        // presenter's constructor has called this.
        $mTaskPresenter.element = presenter;
    }

    public BoxTaskHelper$report$1(Activity activity, Ref.ObjectRef taskPresenterRef) {
        $activity = activity;
        $mTaskPresenter = taskPresenterRef;
    }
}
