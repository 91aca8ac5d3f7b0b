/*
 * Animator listener for a show or hide animation that records its progress on the target holder:
 * on start it applies the visibility change and marks the animation running, and on end it clears
 * that state and runs the optional callback.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorHolder target;
    public final boolean isShow;
    public final AnimatorHolder.AnimationCallback endCallback;

    public VisibilityAnimatorListener(AnimatorHolder target, boolean isShow, AnimatorHolder.AnimationCallback endCallback) {
        this.target = target;
        this.isShow = isShow;
        this.endCallback = endCallback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // At the end the state goes back to 0 and the stored animator is cleared, so the holder no
        // longer refers to the finished animation.
        target.animState = 0;
        target.currentAnimator = null;
        if (endCallback != null) {
            endCallback.onFinished();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visibility is set at the start, so the view changes visibility before the animation
        // plays; the state is then set to 2 and this animator stored as current.
        target.visibilityTarget.setVisibility(0, isShow);
        target.animState = 2;
        target.currentAnimator = animation;
    }
}
