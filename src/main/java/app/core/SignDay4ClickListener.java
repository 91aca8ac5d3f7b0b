/*
 * Reads the SignProgressView's listener through its static accessor on every click. A listener set
 * or cleared after construction is therefore honoured, and the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.lanvelia.view.SignProgressView;

/**
 * Turns a click on day 4 of the sign-in strip into onSeeVideo; does nothing while no listener is set.
 */
public class SignDay4ClickListener implements View.OnClickListener {

    public final SignProgressView progressView;

    public SignDay4ClickListener(SignProgressView view) {
        progressView = view;
    }

    @Override
    public void onClick(View view) {
        if (SignProgressView.getListener(progressView) != null) {
            SignProgressView.getListener(progressView).onSeeVideo();
        }
    }
}
