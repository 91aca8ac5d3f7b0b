/*
 * Builds the home header: it inflates the header layout into itself, scrolls a cloud background
 * sideways without end, and places tappable star labels, each tied to a key of a JSON object, on
 * the constraint container. Stars take four fixed slots first and then random top-left slots, and
 * at most two of them show their money text. One sway animator, with this view as its update
 * listener, moves every view in starViews up and down together. Collecting a star flies it and a
 * blank copy toward coinView, so setCoinView must be called before the coin text or collect calls.
 */
package com.module.homelibrary;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.utils.GoldUtil;
import com.lanvelia.view.BoxFloatView;

import app.core.CollectAnimatorListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import com.walk.moneycome.bodyhealth.R;

public class MainHeaderView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    public ConstraintLayout container;
    public FrameLayout centerContainer;
    public BoxFloatView boxView;

    public boolean enabled = false;

    public ImageView cloudBg;

    // 云朵动画
    public ValueAnimator cloudAnimator;

    // 星星动画
    public ValueAnimator swayAnimator;

    // 星星出现位置
    public List<HeaderPosition> positions = new ArrayList<>();

    /**
     * Holds the stars currently added by showStarViews; the sway animation moves these, and
     * clearStarViews empties the list.
     */
    public List<TextView> starViews = new ArrayList<>();

    /**
     * Stays null until setCoinView is called, and setCoinViewText and playCollectAnimation read it
     * without a null check, so it must be set first.
     */
    public TextView coinView;

    /**
     * Read at tap time rather than when a star is built, so a listener set after showStarViews
     * still receives taps.
     */
    public OnClickListener starClickListener;

    public MainHeaderView(Context context) {
        this(context, null);
    }

    /**
     * Returns the header's own list rather than a copy, so changes made through it show up in the
     * header.
     */
    public static List getStarViews(MainHeaderView view) {
        return view.starViews;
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

    public final void initViews() {

        // Inflating with attachToRoot true adds the layout to this view and returns this view, so
        // the lookups below search the header's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_header, this, true);
        container = view.findViewById(R.id.container);
        centerContainer = view.findViewById(R.id.headerCenterView);
        boxView = view.findViewById(R.id.box_view);
        cloudBg = view.findViewById(R.id.cloudAniBg);

        // Posted so it runs after layout; before that cloudBg has zero width and the scroll
        // distance would be zero.
        cloudBg.post(this::startCloudAnimation);

        initPositions();

        setBoxVisible(false);

        // Created here but not started; startSwayAnimation starts it, and its updates reach
        // onAnimationUpdate because this view is the listener.
        swayAnimator = createSwayAnimator(this);
    }

    public TextView getCoinView() {
        return coinView;
    }

    /**
     * 云彩动画播放
     */
    public final void startCloudAnimation() {
        // Cancelling any earlier animator keeps just one running when the animation is restarted.
        if (cloudAnimator != null) {
            cloudAnimator.cancel();
            cloudAnimator = null;
        }

        // The background slides left by two thirds of its own width, e.g. a 1080px wide image
        // moves from 0 to -720px.
        float length = cloudBg.getWidth() * 2 / 3f;

        cloudAnimator = ObjectAnimator.ofFloat(0, -length);
        cloudAnimator.setInterpolator(new LinearInterpolator());
        // One pass takes 60 seconds at constant speed; with infinite repeats each pass restarts
        // from 0, so the image snaps back to its start.
        cloudAnimator.setDuration(60 * 1000);
        cloudAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cloudAnimator.addUpdateListener(animation -> {
            if (cloudBg != null) {
                float value = (float) animation.getAnimatedValue();
                cloudBg.setTranslationX(value);
            }
        });

        cloudAnimator.start();
    }

    /**
     * Fixed slots for the first four stars, in order; side 1 anchors to the top-left corner and
     * side 2 to the bottom-right, with margins converted from dp to pixels.
     */
    public final void initPositions() {
        positions.add(new HeaderPosition(1, MachineUtil.dp2px(36), MachineUtil.dp2px(70), false));
        positions.add(new HeaderPosition(2, MachineUtil.dp2px(90), MachineUtil.dp2px(80), false));
        positions.add(new HeaderPosition(1, MachineUtil.dp2px(20), MachineUtil.dp2px(150), false));
        positions.add(new HeaderPosition(2, MachineUtil.dp2px(60), MachineUtil.dp2px(200), false));
    }

    private HeaderPosition getPositionLeft() {

        // Random top-left slot for stars past the fixed ones: left margin in [0, 45dp), top margin
        // in [45dp, 170dp).
        int horizontalMargin = new Random().nextInt(MachineUtil.dp2px(45));
        int verticalMargin = new Random().nextInt(MachineUtil.dp2px(125)) + MachineUtil.dp2px(45);

        return new HeaderPosition(1, horizontalMargin, verticalMargin, false);
    }

    private HeaderPosition getPositionRight() {

        // Random bottom-right slot: right margin in [0, 60dp), bottom margin in [40dp, 100dp).
        int horizontalMargin = new Random().nextInt(MachineUtil.dp2px(60));
        int verticalMargin = new Random().nextInt(MachineUtil.dp2px(60)) + MachineUtil.dp2px(40);

        return new HeaderPosition(2, horizontalMargin, verticalMargin, false);
    }

    public void setOnStarViewClickListener(OnClickListener listener) {
        starClickListener = listener;
    }

    public void setBoxProgress(long progress) {
        boxView.setBoxProgress(progress);
    }

    public void setCoinView(TextView coinView) {
        this.coinView = coinView;
    }

    /**
     * Clears the center container first, so it holds one child at a time.
     */
    public void setCenterView(View view) {
        centerContainer.removeAllViews();
        centerContainer.addView(view);
    }

    public void setCoinViewText(String coin) {
        coinView.setText(coin);
    }

    public void startSwayAnimation() {
        // The isStarted check keeps a second call from restarting a running sway from its first
        // value.
        if (swayAnimator == null || swayAnimator.isStarted()) {
            return;
        }

        swayAnimator.start();
    }

    public void setOnBoxClickListener(OnClickListener listener) {
        boxView.setOnClickListener(listener);
    }

    public void setBoxVisible(boolean visible) {
        boxView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final ValueAnimator createSwayAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        // Values run -15, 15, -15 pixels, so each 1500 ms cycle starts and ends at the same offset
        // and repeats without a jump; the interpolator eases the start and end of each cycle.
        float[] value = new float[]{-15, 15, -15};
        ValueAnimator animator = ObjectAnimator.ofFloat(value);
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A repeat count of -1 is ValueAnimator.INFINITE.
        animator.setRepeatCount(-1);
        animator.addUpdateListener(listener);
        return animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Every star gets the same offset, so all stars bob in step.
        float value = (float) animation.getAnimatedValue();

        for (View view : starViews) {
            view.setTranslationY(value);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both endless animators are cancelled when the view leaves the window, so they stop
        // updating a detached view.
        if (swayAnimator != null) {
            swayAnimator.cancel();
        }

        if (cloudAnimator != null) {
            cloudAnimator.cancel();
        }
    }

    public void showStarViews(JSONObject data) {
        // Stars are 53dp wide and as tall as their content.
        int starWidth = MachineUtil.dp2px(53);
        int length = data.length();

        EliudLog.v("RandomGold", data.toString());

        // Picks which stars display money text: one random index, then a second, different one.
        // With length 4, if the first draw is 2 and the loop draws 2 and then 0, stars 0 and 2
        // show text. With one entry both indices are 0, so that single star shows text; with no
        // entries nothing is built.
        int hasValueIndex = length > 0 ? new Random().nextInt(length) : 0;
        int hasValueRandomIndex = 0;

        // The loop runs only for two or more entries, since with one entry it could never find a
        // different index.
        for (boolean flag = true; flag && length > 1; ) {
            hasValueRandomIndex = new Random().nextInt(length);
            flag = hasValueRandomIndex == hasValueIndex;
        }

        Iterator<String> iterator = data.keys();

        if (length > 0) {
            TextView textView;

            ConstraintLayout.LayoutParams params;

            int i = 0;
            while (iterator.hasNext()) {
                try {
                    String key = iterator.next();
                    // A value that is not an int throws JSONException; that entry is skipped and i
                    // does not advance, so the next star takes its slot and index.
                    int value = data.getInt(key);

                    // The text is the converted money amount followed by 元.
                    String text = GoldUtil.INSTANCE.getMoneyByGold(value) + "元";

                    textView = new TextView(getContext());
                    params = new ConstraintLayout.LayoutParams(starWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);

                    HeaderPosition position;
                    // The first four stars use the fixed slots in order; any later star gets a
                    // random top-left slot.
                    if (i < positions.size()) {
                        position = positions.get(i);
                    } else {
                        position = getPositionLeft();
                    }

                    // 星星左右出现的位置
                    if (position.side == 1) {
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.topMargin = position.verticalMargin;
                        params.leftMargin = position.horizontalMargin;
                    } else {
                        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        params.bottomMargin = position.verticalMargin;
                        params.rightMargin = position.horizontalMargin;
                    }

                    textView.setLayoutParams(params);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.parseColor("#C14242"));
                    // All other stars show only the icon.
                    if (i == hasValueIndex || i == hasValueRandomIndex) {
                        textView.setText(text);
                    }
                    textView.setTextSize(11f);

                    // The JSON key is stored as the tag, so a click listener can tell which entry
                    // was tapped.
                    textView.setTag(key);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_random_gold), null, null);
                    textView.setOnClickListener(v -> {
                        if (starClickListener != null) {
                            starClickListener.onClick(v);
                        }
                    });

                    // Stars go into the constraint container, which is why ConstraintLayout params
                    // are used, and are tracked in starViews for swaying and later removal.
                    container.addView(textView);
                    starViews.add(textView);
                    i++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void clearStarViews() {
        // Cancel resets the animator, so startSwayAnimation can start it again for a fresh set of
        // stars.
        if (swayAnimator != null) {
            swayAnimator.cancel();
        }

        for (View view : starViews) {
            // Each star is removed from whatever parent holds it, and stars that are already
            // detached are skipped.
            ViewGroup parentView = (ViewGroup) view.getParent();
            if (parentView != null) {
                parentView.removeView(view);
            }
        }

        starViews.clear();
    }

    public boolean hasStarViews() {
        return starViews.size() > 0;
    }

    public void playCollectAnimation(ViewGroup decorView, View starView, Animator.AnimatorListener animatorListener) {
        // Without a decor view nothing runs and the caller's listener is never called.
        if (decorView == null) {
            return;
        }
        // A blank view of the star's size is added to the decor view at the star's screen
        // position, with y raised by the status bar height.
        View flyView = new View(starView.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(starView.getWidth(), starView.getHeight());
        int[] loc = new int[2];
        starView.getLocationOnScreen(loc);
        flyView.setX(loc[0]);
        flyView.setY(loc[1] - MachineUtil.getStateBarHeight());
        flyView.setLayoutParams(layoutParams);
        decorView.addView(flyView);
        float animatorStartX = flyView.getX();
        float animatorStartY = flyView.getY();
        float animatorStartWidth = flyView.getLayoutParams().width;
        float animatorWalletX = 0, animatorWalletY = 0;
        // The target point sits a third of the coin view's height left of and above its top-left
        // corner; a 60px tall coin view gives a 20px offset on both axes.
        animatorWalletX = coinView.getLeft() - coinView.getHeight() / 3f;
        animatorWalletY = coinView.getTop() - coinView.getHeight() / 3f;
        Drawable[] drawables = coinView.getCompoundDrawablesRelative();
        // The end size defaults to half the coin view's height, computed with integer division. If
        // a start drawable exists, the smaller side of its bounds is used instead; a 159px wide
        // star and a 48x48 drawable give a final scale of 48/159, about 0.3.
        float potEndSize = coinView.getHeight() / 2;
        if (drawables.length > 0 && drawables[0] != null) {
            Drawable drawableStart = drawables[0];
            potEndSize = Math.min(drawableStart.getBounds().width(), drawableStart.getBounds().height());
        }

        AnimatorSet set = new AnimatorSet();
        // The star and its blank copy move, fade to half opacity and shrink together over 500 ms,
        // both starting from the copy's position.
        set.playTogether(ObjectAnimator.ofFloat(flyView, "x", animatorStartX, animatorWalletX),
                ObjectAnimator.ofFloat(flyView, "y", animatorStartY, animatorWalletY),
                ObjectAnimator.ofFloat(flyView, "alpha", 1F, 0.5f),
                ObjectAnimator.ofFloat(flyView, "scaleX", 1, potEndSize / animatorStartWidth),
                ObjectAnimator.ofFloat(flyView, "scaleY", 1, potEndSize / animatorStartWidth),
                ObjectAnimator.ofFloat(starView, "x", animatorStartX, animatorWalletX),
                ObjectAnimator.ofFloat(starView, "y", animatorStartY, animatorWalletY),
                ObjectAnimator.ofFloat(starView, "alpha", 1F, 0.5f),
                ObjectAnimator.ofFloat(starView, "scaleX", 1, potEndSize / animatorStartWidth),
                ObjectAnimator.ofFloat(starView, "scaleY", 1, potEndSize / animatorStartWidth));
        set.setDuration(500);

        // The caller's listener is passed to CollectAnimatorListener together with both views and
        // the decor view, rather than being added to the set directly.
        set.addListener(new CollectAnimatorListener(this, animatorListener, starView, decorView, flyView));
        set.start();
    }

    /**
     * Placement slot for one star: side 1 pins it to the parent's top-left with these margins, and
     * any other side pins it to the bottom-right.
     */
    private static class HeaderPosition {
        public final int side;
        public final int horizontalMargin;
        public final int verticalMargin;
        public boolean shown;

        public HeaderPosition(int side, int horizontalMargin, int verticalMargin, boolean shown) {
            this.side = side;
            this.horizontalMargin = horizontalMargin;
            this.verticalMargin = verticalMargin;
            this.shown = shown;
        }
    }
}
