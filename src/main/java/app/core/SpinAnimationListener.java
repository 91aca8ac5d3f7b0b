/*
 * Drives a repeating spinner animation. Each start resets the rotation count. Each repeat saves
 * the controller's current values, moves to the next color and starts the next arc where the last
 * one ended.
 */
package app.core;

import android.view.animation.Animation;

public class SpinAnimationListener implements Animation.AnimationListener {

    public final SpinnerView owner;
    public final SpinnerView.SpinController controller;

    public SpinAnimationListener(final SpinnerView spinnerView,
                                 final SpinnerView.SpinController controller) {

        owner = spinnerView;
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        SpinnerView.setRotationCount(owner, 0.0F);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

        this.controller.storeOriginals();
        this.controller.goToNextColor();
        this.controller.setStartTrim(this.controller.getEndTrim());
        // The first repeat only sets the duration to 1333 ms and hides the arrow. Later repeats
        // count rotations modulo 5, so the count cycles 1, 2, 3, 4, 0.
        if (owner.firstCycle) {
            owner.firstCycle = false;
            animation.setDuration(1333L);
            this.controller.setShowArrow(false);
        } else {
            SpinnerView.setRotationCount(owner, (SpinnerView.getRotationCount(owner) + 1.0F) % 5.0F);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

}
