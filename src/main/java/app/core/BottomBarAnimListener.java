/*
 * On each animation frame, passes the animated Float to the bottom app bar's helpers and
 * invalidates so the new value is redrawn.
 */
package app.core;

import android.animation.ValueAnimator;
import android.support.design.bottomappbar.BottomAppBar;

public class BottomBarAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomAppBar bar;

    public BottomBarAnimListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values; any other type throws
        // ClassCastException here.
        BottomAppBar.a(bar).e((Float) animation.getAnimatedValue());
        BottomAppBar.f(bar).invalidateSelf();
    }
}
