/*
 * Fetches the task list the way the app does: it calls TaskPresenter.getTasks with a view that
 * only keeps what onTasksGot delivers, then pumps the main looper until something arrives.
 */
package testsupport;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;

import java.util.ArrayList;
import java.util.List;

/** The task list as the app's own TaskPresenter loads (and stores) it from the backend stand-in. */
public final class TaskList {

    private TaskList() {
    }

    /** Runs TaskPresenter.getTasks and waits for its answer; returns the tasks. */
    public static List<Task> load() {
        List<Task> got = new ArrayList<>();
        // Only onTasksGot does anything; the other view callbacks are ignored.
        new TaskPresenter(new TaskContract.View() {
            @Override
            public void setPresenter(TaskContract.Presenter presenter) {
            }

            @Override
            public void onTasksGot(List<? extends Task> tasks) {
                got.addAll(tasks);
            }

            @Override
            public void onSignDaysGot(int days) {
            }

            @Override
            public void onTaskDetailGot(TaskDetailResult result) {
            }

            @Override
            public void onTaskReported(Task task, ReportResult result) {
            }
        }).getTasks();
        // The wait stops at the first non-empty delivery. An empty task list never ends it, so
        // Wait.until throws after 10 s.
        Wait.until(() -> !got.isEmpty());
        return got;
    }
}
