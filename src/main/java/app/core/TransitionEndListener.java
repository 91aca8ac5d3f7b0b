/*
 * When a transition ends, calls o() on the transition captured at construction, then b(this) on
 * the transition that ended, passing this listener.
 */
package app.core;

import android.support.annotation.NonNull;
import android.support.transition.Transition;
import android.support.transition.TransitionSet;

public class TransitionEndListener extends TransitionCallbackAdapter {

    public final TransitionSet transitionSet;
    public final Transition transition;

    public TransitionEndListener(TransitionSet handler, Transition type) {
        this.transitionSet = handler;
        this.transition = type;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        this.transition.o();
        transition.b(this);
    }

}
