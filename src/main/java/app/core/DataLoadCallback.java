/*
 * RxJava consumer that passes each AssetBalance it receives straight to the fragment's balance
 * view through onBalancesGot.
 */
package app.core;

import com.lanvelia.main.MineFragment;

import io.reactivex.functions.Consumer;

/**
 * Shows the locally held balance on the balance page until the server's arrives.
 */
public final class DataLoadCallback implements Consumer<AssetBalance> {
    public final MineFragment fragment;

    public DataLoadCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(AssetBalance assetBalance) {
        // This touches views, so the stream must deliver on the main thread.
        this.fragment.mBalanceView.onBalancesGot(assetBalance);
    }
}
