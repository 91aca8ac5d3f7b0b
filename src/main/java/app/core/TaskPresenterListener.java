/*
 * Bridges TaskPresenter2's callbacks to the TaskPresenter's view. Each of the four callbacks reads
 * presenter.view when its result arrives and forwards the same arguments unchanged. A result that
 * comes while the view is null is dropped.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;

import java.util.List;

/**
 * Hands TaskPresenter2's results to the view of the presenter it holds; a null view drops them.
 */
public final class TaskPresenterListener implements TaskPresenter2.TaskListener {
    public final TaskPresenter presenter;

    public TaskPresenterListener(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSignDaysGot(int days) {
        // The view is read on each call, so the view current at delivery time is the one that gets
        // the result.
        TaskContract.View view = presenter.view;
        if (view != null) {
            view.onSignDaysGot(days);
        }
    }

    @Override
    public void onTaskDetailGot(TaskDetailResult result) {
        TaskContract.View view = presenter.view;
        if (view != null) {
            view.onTaskDetailGot(result);
        }
    }

    @Override
    public void onTaskReported(Task task, ReportResult result) {
        TaskContract.View view = presenter.view;
        if (view != null) {
            view.onTaskReported(task, result);
        }
    }

    @Override
    public void onTasksGot(List<? extends Task> list) {
        TaskContract.View view = presenter.view;
        if (view != null) {
            view.onTasksGot(list);
        }
    }
}
