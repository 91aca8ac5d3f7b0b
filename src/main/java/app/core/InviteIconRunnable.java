/*
 * Hands the invite icon view to the fragment's animation setup. It then starts the shake animator,
 * but only if the fragment is in the foreground and the animator exists.
 */
package app.core;

import android.animation.ValueAnimator;

import com.module.homelibrary.HomeStepFragment;
import com.walk.moneycome.bodyhealth.R;

/**
 * Builds the invite icon's breathing animation once the icon is laid out, and starts it while home
 * is on screen.
 */
public final class InviteIconRunnable implements Runnable {
    public final HomeStepFragment fragment;

    public InviteIconRunnable(HomeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HomeStepFragment.access$startAnimations(fragment, fragment._$_findCachedViewById(R.id.inviteFriendIv));
        ValueAnimator animator = fragment.getShakeAnimator();
        if (HomeStepFragment.access$getIsForeground$p(fragment) && animator != null) {
            animator.start();
        }
    }
}
