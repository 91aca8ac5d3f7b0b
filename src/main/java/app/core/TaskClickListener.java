/*
 * Per-row click handler for MissionAdapter. It captures the item view, its position and its Task
 * when built, and forwards them to the adapter's item click listener on tap. The listener is
 * looked up at click time, and a tap with none set is ignored.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.task.MissionAdapter;
import com.lanvelia.view.TaskItemView;

public final class TaskClickListener implements View.OnClickListener {
    public final MissionAdapter adapter;
    public final TaskItemView itemView;
    public final int position;
    public final Task task;

    @Override
    public final void onClick(View view) {
        MissionAdapter.OnItemClickListener itemClickListener = adapter.getItemClickListener();
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemView, position, task);
        }

    }

    public TaskClickListener(MissionAdapter adapter, TaskItemView itemView, int position, Task task) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
        this.task = task;
    }
}
