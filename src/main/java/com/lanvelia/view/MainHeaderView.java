/*
 * Inflates a header layout and wires its box view, signed-days text and a centre slot that callers
 * fill, plus a coin text view supplied from outside. Floating star views are added to the
 * ConstraintLayout container and tracked in stars: the first five of a call go to fixed slots and
 * any more go to random left-side slots. A tapped star is passed to the star listener.
 * flyStarToCoin then animates that star and a copy drawn in a caller-given overlay toward the coin
 * view, shrinking both to the coin icon's size, and removes them when done. setCoinView must be
 * called before any method that reads coinView.
 */
package com.lanvelia.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvelia.global.util.MachineUtil;

import sdk.core.AppResources;
import sdk.core.SignManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainHeaderView extends FrameLayout {

    public BoxFloatView boxView;
    public View.OnClickListener starClickListener;
    public TextView signView;
    public FrameLayout headerCenterView;
    /**
     * Read in initViews, where it is still false because field initializers run before the
     * constructor body; setImmersionStatusBar changes it later.
     */
    public boolean immersive = false;
    /**
     * Preset slots consumed by index in addStars: the i-th star of a call takes slot i.
     */
    public List<StarPosition> starPositions = new ArrayList<>();
    /**
     * Stars currently shown; removeStars and a finished flyStarToCoin take entries out.
     */
    public List<FloatStarView> stars = new ArrayList<>();
    public ConstraintLayout container;
    public View fakeStatusBar;
    public TextView coinView;

    public MainHeaderView(Context context) {
        // Every constructor leads to the four-argument one, whose super call needs API 21 or
        // higher.
        this(context, null);
    }

    public MainHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MainHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public boolean isBoxReady() {
        return boxView.isReady();
    }

    public void removeStars() {
        // Detach each star from whatever parent holds it, then clear the list; stars already
        // detached are only dropped from the list.
        for (FloatStarView star : stars) {
            ViewGroup parent = (ViewGroup) star.getParent();
            if (parent != null) {
                parent.removeView(star);
            }
        }
        stars.clear();
    }

    public boolean hasStars() {
        return stars.size() > 0;
    }

    public static class StarPosition {
        // 1: anchored to the top-left, otherwise to the bottom-right
        public final int side;
        /**
         * Distance from the anchored side: the left margin for side 1 and the right margin
         * otherwise; verticalOffset is likewise the top or bottom margin.
         */
        public final int horizontalOffset;
        public final int verticalOffset;

        public StarPosition(int side, int horizontalOffset, int verticalOffset, boolean canDuplicated) {
            this.side = side;
            this.horizontalOffset = horizontalOffset;
            this.verticalOffset = verticalOffset;
        }
    }

    private StarPosition getPositionLeft() {
        // Random top-left slot: horizontal in [0, 45 dp) and vertical in [45 dp, 170 dp).
        int horizontalOffset = new Random().nextInt(MachineUtil.dp2px(45));
        int verticalOffset = new Random().nextInt(MachineUtil.dp2px(125)) + MachineUtil.dp2px(45);
        return new StarPosition(1, horizontalOffset, verticalOffset, false);
    }

    private StarPosition getPositionRight() {
        // Random bottom-right slot: horizontal in [0, 60 dp) and vertical in [40 dp, 100 dp).
        int horizontalOffset = new Random().nextInt(MachineUtil.dp2px(60));
        int verticalOffset = new Random().nextInt(MachineUtil.dp2px(60)) + MachineUtil.dp2px(40);
        return new StarPosition(2, horizontalOffset, verticalOffset, false);
    }

    public final void initViews() {
        // The inflated layout is attached to this view, so the findViewById calls below search it.
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.money_sdk_layout_main_header, this, true);
        container = findViewById(AppResources.ViewIds.container);
        headerCenterView = findViewById(AppResources.ViewIds.headerCenterView);
        boxView = findViewById(AppResources.ViewIds.box_view);
        signView = findViewById(AppResources.ViewIds.to_sign_text);
        fakeStatusBar = findViewById(AppResources.ViewIds.money_sdk_main_header_fake_status_bar);
        // The fake status bar gets the status bar height only when immersive; at construction that
        // is false, so it starts at 0.
        fakeStatusBar.getLayoutParams().height = immersive ? MachineUtil.getStateBarHeight() : 0;

        initStarPositions();
    }

    public final void initStarPositions() {
        // Five fixed slots, three top-left and two bottom-right, in the order addStars uses them.
        starPositions.add(new StarPosition(1, MachineUtil.dp2px(10), MachineUtil.dp2px(110), false));
        starPositions.add(new StarPosition(1, MachineUtil.dp2px(40), MachineUtil.dp2px(140), false));
        starPositions.add(new StarPosition(2, MachineUtil.dp2px(30), MachineUtil.dp2px(70), false));
        starPositions.add(new StarPosition(1, MachineUtil.dp2px(20), MachineUtil.dp2px(180), false));
        starPositions.add(new StarPosition(2, MachineUtil.dp2px(50), MachineUtil.dp2px(30), false));
    }

    /**
     * 设置中间区域显示的view
     */
    public void setCenterView(View centerView) {
        // Clears the slot first, so the centre holds only the view just given.
        headerCenterView.removeAllViews();
        headerCenterView.addView(centerView);
    }

    public TextView getCoinView() {
        return coinView;
    }

    public void setBoxProgress(long progress) {
        boxView.setBoxProgress(progress);
    }

    public void setCoinView(TextView coinView) {
        this.coinView = coinView;
    }

    public void setCoinViewText(String text) {
        // coinView stays null until setCoinView runs, so that call must come first.
        coinView.setText(text);
    }

    public void setImmersionStatusBar(boolean immersive) {
        this.immersive = immersive;
        // Only the height in the layout params is changed; the new value takes effect at the next
        // layout pass.
        if (fakeStatusBar != null) {
            fakeStatusBar.getLayoutParams().height = this.immersive ? MachineUtil.getStateBarHeight() : 0;
        }
    }

    public void addStars(int count) {
        // Each star is a 53 dp square. Slots are indexed from 0 on every call, so a second call
        // reuses the presets; e.g. addStars(7) fills the five presets, then two random left slots.
        int starSize = MachineUtil.dp2px(53);
        for (int ix = 0; ix < count; ++ix) {
            FloatStarView star = new FloatStarView(getContext());
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(starSize, starSize);
            StarPosition starPosition = ix < starPositions.size() ? starPositions.get(ix) : getPositionLeft();
            // Side 1 uses the top-left pair of constraint fields with top and left margins; any
            // other side uses the bottom-right pair with bottom and right margins.
            if (starPosition.side == 1) {
                layoutParams.q = 0;
                layoutParams.h = 0;
                layoutParams.topMargin = starPosition.verticalOffset;
                layoutParams.leftMargin = starPosition.horizontalOffset;
            } else {
                layoutParams.s = 0;
                layoutParams.k = 0;
                layoutParams.bottomMargin = starPosition.verticalOffset;
                layoutParams.rightMargin = starPosition.horizontalOffset;
            }
            star.setLayoutParams(layoutParams);
            // The listener receives the star itself rather than the click argument, so callers can
            // pass it straight to flyStarToCoin.
            star.setOnClickListener(v -> onStarClicked(star, v));
            container.addView(star);
            stars.add(star);
        }
    }

    public void refreshSignDays() {
        // Reads the current count from SignManager and shows it through showSignedDays.
        showSignedDays(SignManager.getSignedDays());
    }

    public void showSignedDays(int days) {
        // The string resource is used as a format that receives days as its argument.
        signView.setText(String.format(getContext().getString(AppResources.strings.money_sdk_signed_days), days));
    }

    public void setOnBoxClickListener(View.OnClickListener l) {
        boxView.setOnClickListener(l);
    }

    public void setOnStarViewClickListener(View.OnClickListener listener) {
        this.starClickListener = listener;
    }

    public void setSignViewClickListener(View.OnClickListener listener) {
        signView.setOnClickListener(listener);
    }

    private void onStarClicked(FloatStarView starView, View view) {
        if (starClickListener != null) {
            starClickListener.onClick(starView);
        }
    }

    public void startStarAnimations() {
        // Starts floating only on stars tracked now; stars added later need another call.
        for (FloatStarView star : stars) {
            star.startFloating();
        }
    }

    public void flyStarToCoin(ViewGroup overlay, FloatStarView srcStarView, Animator.AnimatorListener endListener) {
        // The copy lives in the overlay so the flight can leave the header's bounds; it is placed
        // at the source star's screen position, with the status bar height taken off y.
        FloatStarView cloneStarView = new FloatStarView(srcStarView.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(srcStarView.getWidth(), srcStarView.getHeight());
        int[] location = new int[2];
        srcStarView.getLocationOnScreen(location);
        cloneStarView.setX(location[0]);
        cloneStarView.setY(location[1] - MachineUtil.getStateBarHeight());
        cloneStarView.setLayoutParams(params);
        overlay.addView(cloneStarView);

        float xFrom = cloneStarView.getX();
        float yFrom = cloneStarView.getY();
        float widthFrom = cloneStarView.getLayoutParams().width;
        // The target is a third of the coin view's height up and left of its top-left corner, in
        // its parent's coordinates.
        float xTo = coinView.getLeft() - coinView.getHeight() / 3.0f;
        float yTo = coinView.getTop() - coinView.getHeight() / 3.0f;

        Drawable[] drawables = coinView.getCompoundDrawablesRelative();
        // The target width defaults to half the coin height, truncated by integer division before
        // it becomes a float; a start compound drawable overrides it with the smaller side of its
        // bounds.
        float widthTo = coinView.getHeight() / 2;
        if (drawables.length > 0 && drawables[0] != null) {
            widthTo = Math.min(drawables[0].getBounds().width(), drawables[0].getBounds().height());
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // Both views get the same x, y, alpha and scale animations; the scale is widthTo /
        // widthFrom, e.g. a 159 px star flying to a 48 px icon shrinks to about 0.30.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(cloneStarView, "x", xFrom, xTo),
                ObjectAnimator.ofFloat(cloneStarView, "y", yFrom, yTo),
                ObjectAnimator.ofFloat(cloneStarView, "alpha", 1, 0.5F),
                ObjectAnimator.ofFloat(cloneStarView, "scaleX", 1, widthTo / widthFrom),
                ObjectAnimator.ofFloat(cloneStarView, "scaleY", 1, widthTo / widthFrom),
                ObjectAnimator.ofFloat(srcStarView, "x", xFrom, xTo),
                ObjectAnimator.ofFloat(srcStarView, "y", yFrom, yTo),
                ObjectAnimator.ofFloat(srcStarView, "alpha", 1, 0.5F),
                ObjectAnimator.ofFloat(srcStarView, "scaleX", 1, widthTo / widthFrom),
                ObjectAnimator.ofFloat(srcStarView, "scaleY", 1, widthTo / widthFrom));
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (endListener != null) {
                    endListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The source is removed, released and dropped from stars only while it still has a
                // parent, so a star already taken off elsewhere is left alone.
                ViewGroup srcStarParent = (ViewGroup) srcStarView.getParent();
                if (srcStarParent != null) {
                    srcStarParent.removeView(srcStarView);
                    srcStarView.release();
                    stars.remove(srcStarView);
                }

                // The copy is always released and removed, and the caller's end listener runs
                // after cleanup; Android calls onAnimationEnd after a cancel too, so a cancelled
                // flight is cleaned up the same way.
                cloneStarView.release();
                overlay.removeView(cloneStarView);
                if (endListener != null) {
                    endListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel is forwarded as it comes; the cleanup happens in the end callback that
                // follows.
                if (endListener != null) {
                    endListener.onAnimationCancel(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (endListener != null) {
                    endListener.onAnimationRepeat(animation);
                }
            }
        });
    }
}
