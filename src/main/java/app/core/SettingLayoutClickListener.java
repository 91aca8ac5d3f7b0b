/*
 * Forwards every click to showDialog of the LockRightFragment given at construction, whichever
 * view was clicked.
 */
package app.core;

import android.view.View;

import com.lanvelia.screen.LockRightFragment;

/**
 * The lock screen's "turn off" entry: asks whether to close the lock screen for good.
 */
public final class SettingLayoutClickListener implements View.OnClickListener {
    public final LockRightFragment fragment;

    public SettingLayoutClickListener(LockRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showDialog();
    }
}
