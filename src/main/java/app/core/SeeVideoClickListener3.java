/*
 * Click listener that forwards the click to the progress view's listener as onSeeVideo, and does
 * nothing when that view has no listener set.
 */
package app.core;

import android.view.View;

import com.lanvelia.view.SignProgressView;

/**
 * 看视频点击
 */
public class SeeVideoClickListener3 implements View.OnClickListener {
    public final SignProgressView progressView;

    public SeeVideoClickListener3(SignProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onClick(View v) {
        if (SignProgressView.getListener(progressView) != null) {
            SignProgressView.getListener(progressView).onSeeVideo();
        }
    }
}
