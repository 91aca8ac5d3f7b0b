package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.task.TaskContract;
import com.obdanix.checkinlibrary.CheckInActivity;

/**
 * End of the make-up check-in's video ad: reports the check-in task through the activity's presenter.
 */
public final class CheckInListener implements AdFlowHelper.ActionCallback {
    public final CheckInActivity activity;

    public CheckInListener(CheckInActivity checkInActivity) {
        this.activity = checkInActivity;
    }

    @Override
    public void onAdDone(Task task) {
        TaskContract.Presenter presenter = activity.presenter;
        if (presenter != null) {
            TaskContract.Presenter.DefaultImpls.reportTask$default(presenter, task, false, 2, null);
        }
    }
}
