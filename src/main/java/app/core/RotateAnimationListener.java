/*
 * Runs when the coin's rotate animation ends. It writes "+amount" into the games screen's amount
 * text and then starts the screen's show-amount animation.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.zallalin.gamemodule.GameActivity;

/**
 * After the coin's turn, shows the award ("+amount") rising above it.
 */
public final class RotateAnimationListener extends AnimatorListenerAdapter {
    public final GameActivity activity;
    public final Integer amount;

    public RotateAnimationListener(GameActivity activity, Integer amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TextView amountText = GameActivity.getAmountText(activity);
        if (amountText != null) {
            // A null amount shows as "+0". For example, 20 shows "+20".
            amountText.setText("+" + (amount == null ? 0 : amount));
        }
        GameActivity.playShowAmountAnimation(activity);
    }
}
