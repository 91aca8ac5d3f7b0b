/*
 * All three callbacks are empty, so setting this listener adds no behavior to the bounce or its
 * repeats.
 */
package app.core;

import android.view.animation.Animation;

/**
 * Listener of the nine-cell grid's prize bounce; the bounce repeats until cleared and needs no reaction.
 */
public final class PrizeAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
