/*
 * Tick listener that passes each remaining-time value from TaskTimerManager to the box progress in
 * the home fragment's header.
 */
package app.core;

import com.module.homelibrary.HomeStepFragment;
import com.module.homelibrary.MainHeaderView;
import com.walk.moneycome.bodyhealth.R;

public final class BoxProgressListener implements TaskTimerManager.TickListener {
    public final HomeStepFragment fragment;

    public BoxProgressListener(HomeStepFragment homeStepFragment) {
        this.fragment = homeStepFragment;
    }

    @Override // app.core.TaskTimerManager.TickListener
    public void onTick(long remainingMillis) {
        // A tick is dropped whenever this cached lookup returns no header view.
        MainHeaderView mainHeaderView = (MainHeaderView) this.fragment._$_findCachedViewById(R.id.mainHeaderView);
        if (mainHeaderView != null) {
            mainHeaderView.setBoxProgress(remainingMillis);
        }
    }
}
