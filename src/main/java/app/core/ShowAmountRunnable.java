/*
 * Sets the games screen's amount text to GONE. A null text view is skipped, so a late run does
 * nothing instead of failing.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.zallalin.gamemodule.GameActivity;

/**
 * Hides the games screen's award text.
 */
public final class ShowAmountRunnable implements Runnable {
    public final GameActivity activity;

    public ShowAmountRunnable(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextView amountText = GameActivity.getAmountText(activity);
        if (amountText != null) {
            amountText.setVisibility(View.GONE);
        }
    }
}
