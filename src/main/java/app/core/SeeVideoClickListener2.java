/*
 * Click handler that forwards a tap to the sign progress view's listener as a request to watch a
 * video.
 */
package app.core;

import android.view.View;

import com.lanvelia.view.SignProgressView;

public class SeeVideoClickListener2 implements View.OnClickListener {
    public final SignProgressView progressView;

    public SeeVideoClickListener2(SignProgressView signProgressView) {
        this.progressView = signProgressView;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click is ignored.
        if (SignProgressView.getListener(this.progressView) != null) {
            SignProgressView.getListener(this.progressView).onSeeVideo();
        }
    }
}
