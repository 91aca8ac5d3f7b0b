package app.core;

import com.lanvelia.main.MoneyFragment;

/**
 * Only keeps the MoneyFragment it was created for.
 */
public final class MoneyFragmentCallback2 implements AdFlowHelper.ActionCallback {
    public final MoneyFragment fragment;

    public MoneyFragmentCallback2(MoneyFragment fragment) {
        this.fragment = fragment;
    }
}
