/*
 * On each animator frame, scales the animated Float by the ProgressBar's max. For example, 0.4
 * with max 100 sets progress to 40. The animator must produce Float values or the cast throws, and
 * a progress view that is not found is skipped.
 */
package app.core;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.lanvelia.splash.MoneySplashActivity;
import com.walk.moneycome.bodyhealth.R;

/**
 * Moves the splash's skip progress (0..1 of the 5 s skip countdown) as the animator runs.
 */
public final class SkipAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MoneySplashActivity activity;

    public SkipAnimatorListener(MoneySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ProgressBar progress = activity.findViewById(R.id.splash_ad_skip_progress);
        if (progress != null) {
            progress.setProgress((int) ((Float) animation.getAnimatedValue() * progress.getMax()));
        }
    }
}
