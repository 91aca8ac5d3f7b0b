/*
 * Success half of the cached task-list load: it fetches the presenter's listener when the list
 * arrives and passes the list to onTasksGot unchanged. With no listener, the list is dropped.
 */
package app.core;

import com.lanvelia.data.Task;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Hands the cached task list to the presenter's listener, if any.
 */
public final class TasksConsumer implements Consumer<List<Task>> {
    public final TaskPresenter2 presenter;

    public TasksConsumer(TaskPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<Task> tasks) throws Exception {
        TaskPresenter2.TaskListener listener = TaskPresenter2.getListener(presenter);
        if (listener != null) {
            listener.onTasksGot(tasks);
        }
    }
}
