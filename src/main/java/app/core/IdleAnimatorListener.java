/*
 * When the animator it listens to ends, it restarts the fragment's shake animator, so the rest and
 * the shake can alternate.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.module.homelibrary.HomeStepFragment;

/**
 * After the invite icon's rest, shakes it again while home is on screen.
 */
public final class IdleAnimatorListener extends AnimatorListenerAdapter {
    public final HomeStepFragment fragment;

    public IdleAnimatorListener(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ValueAnimator shake = fragment.getShakeAnimator();
        // In the background, or before the shake animator exists, nothing starts, and the
        // alternation stops here.
        if (HomeStepFragment.access$getIsForeground$p(fragment) && shake != null) {
            shake.start();
        }
    }
}
