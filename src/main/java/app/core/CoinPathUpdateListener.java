/*
 * Passes each frame's Float value to CoinPathView.updateProgress and then redraws the view.
 */
package app.core;

import android.animation.ValueAnimator;

import com.zallalin.gamemodule.animator.CoinPathView;

/**
 * Moves the coin of a CoinPathView along its circle with each frame of the animation.
 */
public final class CoinPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoinPathView view;

    public CoinPathUpdateListener(CoinPathView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        CoinPathView.updateProgress(view, (Float) animation.getAnimatedValue());
        // invalidate schedules a redraw, so the new progress becomes visible on the next frame.
        view.invalidate();
    }
}
