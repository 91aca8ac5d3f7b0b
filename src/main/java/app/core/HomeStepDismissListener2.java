package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStepDismissListener2 implements DismissListener {
    
    public final TaskDismissListener10 host;

    public HomeStepDismissListener2(TaskDismissListener10 host) {
        this.host = host;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(reported, "reported");

        TaskDismissListener10 parentListener = host;
        HomeStepFragment parentObj = parentListener.owner.fragment;
        int signedDays = SignInManager.getSignedDays();
        HomeStepFragment.showSignDays(parentObj, signedDays);
    }
}
