/*
 * Click handler that finishes the given exchange activity on any click of the view it is attached
 * to.
 */
package app.core;

import android.view.View;

import com.lanvelia.main.ExchangeActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final ExchangeActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public CloseActivityClickListener(ExchangeActivity activity) {
        this.activity = activity;
    }
}
