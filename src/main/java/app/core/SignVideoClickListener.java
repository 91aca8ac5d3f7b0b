/*
 * Click listener that calls onSeeVideo on the given SignProgressView's listener, if one is set.
 */
package app.core;

import android.view.View;

import com.lanvelia.view.SignProgressView;

public class SignVideoClickListener implements View.OnClickListener {

    public final SignProgressView view;

    public SignVideoClickListener(SignProgressView signProgressView) {
        view = signProgressView;
    }

    @Override
    public void onClick(View view) {
        // The listener is read twice, so it must still be set at the second read.
        if (SignProgressView.getListener(this.view) != null) {
            SignProgressView.getListener(this.view).onSeeVideo();
        }
    }
}
