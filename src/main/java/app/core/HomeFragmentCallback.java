/*
 * Holds a HomeFragment and its FragmentActivity for a HomeStrategy callback; the shown class adds
 * no methods, only these two references.
 */
package app.core;

import android.support.v4.app.FragmentActivity;

import com.module.homelibrary.HomeFragment;

public final class HomeFragmentCallback implements HomeStrategy.StrategyCallback {

    public final HomeFragment fragment;
    public final FragmentActivity activity;

    public HomeFragmentCallback(HomeFragment homeFragment, FragmentActivity fragmentActivity) {
        this.fragment = homeFragment;
        this.activity = fragmentActivity;
    }
}
