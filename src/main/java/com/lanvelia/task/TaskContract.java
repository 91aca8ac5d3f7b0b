/*
 * The task screen's view and presenter are joined through setPresenter. getTaskCache returns a
 * Task looked up by code directly, with no view callback. DefaultImpls lets callers omit
 * reportTask's isOpen.
 */
package com.lanvelia.task;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;

import java.util.List;

/**
 * Task screen contract: the view receives task lists, reports, details and sign days; the
 * presenter loads and reports tasks.
 */
public interface TaskContract {

    interface View {
        void onSignDaysGot(int days);

        void onTaskDetailGot(TaskDetailResult taskDetailResult);

        void onTaskReported(Task task, ReportResult result);

        void onTasksGot(List<? extends Task> tasks);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void getTasks();

        void getTasksCache();

        void getTaskDetail(Task task);

        void reportTask(Task task, boolean isOpen);

        void getSigninDays();

        Task getTaskCache(String code);

        /** Default-argument bridge: bit 2 of mask leaves isOpen at false. */
        final class DefaultImpls {
            public static void reportTask$default(Presenter presenter, Task task, boolean isOpen, int mask, Object marker) {
                // Example: mask 2 passes false whatever isOpen holds, while mask 0 passes isOpen
                // as given. The marker argument is ignored.
                presenter.reportTask(task, (mask & 2) == 0 && isOpen);
            }
        }
    }
}
