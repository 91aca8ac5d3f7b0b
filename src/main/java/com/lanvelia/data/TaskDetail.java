/*
 * Wraps the appConfig of one activity, and toString nests appConfig's own text for logs.
 */
package com.lanvelia.data;

/**
 * Task detail: the activity's configuration.
 */
public final class TaskDetail {
    public TaskDetailAppConfig appConfig;

    @Override
    public String toString() {
        return "TaskDetail(appConfig=" + appConfig + ")";
    }
}
