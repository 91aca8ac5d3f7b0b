/*
 * Passes step counter events from a step view to a home fragment through the fragment's static
 * accessors. On a step update it stores the new total, works out the shown count, writes that
 * count to the step label and turns on step syncing. On a click it opens the match-joining screen
 * and records a statistic.
 */
package app.core;

import android.widget.TextView;

import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.view.MainStepView;
import com.module.homelibrary.HomeFragment;

public final class HomeStepListener implements MainStepView.StepListener {

  public final HomeFragment fragment;

  public HomeStepListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onServiceError() {
  }

  @Override
  public void onStepUpdate(int i) {
    HomeFragment.access$setTotalSteps$p(fragment, i);
    // Displayed count = total - local + synced. Example: a total of 5000, local 1200 and synced
    // 800 gives 4600.
    HomeFragment.access$setDisplayedSteps$p(fragment, (HomeFragment.access$getTotalSteps$p(fragment) - HomeFragment.access$getLocalSteps$p(fragment)) + HomeFragment.access$getSyncedSteps$p(fragment));
    TextView textView = HomeFragment.access$getStepCountView$p(fragment);
    if (textView != null) {
      textView.setText(String.valueOf(HomeFragment.access$getDisplayedSteps$p(fragment)));
    }
    // Set on every update, even when the step label view is null.
    HomeFragment.access$setStepSyncEnabled$p(fragment, true);
  }

  @Override
  public void onStepClick() {
    RouteNavigator.navigate("/match/match/JoinMatchActivity");
    OperationStatUtil.get()
        .record("main_steptarget_click", "30024");
  }
}
