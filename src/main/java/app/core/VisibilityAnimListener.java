/*
 * Keeps a view visible for the whole animation in either direction by changing its visibility only
 * at the edges.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.transformation.FabTransformationScrimBehavior;
import android.view.View;

public class VisibilityAnimListener extends AnimatorListenerAdapter {

    public final FabTransformationScrimBehavior behavior;
    public final boolean visible;
    public final View view;

    public VisibilityAnimListener(FabTransformationScrimBehavior behavior, boolean visible, View view) {
        this.behavior = behavior;
        this.visible = visible;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // When showing, the view is made visible at the start so the animation is seen.
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When hiding, the view waits for the end and becomes INVISIBLE, which keeps its layout
        // space, not GONE.
        if (!visible) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
