/*
 * Runnable that starts an endless linear slide of the fragment's walk background view along the X
 * axis.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import com.module.matchlibrary.match.JoinMatchFragment;

public class ScrollAnimationTask implements Runnable {

    public final JoinMatchFragment fragment;

    public ScrollAnimationTask(JoinMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        ObjectAnimator animation = new ObjectAnimator();
        // Moves from 0 to minus two thirds of the view's width, so a 900-pixel view ends at -600.
        // The width is read when run, so the view must be laid out by then.
        animation = ObjectAnimator.ofFloat(JoinMatchFragment.getWalkAnimBgView(fragment), "translationX", new float[]{0.0F, (float) (-JoinMatchFragment.getWalkAnimBgView(fragment).getWidth() * 2) / 3.0F});
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(25000L);
        // -1 repeats forever; each pass lasts 25 seconds.
        animation.setRepeatCount(-1);
        animation.start();
    }
}
