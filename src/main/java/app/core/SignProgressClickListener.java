/*
 * Click handler that asks SignProgressView for its listener and calls onSeeVideo if one is set.
 * The listener is fetched a second time after the null check.
 */
package app.core;

import android.view.View;

import com.lanvelia.view.SignProgressView;

public class SignProgressClickListener implements View.OnClickListener {
    public final SignProgressView view;

    public SignProgressClickListener(SignProgressView signProgressView) {
        this.view = signProgressView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (SignProgressView.getListener(this.view) != null) {
            SignProgressView.getListener(this.view).onSeeVideo();
        }
    }
}
