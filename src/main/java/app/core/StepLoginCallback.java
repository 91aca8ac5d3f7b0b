/*
 * After a successful login, reloads sign info, reports type-1 activation on an early launch, then
 * refreshes and reloads the step data; a failed login does nothing.
 */
package app.core;

import com.module.homelibrary.HomeStepFragment;

public final class StepLoginCallback implements LoginHelper.Callback {
    public final HomeStepFragment fragment;

    public StepLoginCallback(HomeStepFragment homeStepFragment) {
        this.fragment = homeStepFragment;
    }

    @Override
    public void onSuccess() {
        HomeStepFragment.access$loadSignInfo(this.fragment);
        int launchCount = PackageContextInfo.getInstance().getInt("key_app_launch_count", 0);
        boolean activate_type_1 = PackageContextInfo.getInstance().getBoolean("key_activated_type_1", false);
        // Activation is reported only if the launch count is 0 or 1 and the type-1 flag is unset;
        // a count of 2 skips it.
        if (launchCount <= 1 && !activate_type_1) {
            ActivateHelper.INSTANCE.reportActivation(1);
        }
        StepDataManager.instance.refresh();
        StepDataManager.instance.load();
    }

    @Override
    public void onFailure() {
    }
}
