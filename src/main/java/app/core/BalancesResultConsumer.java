/*
 * Handles the balances response for WithdrawPresenter. On a successful result, non-empty balance
 * data is cached as JSON in PackageContextInfo under "key_balance_string", and the presenter's
 * view receives an AssetBalance built from that data. On a failed or null result, the view
 * receives an empty AssetBalance and a warning is logged.
 */
package app.core;

import com.lanvelia.data.BalancesResult;
import com.lanvelia.global.util.EliudLog;

import java.util.ArrayList;
import java.util.Collection;
import com.google.gson.Gson;
import io.reactivex.functions.Consumer;

public final class BalancesResultConsumer<T> implements Consumer<BalancesResult> {
    public final WithdrawPresenter presenter;

    public BalancesResultConsumer(WithdrawPresenter withdrawPresenter) {
        this.presenter = withdrawPresenter;
    }

    @Override
    public final void accept(BalancesResult balancesResult) {
        EliudLog.d("BalancePresenter", "result:" + balancesResult);
        // A null result takes the failure branch in the same way as a result that is not OK.
        if (balancesResult != null && balancesResult.isResultOk()) {
            Collection balances = balancesResult.getData();
            // Only non-empty data overwrites the cache, so an empty success keeps the previously
            // stored balances.
            if (balances != null && (balances.isEmpty() ^ true)) {
                PackageContextInfo.getInstance().putString("key_balance_string", new Gson().toJson((Object) balances));
            }
            // The view is still notified when the data is empty or null. It is skipped only when
            // the presenter has no view.
            WithdrawPresenter.WithdrawView view = WithdrawPresenter.getView(this.presenter);
            if (view != null) {
                view.onBalancesGot(new AssetBalance(balancesResult.getData()));
            }
        } else {
            // Failure sends an empty list instead of nothing, so the view always receives a
            // balance object.
            WithdrawPresenter.WithdrawView view2 = WithdrawPresenter.getView(this.presenter);
            if (view2 != null) {
                view2.onBalancesGot(new AssetBalance(new ArrayList<>()));
            }
            EliudLog.w("BalancePresenter", "Get Balances Error");
        }
    }
}
