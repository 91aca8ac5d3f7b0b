/*
 * On each animation frame, passes the animated Float to the layout's aa field through e.
 */
package app.core;

import android.animation.ValueAnimator;
import android.support.design.widget.TextInputLayout;

public class TextInputAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextInputLayout layout;

    public TextInputAnimListener(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values; any other type throws
        // ClassCastException.
        layout.aa.e((Float) animation.getAnimatedValue());
    }
}
