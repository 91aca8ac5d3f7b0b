/*
 * When the task dialog closes, refreshes the home step fragment's signed-days display with the
 * current count from SignInManager; the task and report arguments are not used.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;

/**
 * 任务弹窗的回调
 */
public final class TaskDismissListener8 implements DismissListener {

    public final HomeStepDialogListener owner;

    public TaskDismissListener8(HomeStepDialogListener homeStepDialogListener) {
        this.owner = homeStepDialogListener;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reportReturn) {
        HomeStepFragment.access$showSignDays(this.owner.fragment, SignInManager.getSignedDays());
    }
}
