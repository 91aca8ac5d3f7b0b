/*
 * Forwards a click to the sign progress view's listener as onSeeVideo, doing nothing when the view
 * has no listener set.
 */
package app.core;

import android.view.View;

import com.lanvelia.view.SignProgressView;

public class SeeVideoClickListener implements View.OnClickListener {

    public final SignProgressView progressView;

    public SeeVideoClickListener(SignProgressView view) {
        progressView = view;
    }

    @Override
    public void onClick(View view) {
        if (SignProgressView.getListener(progressView) != null) {
            SignProgressView.getListener(progressView).onSeeVideo();
        }
    }

}
