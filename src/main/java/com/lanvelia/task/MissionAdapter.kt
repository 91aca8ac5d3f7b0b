/*
 * Shows a task list in a RecyclerView: an optional header view first, then the grouped task list.
 * updateTasks passes raw tasks through groupTasks, which wraps them in a title entry and a footer
 * entry and sorts the rest into done, undone, ad and limited runs. getItemViewType maps each entry
 * to a view type: -1 for the header, 1 for the title, 2 for the footer and 0 for a task.
 * onCreateViewHolder and onBindViewHolder switch on that type. Adapter positions are one ahead of
 * list indexes while a header is set, so every lookup shifts by one.
 */
package com.lanvelia.task

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.walk.moneycome.bodyhealth.R
import com.lanvelia.data.AdTask
import com.lanvelia.data.Task
import com.lanvelia.view.TaskItemView

import app.core.PackageContextInfo
import app.core.TaskStore
import app.core.WxJumpCounter

class MissionAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerView: View? = null
    var itemClickListener: OnItemClickListener? = null
        set(value) {
            field = value
        }

    /**
     * Always holds the output of groupTasks, so index 0 is the title entry and the last index is
     * the footer entry.
     */
    private var tasks: List<Task> = mutableListOf()

    fun updateTasks(newTasks: List<Task>?) {
        // A null or empty list leaves the current list and views unchanged instead of clearing
        // them.
        if (!newTasks.isNullOrEmpty()) {
            tasks = groupTasks(newTasks)
            notifyDataSetChanged()
        }
    }

    /**
     * 判断是否有头部
     */
    fun hasHeader(): Boolean {
        return headerView != null
    }

    override fun getItemCount(): Int {
        return tasks.size + if (hasHeader()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With no header, the adapter position is the list index, so no shift is needed.
        if (headerView == null) {
            return if (tasks[position] is TitleTask) {
                1
            } else if (tasks[position] is FOOtTask) {
                2
            } else {
                0
            }
        }
        // Position 0 is only the header when one is set; -1 is the type onCreateViewHolder turns
        // into a HeaderViewHolder.
        if (position == 0) {
            return -1
        }
        //如果有头部的，position 自减
        val realPos = if (hasHeader()) position - 1 else position
        return if (tasks[realPos] is TitleTask) {
            1
        } else if (tasks[realPos] is FOOtTask) {
            2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A header row has no task behind it, so it returns before the list lookup.
        if (position == 0 && holder is HeaderViewHolder) {
            return
        }
        //如果有头部的，position 自减
        val realPos = if (hasHeader()) position - 1 else position
        val task = tasks[realPos]
        if (getItemViewType(position) == 1 && holder is TitleViewHolder && task is TitleTask) {
            val tv = holder.itemView.findViewById<TextView>(R.id.title_view)!!
            tv.text = task.title2
        } else if (getItemViewType(position) == 0 && holder is ItemViewHolder) {
            val taskItemView = holder.itemView as TaskItemView
            taskItemView.setOnClickListener { itemClickListener?.onItemClick(taskItemView, position, task) }
            // itemCount - 2 is the last task row, just above the footer. For example, with a
            // header and the grouped list [title, a, b, c, footer], itemCount is 6, so position 4
            // (task c) is bound with true.
            if (position == itemCount - 2) {
                taskItemView.bind(task, true)
            } else {
                taskItemView.bind(task, false)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            // The -1 type is only produced while headerView is non-null.
            return HeaderViewHolder(headerView!!)
        }
        if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.money_sdk_item_title, viewGroup, false)
            return TitleViewHolder(view)
        }
        if (viewType == 2) {
            val view = LayoutInflater.from(context).inflate(R.layout.money_sdk_item_foot, viewGroup, false)
            return FooterViewHolder(view)
        }
        val view = TaskItemView(context)
        return ItemViewHolder(view)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * The output order is title, done, undone, ad tasks, limited tasks, footer. Ad tasks skip the
     * done and limit checks. A limited task is never placed among the done tasks, even if it is
     * done.
     */
    fun groupTasks(list: List<Task>): List<Task> {
        val groupList: MutableList<Task> = mutableListOf()
        groupList.add(TitleTask("今日任务"))
        val adList: MutableList<Task> = mutableListOf()
        val normalTasks: MutableList<Task> = mutableListOf()
        list.forEach {
            if (it is AdTask) {
                adList.add(it)
            } else {
                normalTasks.add(it)
            }
        }

        val doneTasks: MutableList<Task> = mutableListOf()
        val undoneTasks: MutableList<Task> = mutableListOf()
        val limitTasks: MutableList<Task> = mutableListOf()
        normalTasks.forEach {
            if (isTaskLimited(it)) {
                limitTasks.add(it)
            } else {
                if (TaskStore.instance.isTaskDone(it)) {
                    doneTasks.add(it)
                } else {
                    undoneTasks.add(it)
                }
            }
        }

        //add completed tasks
        doneTasks.forEach {
            groupList.add(it)
        }
        //add undone tasks
        undoneTasks.forEach {
            groupList.add(it)
        }
        //add ad tasks
        adList.forEach {
            groupList.add(it)
        }
        //add limit tasks
        limitTasks.forEach {
            groupList.add(it)
        }
        groupList.add(FOOtTask("今日任务"))

        return groupList

    }

    fun setHeaderView(view: View?) {
        headerView = view
        notifyDataSetChanged()
    }

    /**
     * A task counts as limited if its own number limit is hit, or if a stored counter for its code
     * reaches a threshold: at least 1 share for importVideo, 3 ad watches for seeThreeTimesAd, or
     * 4 jumps for wxAppJump. Any other code only uses the number limit.
     */
    fun isTaskLimited(task: Task): Boolean {
        val numLimited = task.isNumLimited()
        var limitedTaskCode = false
        when (task.getCode()) {
            "importVideo" -> {
                limitedTaskCode = PackageContextInfo.getInstance().getInt("key_share_time", 0) >= 1
            }
            "seeThreeTimesAd" -> {
                limitedTaskCode = PackageContextInfo.getInstance().getInt("key_watch_three_time_ad", 0) >= 3
            }
            "wxAppJump" -> limitedTaskCode = WxJumpCounter.INSTANCE.getJumpCount() >= 4
        }
        return numLimited || limitedTaskCode
    }

    fun notifyTaskChanged(task: Task?) {
        if (task != null) {
            val index = tasks.indexOf(task)
            // Index 0 is the title entry and -1 means not found, so only entries after the title
            // are refreshed. A header shifts the adapter position up by one.
            if (index > 0) {
                val realPos = if (hasHeader()) index + 1 else index
                this.notifyItemChanged(realPos)
            }
        }
    }

    /**
     * Marker entry that groupTasks puts first; onBindViewHolder shows its title in
     * R.id.title_view.
     */
    class TitleTask(private val title: String) : Task() {
        val title2: String
            get() = title
    }

    class FOOtTask(private val title: String) : Task() {
    }

    class CardTask : Task()

    class BannerTask : Task()

    /**
     * Receives the clicked TaskItemView, its adapter position (which includes the header) and the
     * bound task.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, task: Task)
    }

}
