/*
 * After a task reward dialog closes, reads the current signed-day count from SignInManager and
 * hands it to the home step fragment reached through the host's owner.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStepDismissListener2 implements DismissListener {
    
    public final HomeStepHost host;

    public HomeStepDismissListener2(HomeStepHost host) {
        this.host = host;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        // Both arguments must be non-null, and Intrinsics throws otherwise, even though neither
        // value is read afterward.
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(reported, "reported");

        HomeStepHost parentListener = host;
        HomeStepFragment parentObj = parentListener.owner.fragment;
        int signedDays = SignInManager.getSignedDays();
        HomeStepFragment.access$showSignDays(parentObj, signedDays);
    }
}
