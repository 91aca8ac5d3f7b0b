/*
 * Click handler that ignores the clicked view and passes every click to HomeFragment.handleClick
 * with the fragment it was built with.
 */
package app.core;

import android.view.View;

import com.module.homelibrary.HomeFragment;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeFragmentClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment.handleClick(this.fragment);
    }
}
