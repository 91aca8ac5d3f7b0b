/*
 * Posted task that starts the main header's sway animation; it does nothing when the fragment's
 * cached view lookup returns null.
 */
package app.core;

import com.module.homelibrary.HomeStepFragment;
import com.module.homelibrary.MainHeaderView;
import com.walk.moneycome.bodyhealth.R;
public final class HeaderRefreshRunnable implements Runnable {

    public final HomeStepFragment fragment;

    public HeaderRefreshRunnable(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainHeaderView mainHeaderView = (MainHeaderView) fragment._$_findCachedViewById(R.id.mainHeaderView);
        if (mainHeaderView != null) {
            mainHeaderView.startSwayAnimation();
        }
    }

}
