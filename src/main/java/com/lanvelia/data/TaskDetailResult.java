/*
 * Response holder for one activity's detail. Code and msg come from BasicResult, and data is a
 * TaskDetail whose appConfig carries activityCode and the raw config text.
 */
package com.lanvelia.data;

/**
 * Task detail response (api/v1/activities/{id}): {code, msg, data: {appConfig}}.
 */
public class TaskDetailResult extends BasicResult {
    public TaskDetail data;

    public TaskDetailResult() {
    }

    public final TaskDetail getData() {
        return this.data;
    }

    public final void setData(TaskDetail data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskDetailResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
