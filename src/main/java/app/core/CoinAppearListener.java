/*
 * Chains a coin's appear animation into its bobbing: when the appear run ends, the listener
 * detaches itself and hands the same view to SleepEarnActivity.startCoinBob.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.elrivel.earn.SleepEarnActivity;

/**
 * When a sleep coin has appeared, it starts bobbing where it stands.
 */
public final class CoinAppearListener extends AnimatorListenerAdapter {
    public final SleepEarnActivity activity;
    public final LottieAnimationView view;

    public CoinAppearListener(SleepEarnActivity activity, LottieAnimationView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removed first so that a later animation on this view does not start the bobbing a second
        // time.
        view.removeAnimatorListener(this);
        activity.startCoinBob(view);
    }
}
