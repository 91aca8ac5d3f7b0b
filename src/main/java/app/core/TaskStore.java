/*
 * Keeps per-task completion flags in PackageContextInfo under the task code plus a "_task" suffix,
 * so isTaskDone and setTaskDone use the same key scheme.
 */
package app.core;

import com.lanvelia.data.Task;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类描述：管理Task
 */

public final class TaskStore {

    public static final TaskStore instance = new TaskStore();

    /**
     * 检查是否已完成
     * @param task 任务
     * @return 是否完成
     */
    public final boolean isTaskDone(Task task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        PackageContextInfo server = PackageContextInfo.getInstance();
        // A task never marked reads as not done; code "walk" maps to key "walk_task".
        return server.getBoolean(task.getCode() + "_task", false);
    }

    /**
     * 设置完成
     * @param taskCode task code
     * @param isFinishedTask 是否完成
     */
    public final void setTaskDone(String taskCode, boolean isFinishedTask) {
        Intrinsics.checkParameterIsNotNull(taskCode, "taskCode");
        PackageContextInfo server = PackageContextInfo.getInstance();
        // Passing false resets a flag; the key must match the one isTaskDone builds from
        // task.getCode().
        server.putBoolean(taskCode + "_task", isFinishedTask);
    }

}
