/*
 * Forwards every click on its view to MineFragment.copy; the clicked view itself is not used.
 */
package app.core;

import android.view.View;

import com.lanvelia.main.MineFragment;

/**
 * "Contact us" on the balance page: copies the QQ group number (MineFragment.copy).
 */
public final class ContactClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ContactClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.copy();
    }
}
