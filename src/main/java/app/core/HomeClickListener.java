/*
 * On a click, fetches the fragment's presenter through HomeFragment's static accessor and passes
 * it this item's id and the fragment's displayed steps. When there is no presenter, the click does
 * nothing.
 */
package app.core;

import android.view.View;

import com.module.homelibrary.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
    public final long itemId;
    public final HomeFragment fragment;

    public HomeClickListener(long itemId, HomeFragment fragment) {
        this.itemId = itemId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProgressListener2 presenter = HomeFragment.accessHomePresenter(this.fragment);
        if (presenter != null) {
            presenter.onProgress(this.itemId, HomeFragment.accessDisplayedSteps(this.fragment));
        }
    }
}
