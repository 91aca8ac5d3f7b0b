/*
 * When the award text's rise animation ends, schedules that text to be hidden one second later on
 * the fragment's handler.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.cmgame.GameFragment;

/**
 * Hides the award text a second after it has risen.
 */
public final class AmountAnimationListener extends AnimatorListenerAdapter {
    public final GameFragment fragment;

    public AmountAnimationListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TextView amountText = GameFragment.access$getAmountText$p(fragment);
        if (amountText != null) {
            // The TextView is read once here and captured, so the delayed hide acts on that view
            // even if the field changes later. With no text view, nothing is scheduled.
            GameFragment.access$getHandler$p(fragment).postDelayed(() -> amountText.setVisibility(View.GONE), 1000L);
        }
    }
}
