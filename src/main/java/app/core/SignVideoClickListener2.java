/*
 * Click handler that forwards a click to the onSeeVideo method of the SignProgressView's listener,
 * and does nothing when the view has no listener set.
 */
package app.core;

import android.view.View;

import com.lanvelia.view.SignProgressView;

public class SignVideoClickListener2 implements View.OnClickListener {
    public final SignProgressView progressView;

    public SignVideoClickListener2(SignProgressView signProgressView) {
        this.progressView = signProgressView;
    }

    @Override
    public void onClick(View view) {
        if (SignProgressView.getListener(this.progressView) != null) {
            SignProgressView.getListener(this.progressView).onSeeVideo();
        }
    }
}
