/*
 * Feeds a list of Task objects to a RecyclerView, one TaskItemView per row, with room for a header
 * row that shifts every task down by one position. setTasks swaps the list and redraws.
 * onBindViewHolder maps the adapter position back to a task, binds it, and attaches a
 * TaskItemClickListener built from the adapter, view, position and task.
 */
package app.core

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.lanvelia.data.Task
import com.lanvelia.view.TaskItemView

/**
 * 任务列表
 */
class TaskAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private val context: Context
    private var tasks: List<Task> = ArrayList()
    private var emptyHeaderView: View? = null
    var itemClickListener: OnTaskClickListener? = null
        private set

    constructor(context: Context) {
        this.context = context
    }

    fun setOnTaskClickListener(listener: OnTaskClickListener?) {
        itemClickListener = listener
    }

    /**
     * A null or empty list is ignored, so the rows shown before stay on screen.
     */
    fun setTasks(tasks: List<Task>?) {
        if (tasks != null && tasks.isNotEmpty()) {
            this.tasks = tasks
            notifyDataSetChanged()
        }
    }

    interface OnTaskClickListener {
        fun onTaskClick(view: View, pos: Int, task: Task)
    }

    class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun hasHeaderView(): Boolean {
        return emptyHeaderView != null
    }

    override fun getItemCount(): Int {
        // A header adds one row: three tasks plus a header give a count of four.
        return tasks.size + (if (hasHeaderView()) 1 else 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 有头部时位置减一
        val pos = position - (if (hasHeaderView()) 1 else 0)
        val task = tasks[pos]
        getItemViewType(position)

        holder.itemView.run {
            this as TaskItemView
            // The second argument is true only for the last task, where pos equals tasks.size - 1.
            bind(task, pos == tasks.size - 1)
            // The click listener gets the raw adapter position, header included, while the task
            // comes from the shifted pos.
            setOnClickListener(TaskItemClickListener(this@TaskAdapter, this, position, task))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return TaskViewHolder(viewGroup.run {
            TaskItemView(context)
        })
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
