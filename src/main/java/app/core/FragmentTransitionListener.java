/*
 * Carries a fragment transition support object and a Rect for transition callbacks; it overrides
 * nothing, so it behaves as its parent class does.
 */
package app.core;

import android.graphics.Rect;
import android.support.transition.FragmentTransitionSupport;
import android.support.transition.Transition;

public class FragmentTransitionListener extends Transition.b_2 {
    public final FragmentTransitionSupport support;
    public final Rect rect;

    public FragmentTransitionListener(FragmentTransitionSupport support, Rect rect) {
        this.support = support;
        this.rect = rect;
    }
}
