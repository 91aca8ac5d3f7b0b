/*
 * Takes step updates and clicks from the home step view and writes into the HomeStepFragment's
 * fields through its access methods. Each update stores the raw count, works out the shown count
 * again and refreshes the label if it exists.
 */
package app.core;

import android.widget.TextView;

import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.view.MainStepView;
import com.module.homelibrary.HomeStepFragment;

/**
 * Takes the step service's count into the home screen: shown steps = the sensor's steps not yet
 * exchanged plus the server's steps; from then on exchanging uses the local steps.
 */
public final class MainStepListener implements MainStepView.StepListener {
    public final HomeStepFragment fragment;

    public MainStepListener(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceError() {
    }

    @Override
    public void onStepUpdate(int step) {
        HomeStepFragment.access$setLocalSteps$p(fragment, step);
        // With 5000 sensor steps, 3000 of them already uploaded, and 8000 today's steps, the label
        // shows 5000 − 3000 + 8000 = 10000.
        HomeStepFragment.access$setDisplaySteps$p(fragment, step - HomeStepFragment.access$getUploadedSteps$p(fragment)
                + HomeStepFragment.access$getTodaySteps$p(fragment));
        TextView countView = HomeStepFragment.access$getStepCountView$p(fragment);
        if (countView != null) {
            countView.setText(String.valueOf(HomeStepFragment.access$getDisplaySteps$p(fragment)));
        }
        // Step sync is switched on only once a first count has arrived.
        HomeStepFragment.access$setIsStepSyncEnabled$p(fragment, true);
    }

    @Override
    public void onStepClick() {
        RouteNavigator.navigate("/match/match/JoinMatchActivity");
        OperationStatUtil.get().record("main_steptarget_click", "30024");
    }
}
