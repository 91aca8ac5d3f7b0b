/*
 * RxJava error consumer for a task report. It logs the throwable and then tells the presenter's
 * listener that the task was reported, using a new empty ReportResult, so the listener follows its
 * failure path instead of waiting.
 */
package app.core;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;

import org.json.JSONException;
import io.reactivex.functions.Consumer;

public final class TaskErrorConsumer2<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws JSONException {
        EliudLog.e("TaskPresenter", throwable);
        // The listener is read from the presenter at error time and can be null, in which case
        // only the log happens.
        final TaskPresenter2.TaskListener taskListener = TaskPresenter2.getListener(presenter);
        if (taskListener != null) {
            // The empty ReportResult stands for a report that did not succeed, and the same task
            // object is passed back.
            taskListener.onTaskReported(task, new ReportResult());
        }
    }

    public TaskErrorConsumer2(Task task, TaskPresenter2 taskPresenter, boolean printCoin) {
        this.task = task;
        this.presenter = taskPresenter;
        this.flag = printCoin;
    }

    public final Task task;
    public final TaskPresenter2 presenter;
    public final boolean flag;
}
