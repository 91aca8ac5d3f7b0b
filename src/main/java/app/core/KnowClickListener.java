/*
 * Click handler tied to one withdraw detail activity; any click on its view finishes that
 * activity, and the user goes back to the screen below it.
 */
package app.core;

import android.view.View;

import com.lanvelia.main.WithdrawDetailActivity;

/**
 * "I know" on the withdraw-submitted page: closes it.
 */
public final class KnowClickListener implements View.OnClickListener {
    public final WithdrawDetailActivity activity;

    public KnowClickListener(WithdrawDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
