/*
 * Cleans up at the end of a star's flight: the flying copy leaves decorView, and the star leaves
 * both MainHeaderView's star list and its parent layout. Only after that is the caller's listener
 * told that the same animation ended.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.module.homelibrary.MainHeaderView;

/**
 * When a collected star has flown to the coin counter, removes it and its flying copy, then tells
 * the caller's listener.
 */
public final class CollectAnimatorListener extends AnimatorListenerAdapter {
    public final MainHeaderView headerView;
    public final Animator.AnimatorListener listener;
    public final View starView;
    public final ViewGroup decorView;
    public final View flyView;

    public CollectAnimatorListener(MainHeaderView headerView, Animator.AnimatorListener listener, View starView,
                                   ViewGroup decorView, View flyView) {
        this.headerView = headerView;
        this.listener = listener;
        this.starView = starView;
        this.decorView = decorView;
        this.flyView = flyView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The flying copy is removed from decorView, the container this listener was given for it.
        decorView.removeView(flyView);
        MainHeaderView.getStarViews(headerView).remove(starView);
        // Checked with instanceof because the star may already be detached; a null parent fails
        // the test, and then nothing is removed.
        if (starView.getParent() instanceof ViewGroup) {
            ((ViewGroup) starView.getParent()).removeView(starView);
        }
        // The caller's listener is optional and gets only onAnimationEnd, once the views are
        // already gone.
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
