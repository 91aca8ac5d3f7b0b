/*
 * Passes each TaskContract.Presenter call to a TaskPresenter2 helper, which reports back through a
 * TaskPresenterListener bound to this presenter. Results reach the view through that listener and
 * are not returned, except for getTaskCache. The constructor registers with the view before it
 * creates the helper. Any call the view makes from inside setPresenter therefore finds the helper
 * null and is dropped.
 */
package com.lanvelia.task;

import com.lanvelia.data.Task;

import app.core.TaskPresenter2;
import app.core.TaskPresenterListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskPresenter implements TaskContract.Presenter {

    public static final Companion Companion = new Companion(null);

    public static final String TAG = "TaskPresenter";

    public final TaskContract.View view;

    /**
     * Public and not final, so it can be replaced or cleared; every method checks it for null
     * before use.
     */
    public TaskPresenter2 mTaskHelper;

    @Override
    public void getTasks() {
        TaskPresenter2 taskPresenter = this.mTaskHelper;
        if (taskPresenter != null) {
            taskPresenter.loadUmkList();
        }
    }

    @Override
    public void getTasksCache() {
        TaskPresenter2 taskPresenter = this.mTaskHelper;
        if (taskPresenter != null) {
            taskPresenter.observeTasks();
        }
    }

    @Override
    public void getTaskDetail(Task task) {
        TaskPresenter2 taskPresenter = this.mTaskHelper;
        if (taskPresenter != null) {
            // Calls the helper's reportTask, not submitTask, which reportTask below uses.
            taskPresenter.reportTask(task);
        }
    }

    @Override
    public void reportTask(Task task, boolean isOpen) {
        TaskPresenter2 taskPresenter = this.mTaskHelper;
        if (taskPresenter != null) {
            // isOpen is passed to submitTask unchanged.
            taskPresenter.submitTask(task, isOpen);
        }
    }

    @Override
    public void getSigninDays() {
        TaskPresenter2 taskPresenter = this.mTaskHelper;
        if (taskPresenter != null) {
            // Calls the helper's loadTasks; the day count is not returned here.
            taskPresenter.loadTasks();
        }
    }

    @Override
    public Task getTaskCache(String id) {
        TaskPresenter2 taskPresenter = this.mTaskHelper;
        if (taskPresenter != null) {
            // This is the only call that returns a value directly, and it returns null when the
            // helper is null.
            return taskPresenter.findTask(id);
        }
        return null;
    }

    public TaskPresenter(TaskContract.View view) {
        this.view = view;
        if (this.view != null) {
            this.view.setPresenter(this);
        }
        // Created after setPresenter, which is why calls made during registration are ignored.
        this.mTaskHelper = new TaskPresenter2(new TaskPresenterListener(this));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
