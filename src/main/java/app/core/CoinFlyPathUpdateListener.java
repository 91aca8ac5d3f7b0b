/*
 * Positions a coin along a measured path on each frame: the animator yields a distance, and
 * PathMeasure turns it into x and y.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;

/**
 * Puts a scratch coin at the animated distance along its flight path.
 */
public final class CoinFlyPathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CoinFlyAnimation animation;
    public final PathMeasure pathMeasure;
    /**
     * Two-element buffer that is reused for each frame's position, so no array is made per frame.
     */
    public final float[] currentPoint;

    public CoinFlyPathUpdateListener(CoinFlyAnimation animation, PathMeasure pathMeasure, float[] currentPoint) {
        this.animation = animation;
        this.pathMeasure = pathMeasure;
        this.currentPoint = currentPoint;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be a Float distance between 0 and the path's length; the tangent
        // is not needed, so null is passed for it.
        pathMeasure.getPosTan((Float) animator.getAnimatedValue(), currentPoint, null);
        animation.view.setX(currentPoint[0]);
        animation.view.setY(currentPoint[1]);
    }
}
