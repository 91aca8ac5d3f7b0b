/*
 * Holds one MoneyFragment reference as a StrategyHelper.StrategyCallback and declares nothing
 * beyond that field.
 */
package app.core;

import com.lanvelia.main.MoneyFragment;

public final class MoneyFragmentCallback implements StrategyHelper.StrategyCallback {

    public final MoneyFragment fragment;

    public MoneyFragmentCallback(MoneyFragment fragment) {
        this.fragment = fragment;
    }
}
