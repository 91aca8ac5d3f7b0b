/*
 * Positions a coin on each frame of its drop, reading the animator's Float value as a downward
 * offset.
 */
package app.core;

import android.animation.ValueAnimator;

/**
 * Moves a scratch coin down from its place (left, top) by the animated offset.
 */
public final class CoinDropUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoinFlyAnimation animation;
    public final float left;
    public final float top;

    public CoinDropUpdateListener(CoinFlyAnimation animation, float left, float top) {
        this.animation = animation;
        this.left = left;
        this.top = top;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // X is reset to left on every frame so the coin falls straight down; with top 200 and an
        // animated value of 50, the coin sits at y 250.
        animation.view.setX(left);
        animation.view.setY(top + (Float) animator.getAnimatedValue());
    }
}
