/*
 * Forwards each TaskTimerManager tick to the home fragment's header view, setting its box progress
 * to the remaining milliseconds.
 */
package app.core;

import com.module.homelibrary.HomeFragment;
import com.module.homelibrary.MainHeaderView;
import com.walk.moneycome.bodyhealth.R;

public final class HeaderProgressListener implements TaskTimerManager.TickListener {
    public final HomeFragment fragment;

    public HeaderProgressListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onTick(long untilFinished) {
        MainHeaderView mainTaskDialog = (MainHeaderView) this.fragment._$_findCachedViewById(R.id.mainHeaderView);
        // The cached view lookup may return null; the tick is then dropped instead of failing.
        if (mainTaskDialog != null) {
            mainTaskDialog.setBoxProgress(untilFinished);
        }

    }
}
