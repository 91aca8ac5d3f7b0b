/*
 * Animation listener for the turntable layout. When the animation ends and a status listener is
 * set, it clears the spinning flag, then calls onTurntableFinish. Start, cancel and repeat do
 * nothing.
 */
package app.core;

import android.animation.Animator;

import com.lanvelia.turntable.TurntableRelativeLayout;

public class TurntableAnimatorListener implements Animator.AnimatorListener {

    public final TurntableRelativeLayout layout;

    public TurntableAnimatorListener(TurntableRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without a status listener, the end callback leaves the spinning flag as it is.
        if (TurntableRelativeLayout.getStatusListener(this.layout) != null) {
            TurntableRelativeLayout.setSpinning(this.layout, false);
            TurntableRelativeLayout.getStatusListener(this.layout).onTurntableFinish();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
