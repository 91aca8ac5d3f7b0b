/*
 * Builds a prize wheel from three stacked children: a background image that a 400 ms ticker rocks
 * between 0° and 22.5°, a rotating TurntableView, and a start button on top. startSpin runs an
 * accelerating turn whose end starts an endlessly repeating linear loop. At each loop repeat, if
 * prepareResult has armed pendingStop, the loop cancels itself and a decelerating animator lands
 * on targetSector. setSectorConfig must run before prepareResult, because it fills the gold and
 * gift sector lists and sets sectorAngle, which the stop angle uses. The start button only reports
 * clicks to the status listener; spinning begins only when startSpin is called.
 */
package com.lanvelia.turntable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvelia.data.TurntableConfig;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.view.TurntableView;

import com.walk.moneycome.bodyhealth.R;
import app.core.OnTurntableStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.Observable;

public class TurntableFrameLayout extends FrameLayout {
    public ImageView startButton;
    public TurntableView turntableView;
    public ImageView backgroundView;

    public int measuredWidth;
    public Disposable subscription;
    /**
     * Full turns per phase: the accelerate ends at spinCount*360°, each loop cycle covers twice
     * that, and the stop adds spinCount*360° before the sector angle.
     */
    public int spinCount = 1;
    /**
     * Duration of the accelerate phase and of each loop cycle, and the base of the stop duration.
     */
    public long spinDuration = 500L;

    public int sectorCount;
    /**
     * Whole degrees per sector from integer division, e.g. 8 sectors give 45° and 7 sectors give
     * 51° each, 357° in all.
     */
    public int sectorAngle;

    /**
     * 1-based sector numbers whose config type is 0; giftSectors holds those of every other type.
     */
    public List<Integer> goldSectors;
    public List<Integer> giftSectors;
    /**
     * Angle of the last stop, the sector middle, read modulo 360 by the next accelerate so the
     * wheel starts from where it visually rests.
     */
    public float currentRotation;
    public ObjectAnimator spinAnimator;
    public ObjectAnimator loopAnimator;
    /**
     * Set by startSpin and cleared in the stop animator's end callback when a status listener is
     * set; while true, startSpin refuses.
     */
    public boolean spinning;
    /**
     * Armed by prepareResult and read by the loop only at each repeat, so a stop begins at the
     * next cycle boundary rather than at once.
     */
    public boolean pendingStop;
    /**
     * 1-based sector to land on, as mapped by prepareResult.
     */
    public int targetSector;
    public ObjectAnimator stopAnimator;
    /**
     * Counts background ticks; its parity picks the background angle.
     */
    public int tickCount = 0;
    public OnTurntableStatusListener statusListener;

    public TurntableFrameLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TurntableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TurntableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel every phase so none keeps animating a detached view.
        if (spinAnimator != null) {
            spinAnimator.cancel();
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
        }
        if (stopAnimator != null) {
            stopAnimator.cancel();
        }
        // The ticker is disposed only if it is still live, and only then is the background put
        // back to 0°, undoing a 22.5° tick.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            resetBackgroundRotation();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the size part of the width spec, which is the parent's limit and can differ from
        // the final measured width for non-exact specs.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    public void setOnTurntableStatusListener(OnTurntableStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void resetBackgroundRotation() {
        if (backgroundView != null) {
            backgroundView.setRotation(0);
        }
    }

    /**
     * @return 是否成功开始执行动画
     */
    public boolean startSpin() {
        // Refuse while a spin is under way so a second call doesn't restart the wheel mid-turn;
        // the false return lets the caller tell.
        if (spinning) {
            return false;
        }

        spinning = true;
        // Clear any stop left from an earlier prepareResult so the new spin loops until
        // prepareResult arms it again.
        pendingStop = false;
        startAccelerateSpin();

        return true;
    }

    public final void startBackgroundTicker() {
        // Interval ticks arrive on RxJava's computation scheduler; observeOn moves each one to the
        // main thread because it touches a view.
        Observable.interval(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeping the Disposable is what lets onDetachedFromWindow stop the
                        // ticker.
                        subscription = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        tickCount++;
                        // Odd ticks give 22.5° and even ticks 0°, so the background flips every
                        // 400 ms: tick 1 gives 22.5, tick 2 gives 0.
                        backgroundView.setRotation((tickCount % 2) * 22.5f);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Accelerates from the resting angle up to spinCount full turns; with the defaults and a
     * resting angle of 0 that is 360° in 500 ms. AccelerateInterpolator ends at twice the average
     * speed, 1440°/s, which the loop then keeps up.
     */
    public final void startAccelerateSpin() {
        if (spinAnimator != null && spinAnimator.isRunning()) {
            spinAnimator.cancel();
        }
        // Starts from currentRotation modulo 360 and always ends at spinCount*360 in the same
        // time, e.g. a previous stop at 382° starts at 22°, so a larger start angle means a
        // shorter distance.
        spinAnimator = ObjectAnimator.ofFloat(
                turntableView, "rotation",
                currentRotation % 360.0f, spinCount * 360.0f
        );
        spinAnimator.setInterpolator(new AccelerateInterpolator());
        spinAnimator.setDuration(spinDuration);

        spinAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The accelerate ends at spinCount*360°, which is 0° modulo 360 and matches the
                // loop's 0° start, so the hand-off shows no jump.
                startLoopSpin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        spinAnimator.start();
    }

    public final void startLoopSpin() {
        // Built once and reused by later spins; the listener reads pendingStop from the field at
        // repeat time, so a new spin's value applies.
        if (loopAnimator == null) {
            loopAnimator = ObjectAnimator.ofFloat(
                    turntableView, "rotation", 0.0f, spinCount * 2 * 360.0f
            );
            loopAnimator.setInterpolator(new LinearInterpolator());
            loopAnimator.setDuration(spinDuration);
            loopAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // Checked only at cycle boundaries, when the wheel sits at 0° modulo 360,
                    // which is the angle the decelerate animator starts from.
                    if (pendingStop) {
                        // Cancel before starting the stop so the loop and the stop animator don't
                        // both drive rotation.
                        animation.cancel();
                        startDecelerateStop();
                    }
                }
            });
            loopAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }

        loopAnimator.start();
    }

    public final void startDecelerateStop() {
        // angle of the middle of the target sector
        float sectorRotation = targetSector * sectorAngle + sectorAngle / 2;
        // Example: 8 sectors of 45° and targetSector 5 give 225 + 22 = 247° (45 / 2 is 22 in
        // integer math), so the stop turns from 0° to 360 + 247 = 607°.
        float fullTurns = spinCount * 360.0f;
        // Remember the landing angle so the next accelerate starts from it, modulo 360.
        currentRotation = sectorRotation;
        stopAnimator = ObjectAnimator.ofFloat(
                turntableView, "rotation", 0.0f, fullTurns + sectorRotation
        );
        stopAnimator.setInterpolator(new DecelerateInterpolator());
        stopAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With a listener set, spinning is cleared so startSpin works again, and then the
                // landing is reported.
                if (statusListener != null) {
                    spinning = false;
                    statusListener.onTurntableFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Stretches the base duration by the extra angle at the same rate of spinDuration per
        // spinCount*360°: with the defaults and 247°, 500 + 500/360*247 gives about 843 ms.
        stopAnimator.setDuration(spinDuration + (long) (spinDuration / fullTurns * sectorRotation));
        stopAnimator.start();
    }

    public final void initViews() {
        currentRotation = 0.0f;
        goldSectors = new ArrayList<>();
        giftSectors = new ArrayList<>();

        // Children are added back to front: the background fills the frame, the 264 dp wheel is
        // centred above it, and the 92×133 dp button is centred on top, so it stays clickable over
        // the wheel.
        backgroundView = new AppCompatImageView(getContext());
        LayoutParams backgroundParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backgroundParams.gravity = Gravity.CENTER;
        backgroundView.setLayoutParams(backgroundParams);
        backgroundView.setImageResource(R.drawable.money_sdk_bg_turntable);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView);

        turntableView = new TurntableView(getContext());
        LayoutParams movableParams = new LayoutParams(MachineUtil.dp2px(264), MachineUtil.dp2px(264));
        movableParams.gravity = Gravity.CENTER;
        addView(turntableView, movableParams);

        startButton = new AppCompatImageView(getContext());
        LayoutParams topParams = new LayoutParams(MachineUtil.dp2px(92), MachineUtil.dp2px(133));
        topParams.gravity = Gravity.CENTER;
        startButton.setLayoutParams(topParams);
        // The 20 dp bottom padding shrinks the image area from below, shifting the drawn start
        // image upward within its box.
        startButton.setPadding(0, 0, 0, MachineUtil.dp2px(20));
        startButton.setImageResource(R.drawable.money_sdk_ic_turan_start_unpress);
        startButton.setOnClickListener(this::onStartClicked);
        addView(startButton);

        // The ticker starts at construction, not on attach, and runs until onDetachedFromWindow
        // disposes it.
        startBackgroundTicker();
    }

    private void onStartClicked(View v) {
        // Records the click for statistics and passes control to the listener; the click itself
        // neither calls startSpin nor changes any state here.
        StatUtil.get().record("wheel_wheel_draw");
        if (statusListener != null) {
            statusListener.onTurntableStart();
        }
    }

    public void setSectorConfig(int sectorCount, List<TurntableConfig.ConfigColumn> configs) {
        this.sectorCount = sectorCount;
        // A sectorCount of 0 throws ArithmeticException here, before either list is cleared.
        this.sectorAngle = 360 / sectorCount;
        goldSectors.clear();
        giftSectors.clear();
        // Config index i becomes 1-based sector i + 1, e.g. types [0, 1, 0] give gold [1, 3] and
        // gift [2].
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getType() == 0) {
                goldSectors.add(i + 1);
            } else {
                giftSectors.add(i + 1);
            }
        }

        // The wheel view gets the same count and configs, so its drawing matches these lists.
        turntableView.setSectorConfig(sectorCount, configs);
    }

    /**
     * Picks a random 1-based sector of the requested kind: type 0 for gold, anything else for
     * gift. If the requested list is empty nothing is changed, so a running loop keeps turning.
     */
    public void prepareResult(boolean pendingStop, int type) {
        if ((type == 0 ? goldSectors : giftSectors).isEmpty()) {
            EliudLog.w("TurntableFrameLayout", "mGoldTypeNums或mGiftTypeNums是空的，bugly有反馈过");
            return;
        }
        Random random = new Random();
        int result;
        if (type == 0) {
            result = goldSectors.get(random.nextInt(goldSectors.size()));
        } else {
            result = giftSectors.get(random.nextInt(giftSectors.size()));
        }
        // pendingStop is armed only after a sector is chosen, so an empty list never triggers a
        // stop.
        this.pendingStop = pendingStop;
        // Maps the picked sector onto the wheel's rotation order: with 8 sectors, result 3 gives 8
        // - 3 = 5 and result 8 gives 8 - 0 = 8, so targets fall in 1..sectorCount.
        this.targetSector = sectorCount - result % sectorCount;
    }
}
