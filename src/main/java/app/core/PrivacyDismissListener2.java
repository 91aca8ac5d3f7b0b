/*
 * When the privacy dialog is dismissed, stores key_privacy as false and then marks the home
 * fragment's register step as shown, whatever closed the dialog.
 */
package app.core;

import android.content.DialogInterface;

import com.module.homelibrary.HomeFragment;

public final class PrivacyDismissListener2 implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;

    public PrivacyDismissListener2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PackageContextInfo.getInstance().putBoolean("key_privacy", false);
        HomeFragment.setRegisterShown(this.fragment, true);
    }
}
