/*
 * Builds its three children in code: the wheel, the pointer and the start button. A spin runs in
 * three animators on the wheel's rotation: an accelerating first turn, an endless linear loop and
 * a decelerating stop. stopTurntable computes targetRotation and sets pendingStop; the loop checks
 * pendingStop at each repeat and hands over to the stop. spinning blocks a second spin until
 * reset, and currentRotation carries the resting angle from one spin to the next.
 */
package com.lanvelia.turntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.Turntable2DetailRoundTableRespCell;
import com.lanvelia.data.Turntable2ProcessUaStatus;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.view.TurntableView2;

import app.core.OnTurntableStatusListener;
import app.core.TurntableAnimatorListener;

import java.util.List;

/**
 * The turntable tab's wheel: a {@link TurntableView2} under a pointer at twelve o'clock, and a
 * start button that also shows the unlock countdown. A spin accelerates, loops until
 * stopTurntable names the cell the server picked, then decelerates onto that cell.
 */
public class TurntableRelativeLayout extends RelativeLayout {
    public TurntableView2 wheelView;
    public ImageView pointerView;
    public TextView startButton;

    /**
     * Cells in wheel order; a cell's index in this list is the index that indexOf returns and
     * stopTurntable aims at.
     */
    public List<Turntable2DetailRoundTableRespCell> parts;
    public OnTurntableStatusListener statusListener;
    /**
     * Set by requestStop and cleared only by reset or setSpinning, so a finished spin still blocks
     * the next one until one of them runs.
     */
    public boolean spinning;
    /**
     * Read by the loop at every repeat; stopTurntable sets it, and requestStop and reset clear it.
     */
    public boolean pendingStop;
    /** Resting angle of the wheel, kept in [0, 360). */
    public float currentRotation;
    /**
     * The angle that puts the chosen cell under the pointer, also normalised to [0, 360) so it can
     * become currentRotation.
     */
    public float targetRotation;
    /**
     * Duration in ms of each phase: the first turn, each loop cycle, and the stop's base time.
     */
    public long spinDuration = 500L;
    public ObjectAnimator spinAnimator;
    public ObjectAnimator loopAnimator;
    public ObjectAnimator stopAnimator;

    public TurntableRelativeLayout(Context context) {
        super(context);
        initViews();
    }

    public TurntableRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TurntableRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Static accessors that take the layout as an argument; setSpinning writes the flag without
     * cancelling any animator.
     */
    public static OnTurntableStatusListener getStatusListener(TurntableRelativeLayout layout) {
        return layout.statusListener;
    }

    public static void setSpinning(TurntableRelativeLayout layout, boolean spinning) {
        layout.spinning = spinning;
    }

    /**
     * Called from every constructor. The wheel sits 16dp below the top while the 36dp pointer
     * starts at the top, so the pointer, added later and drawn over the wheel, reaches 20dp into
     * it.
     */
    public final void initViews() {
        wheelView = new TurntableView2(getContext());
        LayoutParams wheelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wheelParams.addRule(CENTER_HORIZONTAL);
        wheelParams.addRule(ALIGN_PARENT_TOP);
        wheelParams.topMargin = MachineUtil.dp2px(16);
        addView(wheelView, wheelParams);

        pointerView = new AppCompatImageView(getContext());
        pointerView.setImageResource(R.drawable.ic_turntable_pointer);
        LayoutParams pointerParams = new LayoutParams(MachineUtil.dp2px(24), MachineUtil.dp2px(36));
        pointerParams.addRule(CENTER_HORIZONTAL);
        pointerParams.addRule(ALIGN_PARENT_TOP);
        addView(pointerView, pointerParams);

        startButton = new AppCompatTextView(getContext());
        startButton.setGravity(Gravity.CENTER);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(18);
        startButton.setTypeface(Typeface.DEFAULT_BOLD);
        startButton.setBackgroundResource(R.drawable.bg_turntable_start);
        LayoutParams startParams = new LayoutParams(MachineUtil.dp2px(120), MachineUtil.dp2px(48));
        startParams.addRule(CENTER_HORIZONTAL);
        startParams.addRule(ALIGN_PARENT_BOTTOM);
        startParams.bottomMargin = MachineUtil.dp2px(16);
        addView(startButton, startParams);
        // A click only tells the listener; the button starts no spin by itself.
        startButton.setOnClickListener(this::onStartClicked);
        // The button starts with the start label and enabled.
        showStartButton();
    }

    private void onStartClicked(View v) {
        if (statusListener != null) {
            statusListener.onTurntableStart();
        }
    }

    public void setOnTurntableStatusListener(OnTurntableStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setParts(List<Turntable2DetailRoundTableRespCell> parts) {
        this.parts = parts;
        // The wheel draws the same list, which keeps drawn order and index order the same.
        wheelView.setParts(parts);
    }

    /**
     * Starts a spin that turns until stopTurntable. Returns false, and starts nothing, while a
     * spin is running or before the wheel has cells.
     */
    public boolean requestStop() {
        if (spinning || parts == null || parts.isEmpty()) {
            return false;
        }
        spinning = true;
        pendingStop = false;
        // First turn: 360 degrees in spinDuration under AccelerateInterpolator. Its t² curve ends
        // at twice the mean speed, 720 degrees per 500 ms, which is the loop's speed.
        spinAnimator = ObjectAnimator.ofFloat(wheelView, "rotation", currentRotation, currentRotation + 360f);
        spinAnimator.setInterpolator(new AccelerateInterpolator());
        spinAnimator.setDuration(spinDuration);
        spinAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If reset ran during the first turn, cancel still calls onAnimationEnd, but
                // spinning is false, so no loop starts.
                if (spinning) {
                    startLoopSpin();
                }
            }
        });
        spinAnimator.start();
        return true;
    }

    /** Turns at the accelerate phase's final speed; a requested stop begins at a repeat. */
    public final void startLoopSpin() {
        // Each cycle turns 720 degrees from currentRotation, two full turns, so every repeat
        // restarts at the same visible angle without a jump.
        loopAnimator = ObjectAnimator.ofFloat(wheelView, "rotation", currentRotation, currentRotation + 720f);
        loopAnimator.setInterpolator(new LinearInterpolator());
        loopAnimator.setDuration(spinDuration);
        loopAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loopAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // The stop waits for a repeat, so it can begin up to one cycle (spinDuration)
                // after stopTurntable. At that moment the wheel shows currentRotation, which is
                // where the stop animation starts.
                if (pendingStop) {
                    animation.cancel();
                    startDecelerateStop();
                }
            }
        });
        loopAnimator.start();
    }

    /** Decelerates from the loop's start angle through one turn onto targetRotation. */
    public final void startDecelerateStop() {
        // Forward distance from the resting angle to the target, in [0, 360). Example:
        // currentRotation 30 and targetRotation 300 give 270, so the wheel runs from 30 to 660
        // degrees.
        float delta = ((targetRotation - currentRotation) % 360f + 360f) % 360f;
        stopAnimator = ObjectAnimator.ofFloat(wheelView, "rotation", currentRotation, currentRotation + 360f + delta);
        stopAnimator.setInterpolator(new DecelerateInterpolator());
        // Example: 500 + 500 / 360 × 270 = 875 ms for 630 degrees. DecelerateInterpolator starts
        // at twice the mean speed, 1.44 degrees per ms, which matches the loop's 720 degrees per
        // 500 ms for any delta.
        stopAnimator.setDuration(spinDuration + (long) (spinDuration / 360f * delta));
        stopAnimator.addListener(new TurntableAnimatorListener(this));
        // Set before the animation runs. The view ends at currentRotation + 360 + delta, which
        // equals targetRotation modulo 360, and the next spin starts from this value.
        currentRotation = targetRotation;
        stopAnimator.start();
    }

    /**
     * Ends the running spin on the cell the server picked (matched by id, else by type). Without a
     * cell the wheel stops on a "again" cell if there is one, else on the first cell.
     */
    public void stopTurntable(boolean pendingStop, Turntable2ProcessUaStatus.Cell cell, int todayUsedNum) {
        int index = indexOf(cell);
        EliudLog.d("TurntableRelativeLayout", "stop on cell " + index + ", used today " + todayUsedNum);
        // With no cells, targetRotation keeps its previous value.
        if (parts != null && !parts.isEmpty()) {
            // Example with eight cells: sweep is 45; index 2 gives 180 − 112.5 = 67.5, and index 5
            // gives −67.5, which the double modulo turns into 292.5.
            float sweep = 360f / parts.size();
            // Cell k is drawn centred at six o'clock plus (k + 0.5) sweeps; the pointer is at twelve.
            targetRotation = ((180f - sweep * (index + 0.5f)) % 360f + 360f) % 360f;
        }
        // Set after the target, so the loop's next repeat reads the new angle; passing false
        // leaves the wheel spinning.
        this.pendingStop = pendingStop;
    }

    public int indexOf(Turntable2ProcessUaStatus.Cell cell) {
        if (parts == null) {
            return 0;
        }
        // The first pass matches by id; a null cell or a null id skips it.
        for (int i = 0; cell != null && i < parts.size(); i++) {
            if (cell.id != null && cell.id.equals(parts.get(i).id)) {
                return i;
            }
        }
        // A missing cell falls back to the AGAIN type; otherwise the cell's own type is tried.
        // With no match, the first cell, index 0, is used.
        int type = cell != null ? cell.type : Turntable2DetailRoundTableRespCell.TurntableType.AGAIN.getType();
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i).type == type) {
                return i;
            }
        }
        return 0;
    }

    /** Makes the wheel ready for the next spin; it stays at the angle it stopped on. */
    public void reset() {
        // Clears both flags so requestStop can start again; currentRotation is left as the last
        // stop set it.
        spinning = false;
        pendingStop = false;
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
        }
    }

    /** Shows the unlock countdown on the start button, which stays disabled until showStartButton. */
    public void setCountDown(String text) {
        startButton.setText(text);
        // setEnabled(false) also makes the button ignore clicks, so no start reaches the listener
        // during the countdown.
        startButton.setEnabled(false);
    }

    public void showStartButton() {
        startButton.setText(R.string.turntable_start);
        startButton.setEnabled(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the first turn and the loop when the view leaves the window, and frees the
        // spinning flag.
        reset();
    }
}
