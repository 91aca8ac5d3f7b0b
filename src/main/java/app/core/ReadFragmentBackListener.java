/*
 * The browser calls this back when it has no page left to return to, and the fragment's available
 * activity then gets onBackPressed.
 */
package app.core;

import android.app.Activity;

import com.elrivel.main.ReadFragment;
import com.lechuan.midunovel.view.FoxBrowserLayout;

/**
 * Back on the reading tab's browser with no page to go back to acts as the device's back key.
 */
public final class ReadFragmentBackListener implements FoxBrowserLayout.OnBackClickListener {
    public final ReadFragment fragment;

    public ReadFragmentBackListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        Activity activity = fragment.getAvailableActivity();
        // With no available activity, for example a detached fragment, the click is ignored.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
