/*
 * Close-button handler that sends a click to InterstitialActivity's static handleClose for the
 * activity captured at construction. The clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.pw.view.InterstitialActivity;

public class InterstitialCloseListener implements View.OnClickListener {
    public final InterstitialActivity activity;

    public InterstitialCloseListener(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        InterstitialActivity.handleClose(this.activity);
    }
}
