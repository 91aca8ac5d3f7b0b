/*
 * Makes a coin visible at the moment its drop animation starts, so it is not seen before it begins
 * to move.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a scratch coin when its drop starts.
 */
public final class CoinDropListener extends AnimatorListenerAdapter {
    public final CoinFlyAnimation animation;

    public CoinDropListener(CoinFlyAnimation animation) {
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // CoinPathListener hides this same view again when the coin's flight ends.
        animation.view.setVisibility(View.VISIBLE);
    }
}
