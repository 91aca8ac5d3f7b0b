/*
 * Task list response. Code and msg come from BasicResult, and data is the list of Task, null when
 * the body leaves it out. getData returns that same list object.
 */
package com.lanvelia.data;

import java.util.List;

/**
 * Task list response (api/v1/ua/activities): {code, msg, data: [Task]}.
 */
public class TaskResult extends BasicResult {
    public List<Task> data;

    public TaskResult() {
    }

    public final List<Task> getData() {
        return this.data;
    }

    public final void setData(List<Task> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
