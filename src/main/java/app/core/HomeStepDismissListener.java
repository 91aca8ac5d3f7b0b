/*
 * When the dialog is dismissed, clears the home step fragment's dialog-showing flag through the
 * fragment's static setter for that flag.
 */
package app.core;

import android.content.DialogInterface;

import com.module.homelibrary.HomeStepFragment;

public final class HomeStepDismissListener implements DialogInterface.OnDismissListener {
    public final HomeStepFragment fragment;

    public HomeStepDismissListener(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HomeStepFragment.access$setIsDialogShowing$p(this.fragment, false);
    }
}
