/*
 * Reloads the home screen's balances when a task's ad flow reports it is done. The task passed in
 * is not used.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.Task;
import com.module.homelibrary.HomeStepFragment;

/**
 * The home screen's callback for a task's reward ad flow: when the ad is over, the balance is
 * loaded again.
 */
public final class AdTaskFlowCallback implements AdFlowHelper.ActionCallback {
    public final HomeStepFragment fragment;

    public AdTaskFlowCallback(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDone(Task task) {
        // The access$ accessor reads the fragment's balance presenter at the moment the flow ends.
        // When that presenter is null, nothing is reloaded.
        BalanceContract.Presenter presenter = HomeStepFragment.access$getBalancePresenter$p(fragment);
        if (presenter != null) {
            presenter.getBalances();
        }
    }
}
