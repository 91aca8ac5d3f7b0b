/*
 * Holds an activity's code and its config as raw JSON text. Nothing in this class parses config.
 */
package com.lanvelia.data;

/**
 * An activity's configuration: its code (e.g. "signin") and its config JSON text.
 */
public final class TaskDetailAppConfig {
    public String activityCode;
    public String config;

    @Override
    public String toString() {
        return "TaskDetailAppConfig(activityCode=" + activityCode + ", config=" + config + ")";
    }
}
