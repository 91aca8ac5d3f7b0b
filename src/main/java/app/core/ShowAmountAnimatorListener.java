/*
 * When its animation ends, posts the activity's show-amount runnable on the activity's main
 * handler with a 1000 ms delay, so the hide runs on the UI thread one second later.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zallalin.gamemodule.GameActivity;

/**
 * Leaves the shown award up for a second, then hides it.
 */
public final class ShowAmountAnimatorListener extends AnimatorListenerAdapter {
    public final GameActivity activity;

    public ShowAmountAnimatorListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GameActivity.getMainHandler(activity).postDelayed(activity.getShowAmountRunnable(), 1000L);
    }
}
