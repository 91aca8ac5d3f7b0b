/*
 * Listener that clears the holder's current animator when an animation ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndClearer extends AnimatorListenerAdapter {

    public final AnimatorHolder owner;

    public AnimatorEndClearer(AnimatorHolder drawer) {
        this.owner = drawer;
    }

    @Override
    public void onAnimationEnd(Animator currentAnim) {
        // Clears the reference only if the ending animation is still the stored one, so a newer
        // animator started meanwhile is kept.
        if (this.owner.currentAnimator == currentAnim) {
            this.owner.currentAnimator = null;
        }
    }

}
