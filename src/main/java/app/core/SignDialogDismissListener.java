/*
 * On dismiss, ignores the task and result it is given. It has the owner's HomeStepFragment show
 * the count from SignInManager.getSignedDays, read at dismiss time rather than at construction.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;

/**
 * After the sign-in reward dialog that followed the new-user dialog, shows the signed days.
 */
public final class SignDialogDismissListener implements DismissListener {
    public final HomeStepDialogListener owner;

    public SignDialogDismissListener(HomeStepDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(Task task, ReportReturn result) {
        HomeStepFragment.access$showSignDays(owner.fragment, SignInManager.getSignedDays());
    }
}
