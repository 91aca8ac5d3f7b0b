/*
 * Built by MissionItemClickListener with the clicked task. It looks up the presenter on that
 * listener's fragment when the answer arrives, not when it is built.
 */
package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.global.util.PermissionUtil;
import com.lanvelia.task.TaskContract;

/**
 * After the storage and phone permissions a task list item asked for are granted, reports that
 * task through the task page's presenter.
 */
public final class PermissionCallback implements PermissionUtil.OnRequestPermissionsResultCallback {
    public final MissionItemClickListener listener;
    public final Task task;

    public PermissionCallback(MissionItemClickListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        TaskContract.Presenter presenter = listener.fragment.mTaskPresenter;
        // If any permission was refused, or the fragment has no presenter yet, nothing is reported
        // and no error is raised.
        if (PermissionUtil.isGranted(grantResults) && presenter != null) {
            // This is Kotlin's default-argument bridge. Mask 2 marks the second parameter as
            // unset, so its declared default is used and the false passed here is ignored.
            TaskContract.Presenter.DefaultImpls.reportTask$default(presenter, task, false, 2, null);
        }
    }
}
