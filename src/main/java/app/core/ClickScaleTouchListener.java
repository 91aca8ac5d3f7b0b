/*
 * Gives one view press feedback: each touch-down or release starts a new scale animation through
 * that view's ViewPropertyAnimator.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a view to the given factor while it is pressed and restores it on release; the touch is
 * not consumed, so the view's click still fires.
 */
public final class ClickScaleTouchListener implements View.OnTouchListener {
    /**
     * The view that is scaled, which need not be the view receiving touches, since the v argument
     * is ignored.
     */
    public final View view;
    public final float factor;
    public final long duration;

    public ClickScaleTouchListener(View view, float factor, long duration) {
        this.view = view;
        this.factor = factor;
        this.duration = duration;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new animate() call takes over a running scale animation from the current
                // scale, so a quick tap reverses smoothly instead of jumping.
                view.animate().scaleX(factor).scaleY(factor).setDuration(duration).start();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel must restore the scale too, or a touch taken over by a scrolling parent would
            // leave the view shrunk.
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                break;
            default:
                break;
        }
        return false;
    }
}
