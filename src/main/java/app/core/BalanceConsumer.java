/*
 * RxJava consumer that hands each emitted asset balance to the personal fragment's balance view.
 */
package app.core;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.main.PersonalFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceConsumer implements Consumer<AssetBalance> {
    public final PersonalFragment fragment;

    public BalanceConsumer(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public final void accept(AssetBalance assetBalance) {
        // The view is read at emission time, so it must already be set when a balance arrives.
        BalanceContract.View balanceView = this.fragment.mBalanceView;
        // A null balance throws here, before the view is called.
        Intrinsics.checkExpressionValueIsNotNull((Object) assetBalance, "");
        balanceView.onBalancesGot(assetBalance);
    }
}
