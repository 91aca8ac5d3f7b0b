/*
 * Keeps a view's show/hide animation state in public, mutable fields: an int state, the running
 * animator and the view to change. Listeners share these fields through the two callback
 * interfaces.
 */
package app.core;

import android.animation.Animator;

/** A view's show/hide animation state (see VisibilityAnimatorListener, AnimatorEndClearer). */
public class AnimatorHolder {
    public int animState;
    public Animator currentAnimator;
    public VisibilityTarget visibilityTarget;

    /** The view whose visibility the animation changes. */
    public interface VisibilityTarget {
        void setVisibility(int visibility, boolean fromUser);
    }

    /** Told when the animation has finished. */
    public interface AnimationCallback {
        void onFinished();
    }
}
