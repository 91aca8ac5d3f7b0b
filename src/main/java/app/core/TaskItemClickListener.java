/*
 * Click listener bound to one task row. It forwards the click, with the row's view, position and
 * task as they were when the listener was created, to the adapter's task click listener.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.view.TaskItemView;

public final class TaskItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The listener is read from the adapter at click time, so one set after binding still
        // receives clicks; if none is set, the click is ignored.
        TaskAdapter.OnTaskClickListener listener = owner.getItemClickListener();
        if (listener == null) {
            return;
        }
        listener.onTaskClick(itemView, position, task);

    }

    public TaskItemClickListener(TaskAdapter taskAdapter, TaskItemView taskItemView, int position, Task task) {
        this.owner = taskAdapter;
        this.itemView = taskItemView;
        this.position = position;
        this.task = task;

    }

    public final TaskAdapter owner;

    public final TaskItemView itemView;

    public final int position;

    public final Task task;
}
