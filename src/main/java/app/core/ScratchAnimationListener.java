/*
 * Clears the whole NewScratchView when the observed animation ends.
 */
package app.core;

import android.view.animation.Animation;

import com.module.scratchlibrary.NewScratchView;

public class ScratchAnimationListener implements Animation.AnimationListener {

    public final NewScratchView scratchView;

    public ScratchAnimationListener(NewScratchView newScratchView) {
        this.scratchView = newScratchView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This is the only event that acts; start and repeat callbacks are empty, so the clearing
        // happens at the end and not on each repeat.
        this.scratchView.clearAll();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
