/*
 * When the shake animation ends, starts the fragment's idle animator. It does so only while the
 * fragment reports itself in the foreground and the animator is non-null; otherwise nothing runs
 * after the shake.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.module.homelibrary.HomeStepFragment;

/**
 * After the invite icon's shake, rests (the idle animator) while home is on screen.
 */
public final class ShakeAnimatorListener extends AnimatorListenerAdapter {
    public final HomeStepFragment fragment;

    public ShakeAnimatorListener(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator idle = fragment.getIdleAnimator();
        if (HomeStepFragment.access$getIsForeground$p(fragment) && idle != null) {
            idle.start();
        }
    }
}
