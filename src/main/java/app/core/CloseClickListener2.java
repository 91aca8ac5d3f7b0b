/*
 * Click listener that calls finish on the WithdrawDetailActivity it was built with, whichever view
 * was clicked.
 */
package app.core;

import android.view.View;

import com.lanvelia.main.WithdrawDetailActivity;

public final class CloseClickListener2 implements View.OnClickListener {
    public final WithdrawDetailActivity activity;

    public CloseClickListener2(WithdrawDetailActivity withdrawDetailActivity) {
        this.activity = withdrawDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
