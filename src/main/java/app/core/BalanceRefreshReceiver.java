/*
 * Broadcast receiver that asks the home fragment's balance presenter to reload balances. An intent
 * with the ignored action does nothing. Every other action leads to one getBalances call when the
 * presenter is present.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvelia.balance.BalanceContract;
import com.module.homelibrary.HomeStepFragment;

public final class BalanceRefreshReceiver extends BroadcastReceiver {

    public final HomeStepFragment fragment;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Checks.areEqual(BroadcastActions.ACTION_IGNORED, intent != null ? intent.getAction() : null)) {
            return;
        }
        // The refresh and update branches do the same as the final fallthrough; the explicit
        // checks only return early.
        if (Checks.areEqual(BroadcastActions.ACTION_REFRESH, intent != null ? intent.getAction() : null)) {
            // The presenter is read through the fragment's accessor on each broadcast, so a null
            // presenter just skips the reload.
            BalanceContract.Presenter balancePresenter = HomeStepFragment.access$getBalancePresenter$p(fragment);
            if (balancePresenter != null) {
                balancePresenter.getBalances();
                return;
            }
            return;
        }
        if (Checks.areEqual(BroadcastActions.ACTION_UPDATE, intent != null ? intent.getAction() : null)) {
            BalanceContract.Presenter balancePresenter2 = HomeStepFragment.access$getBalancePresenter$p(fragment);
            if (balancePresenter2 != null) {
                balancePresenter2.getBalances();
                return;
            }
            return;
        }
        BalanceContract.Presenter balancePresenter3 = HomeStepFragment.access$getBalancePresenter$p(fragment);
        if (balancePresenter3 != null) {
            balancePresenter3.getBalances();
        }
    }

    public BalanceRefreshReceiver(HomeStepFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
