/*
 * A text view that shows an integer and can animate it, counting from the value it shows to a
 * target value.
 */
package com.lanvelia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public final class NumAniTextView extends AppCompatTextView {
    public int currentNum;

    public NumAniTextView(Context context) {
        super(context);
    }

    public NumAniTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumAniTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setCurrentNum(int pNum) {
        // The field and the shown text are kept in step, because startChange begins its count from
        // currentNum, not from the view's text.
        this.currentNum = pNum;
        this.setText("" + pNum);
    }

    /** Counts the shown number up (or down) to target over duration ms, starting after delay ms. */
    public final void startChange(int target, int duration, int delay) {
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(this.currentNum, target);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        // ofInt produces Integer values, and each frame goes through setCurrentNum. For example,
        // going from 0 to 100 over 1000 ms shows about one step per 10 ms, and an interrupted
        // count leaves currentNum at the last value shown.
        animator.addUpdateListener(a -> setCurrentNum((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
