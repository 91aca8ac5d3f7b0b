/*
 * Renders a seven-day sign-in progress strip inside a FrameLayout and restyles it from a day
 * index. Construction inflates the layout and caches each day's container, coin image, day label,
 * receive icon and coin text. It also applies one font to the labels and gives each day its own
 * click listener. A caller then calls bind with the current day, a video listener and an ad flag,
 * and bind stores them and calls updateViews, which redraws every day from those values plus a
 * stored preference flag. At most one floating animator exists at a time; it is cancelled on
 * redraw and detach, and restarted on reattach.
 */
package com.lanvelia.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import app.core.PreferenceStore;
import app.core.SignVideoClickListener;
import app.core.SignVideoClickListener2;
import app.core.SeeVideoClickListener;
import app.core.SignDay4ClickListener;
import app.core.SeeVideoClickListener2;
import app.core.SignProgressClickListener;
import app.core.SeeVideoClickListener3;

public class SignProgressView extends FrameLayout {
    /**
     * Per-day containers for days 1 to 7; after updateViews, each is clickable only when it is
     * today's day, showAd is true and the stored video flag is false.
     */
    public RelativeLayout day1Layout;
    public RelativeLayout day2Layout;
    public RelativeLayout day3Layout;
    public RelativeLayout day4Layout;
    public RelativeLayout day5Layout;
    public RelativeLayout day6Layout;
    public RelativeLayout day7Layout;

    //金币状态
    public ImageView coinStatus1;
    public ImageView coinStatus2;
    public ImageView coinStatus3;
    public ImageView coinStatus4;
    public ImageView coinStatus5;
    public ImageView coinStatus6;
    public ImageView coinStatus7;
    //天数
    public TextView dayText1;
    public TextView dayText2;
    public TextView dayText3;
    public TextView dayText4;
    public TextView dayText5;
    public TextView dayText6;
    public TextView dayText7;
    //领取字样
    public ImageView receiveIcon7;
    public ImageView receiveIcon6;
    public ImageView receiveIcon5;
    public ImageView receiveIcon4;
    public ImageView receiveIcon3;
    public ImageView receiveIcon2;
    public ImageView receiveIcon1;
    //已签、领取控制
    public TextView coinText1;
    public TextView coinText2;
    public TextView coinText3;
    public TextView coinText4;
    public TextView coinText5;
    public TextView coinText6;
    public TextView coinText7;

    /**
     * Saved by every constructor before init runs, because bindViews loads the font through this
     * field.
     */
    public Context context;
    /**
     * updateViews handles only these seven values; any other value matches no case, so the views
     * keep their previous look apart from the animator being cancelled.
     */
    public int signState;//1,2,3,4,5,6,7
    /**
     * The single floating animation: setAnimator replaces it, updateViews cancels and clears it,
     * and the attach and detach callbacks restart and cancel it.
     */
    public ObjectAnimator animator;
    /**
     * Set by bind and read through the static getListener; no method in this class calls it.
     */
    public OnSeeVideoListener listener;


    /**
     * Until this runs the strip shows the layout's defaults. All three fields are replaced before
     * updateViews, so the redraw sees the new day, listener and ad flag together; calling it again
     * simply redraws from the new values.
     */
    public void bind(int sas, OnSeeVideoListener lis, boolean needSvView) {//根据签到状态更改UI
        this.signState = sas;
        this.listener = lis;
        this.showAd = needSvView;
        updateViews();
    }


    //上下浮动动画
    private void setAnimator(View v) {
        // Cancel any running animation first so two animators never move views at once; the old
        // instance is then dropped.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // Moves the view between -5 and +5 pixels on Y; with INFINITE and REVERSE each leg lasts
        // 500 ms, so one full up-and-down cycle takes 1000 ms and repeats until cancelled.
        animator = ObjectAnimator.ofFloat(v, "translationY", -5, 5);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the animator but keeps it, so reattaching restarts the same instance;
        // isStarted keeps it from being started twice. Because updateViews nulls the field, a
        // redraw that creates no new animator leaves nothing to restart.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animation while the view is off screen; the instance is kept for
        // onAttachedToWindow.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }


    public final boolean isCurrentSeeVideo() {
        // A stored true makes today's cell non-clickable with its receive icon hidden, whatever
        // showAd says; false when the key was never written.
        return PreferenceStore.getInstance().getBoolean("key_current_is_seevideo", false);
    }

    public SignProgressView(@NonNull Context context) {
        super(context);
        // The context must be stored before init, because bindViews calls
        // this.context.getAssets(); the other constructors keep the same order.
        this.context = context;
        init();
    }

    /**
     * Field initializers run before each constructor body, so this is false while init runs and
     * stays false until bind changes it.
     */
    public boolean showAd = false;

    public SignProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public SignProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {
        // Inflated without a parent and then added, so the root's own layout params are not
        // applied and addView gives it FrameLayout defaults; removeAllViews keeps a second init
        // from stacking another copy.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sign_progress, null, false);
        removeAllViews();
        addView(view);
        bindViews(view);

    }

    //子视图绑定view
    public final void bindViews(final View v) {
        // Each id must exist in layout_sign_progress; a missing one leaves its field null, and the
        // later setTypeface, setOnClickListener or updateViews call on it throws.
        day1Layout = v.findViewById(R.id.ll_sign_1);
        day2Layout = v.findViewById(R.id.ll_sign_2);
        day3Layout = v.findViewById(R.id.ll_sign_3);
        day4Layout = v.findViewById(R.id.ll_sign_4);
        day5Layout = v.findViewById(R.id.ll_sign_5);
        day6Layout = v.findViewById(R.id.ll_sign_6);
        day7Layout = v.findViewById(R.id.ll_sign_7);

        //金币状态
        coinStatus1 = v.findViewById(R.id.im_statu_01);
        coinStatus2 = v.findViewById(R.id.im_statu_02);
        coinStatus3 = v.findViewById(R.id.im_statu_03);
        coinStatus4 = v.findViewById(R.id.im_statu_04);
        coinStatus5 = v.findViewById(R.id.im_statu_05);
        coinStatus6 = v.findViewById(R.id.im_statu_06);
        coinStatus7 = v.findViewById(R.id.im_statu_07);
        //天数
        dayText1 = v.findViewById(R.id.tv_sign_day_01);
        dayText2 = v.findViewById(R.id.tv_sign_day_02);
        dayText3 = v.findViewById(R.id.tv_sign_day_03);
        dayText4 = v.findViewById(R.id.tv_sign_day_04);
        dayText5 = v.findViewById(R.id.tv_sign_day_05);
        dayText6 = v.findViewById(R.id.tv_sign_day_06);
        dayText7 = v.findViewById(R.id.tv_sign_day_07);
        //领取字样
        receiveIcon7 = v.findViewById(R.id.im_receive_7);
        receiveIcon6 = v.findViewById(R.id.im_receive_6);
        receiveIcon5 = v.findViewById(R.id.im_receive_5);
        receiveIcon4 = v.findViewById(R.id.im_receive_4);
        receiveIcon3 = v.findViewById(R.id.im_receive_3);
        receiveIcon2 = v.findViewById(R.id.im_receive_2);
        receiveIcon1 = v.findViewById(R.id.im_receive_1);
        //已签、领取控制
        coinText1 = v.findViewById(R.id.tv_sign_coin_1);
        coinText2 = v.findViewById(R.id.tv_sign_coin_2);
        coinText3 = v.findViewById(R.id.tv_sign_coin_3);
        coinText4 = v.findViewById(R.id.tv_sign_coin_4);
        coinText5 = v.findViewById(R.id.tv_sign_coin_5);
        coinText6 = v.findViewById(R.id.tv_sign_coin_6);
        coinText7 = v.findViewById(R.id.tv_sign_coin_7);

        // The font is loaded from assets once and shared by all seven day labels; createFromAsset
        // throws if the file is absent.
        Typeface localTypeface = Typeface.createFromAsset(this.context.getAssets(), "dinpro/DINPro_Medium.ttf");
        dayText1.setTypeface(localTypeface);
        dayText2.setTypeface(localTypeface);
        dayText3.setTypeface(localTypeface);
        dayText4.setTypeface(localTypeface);
        dayText5.setTypeface(localTypeface);
        dayText6.setTypeface(localTypeface);
        dayText7.setTypeface(localTypeface);


        // setOnClickListener also makes each container clickable, so all seven accept clicks until
        // updateViews turns clickability off for every day except possibly today.
        day1Layout.setOnClickListener(new SignVideoClickListener(SignProgressView.this));
        day2Layout.setOnClickListener(new SignVideoClickListener2(SignProgressView.this));
        day3Layout.setOnClickListener(new SeeVideoClickListener(SignProgressView.this));
        day4Layout.setOnClickListener(new SignDay4ClickListener(SignProgressView.this));
        day5Layout.setOnClickListener(new SeeVideoClickListener2(SignProgressView.this));
        day6Layout.setOnClickListener(new SignProgressClickListener(SignProgressView.this));
        day7Layout.setOnClickListener(new SeeVideoClickListener3(SignProgressView.this));


    }


    /**
     * Each case n shows days before n as signed coins faded to half alpha, day n as today, days
     * after n as unsigned coins, and day 7 as the big prize. Clicks are turned off on every day
     * except possibly day n. Example: signState 3, showAd true, no stored flag gives day 3 the ad
     * coin, a visible receive icon, a click handler and hidden coin text. Days 1 and 2 show signed
     * coins at 0.5 alpha with their texts hidden.
     */
    public void updateViews() {
        // Any animation from the previous state is stopped and forgotten before redrawing; of the
        // seven cases only case 1 creates a new one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        switch (signState) {
            case 1:

                // Day 1 is today, so days 2 to 6 show unsigned coins and day 7 the big prize.
                coinStatus2.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus3.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus4.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus5.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus6.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus7.setImageResource(R.drawable.task_sign_big_prize);

                // The stored flag wins over showAd: today gets the signed coin and visible signed
                // text and cannot be clicked. Otherwise showAd chooses between the ad coin with a
                // visible, clickable receive icon and the plain signed coin with its text.
                if (isCurrentSeeVideo()) {
                    receiveIcon1.setVisibility(View.INVISIBLE);
                    day1Layout.setClickable(false);
                    coinStatus1.setImageResource(R.drawable.task_sign_coin_already);
                    coinText1.setText("已签");
                    coinText1.setVisibility(View.VISIBLE);
                } else {
                    coinStatus1.setImageResource(showAd ? R.drawable.task_sign_coin_ad : R.drawable.task_sign_coin_already);
                    receiveIcon1.setVisibility(showAd ? VISIBLE : INVISIBLE);
                    day1Layout.setClickable(showAd);
                    if (showAd) {
                        // The float is applied to the receive icon, which was just made visible;
                        // the previous animator was already cleared at the top of updateViews.
                        setAnimator(receiveIcon1);
                    }
                    coinText1.setText("已签");
                    // The signed text and the receive icon take opposite visibility, so only one
                    // of them shows over the coin.
                    coinText1.setVisibility(showAd ? INVISIBLE : VISIBLE);
                }


                // Future days show no receive icon in this state.
                receiveIcon2.setVisibility(View.INVISIBLE);
                receiveIcon3.setVisibility(View.INVISIBLE);
                receiveIcon4.setVisibility(View.INVISIBLE);
                receiveIcon5.setVisibility(View.INVISIBLE);
                receiveIcon6.setVisibility(View.INVISIBLE);
                receiveIcon7.setVisibility(View.INVISIBLE);

                day2Layout.setClickable(false);
                day3Layout.setClickable(false);
                day4Layout.setClickable(false);
                day5Layout.setClickable(false);
                day6Layout.setClickable(false);
                day7Layout.setClickable(false);

                //显示文字
                dayText1.setText("今天");
                // Today's label is highlighted in orange; day 1 has no earlier day whose label
                // needs resetting.
                dayText1.setTextColor(Color.parseColor("#FF4A00"));
                break;
            case 2:
                coinStatus1.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus3.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus4.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus5.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus6.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus7.setImageResource(R.drawable.task_sign_big_prize);

                receiveIcon1.setVisibility(View.INVISIBLE);

                // Same choice as day 1, but without the floating animation; the later cases also
                // start no animator.
                if (isCurrentSeeVideo()) {
                    receiveIcon2.setVisibility(INVISIBLE);
                    day2Layout.setClickable(false);
                    coinStatus2.setImageResource(R.drawable.task_sign_coin_already);
                    coinText2.setText("已签");
                    coinText2.setVisibility(VISIBLE);

                } else {
                    coinStatus2.setImageResource(showAd?R.drawable.task_sign_coin_ad:R.drawable.task_sign_coin_already);
                    receiveIcon2.setVisibility(showAd ? VISIBLE : INVISIBLE);
                    day2Layout.setClickable(showAd);

                    coinText2.setText("已签");
                    coinText2.setVisibility(showAd ? INVISIBLE : VISIBLE );
                }

                receiveIcon3.setVisibility(View.INVISIBLE);
                receiveIcon4.setVisibility(View.INVISIBLE);
                receiveIcon5.setVisibility(View.INVISIBLE);
                receiveIcon6.setVisibility(View.INVISIBLE);
                receiveIcon7.setVisibility(View.INVISIBLE);

                day1Layout.setClickable(false);
                day3Layout.setClickable(false);
                day4Layout.setClickable(false);
                day5Layout.setClickable(false);
                day6Layout.setClickable(false);
                day7Layout.setClickable(false);
                //显示文字
                coinText1.setVisibility(INVISIBLE);
                // Today's coin text gets the signed background in both branches, even when it is
                // hidden under the ad icon.
                coinText2.setBackgroundResource(R.drawable.bg_sign_already_tv);

                dayText2.setText("今天");
                dayText2.setTextColor(Color.parseColor("#FF4A00"));

                // Past days are set to 0.5 alpha and no case sets alpha back to 1, so a later bind
                // with a smaller day keeps these cells faded.
                dayText1.setAlpha(0.5f);
                coinStatus1.setAlpha(0.5f);
                break;
            case 3:
                coinStatus1.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus2.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus4.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus5.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus6.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus7.setImageResource(R.drawable.task_sign_big_prize);

                coinText1.setVisibility(INVISIBLE);
                coinText2.setVisibility(INVISIBLE);
                coinText3.setBackgroundResource(R.drawable.bg_sign_already_tv);

                receiveIcon1.setVisibility(View.INVISIBLE);
                receiveIcon2.setVisibility(View.INVISIBLE);

                // Same rule as for day 2: the stored flag forces the plain signed look, otherwise
                // showAd picks the ad look.
                if (isCurrentSeeVideo()) {
                    receiveIcon3.setVisibility(INVISIBLE);
                    day3Layout.setClickable(false);
                    coinStatus3.setImageResource(R.drawable.task_sign_coin_already);
                    coinText3.setText("已签");
                    coinText3.setVisibility(VISIBLE);

                } else {
                    coinStatus3.setImageResource(showAd?R.drawable.task_sign_coin_ad:R.drawable.task_sign_coin_already);
                    receiveIcon3.setVisibility(showAd ? VISIBLE : INVISIBLE);
                    day3Layout.setClickable(showAd);

                    coinText3.setText("已签");
                    coinText3.setVisibility(showAd ? INVISIBLE : VISIBLE);
                }

                receiveIcon4.setVisibility(View.INVISIBLE);
                receiveIcon5.setVisibility(View.INVISIBLE);
                receiveIcon6.setVisibility(View.INVISIBLE);
                receiveIcon7.setVisibility(View.INVISIBLE);

                day1Layout.setClickable(false);
                day2Layout.setClickable(false);
                day4Layout.setClickable(false);
                day5Layout.setClickable(false);
                day6Layout.setClickable(false);
                day7Layout.setClickable(false);

                dayText3.setText("今天");
                dayText3.setTextColor(Color.parseColor("#FF4A00"));

                // Resets yesterday's label from 今天 to its day number in grey, undoing what case 2
                // wrote when the view moves forward by one day; older labels are not touched.
                dayText2.setText("2天");
                dayText2.setTextColor(Color.parseColor("#666666"));
                dayText2.setAlpha(0.5f);
                coinStatus2.setAlpha(0.5f);
                dayText1.setAlpha(0.5f);
                coinStatus1.setAlpha(0.5f);
                break;
            case 4:
                coinStatus1.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus2.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus3.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus5.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus6.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus7.setImageResource(R.drawable.task_sign_big_prize);

                coinText1.setVisibility(INVISIBLE);
                coinText2.setVisibility(INVISIBLE);
                coinText3.setVisibility(INVISIBLE);
                coinText4.setBackgroundResource(R.drawable.bg_sign_already_tv);

                day1Layout.setClickable(false);
                day2Layout.setClickable(false);
                day3Layout.setClickable(false);
                day5Layout.setClickable(false);
                day6Layout.setClickable(false);
                day7Layout.setClickable(false);

                receiveIcon1.setVisibility(View.INVISIBLE);
                receiveIcon2.setVisibility(View.INVISIBLE);
                receiveIcon3.setVisibility(View.INVISIBLE);


                // Day 4 follows the same flag-then-showAd choice as the earlier days.
                if (isCurrentSeeVideo()) {
                    receiveIcon4.setVisibility(INVISIBLE);
                    day4Layout.setClickable(false);
                    coinStatus4.setImageResource(R.drawable.task_sign_coin_already);
                    coinText4.setText("已签");
                    coinText4.setVisibility(VISIBLE);

                } else {
                    coinStatus4.setImageResource(showAd?R.drawable.task_sign_coin_ad:R.drawable.task_sign_coin_already);
                    receiveIcon4.setVisibility(showAd ? VISIBLE : INVISIBLE);
                    day4Layout.setClickable(showAd);

                    coinText4.setText("已签");
                    coinText4.setVisibility(showAd ? INVISIBLE : VISIBLE);
                }

                receiveIcon5.setVisibility(View.INVISIBLE);
                receiveIcon6.setVisibility(View.INVISIBLE);
                receiveIcon7.setVisibility(View.INVISIBLE);

                dayText4.setText("今天");
                dayText4.setTextColor(Color.parseColor("#FF4A00"));

                // Day 3 loses its orange 今天 label and becomes grey and faded, as case 3 did for
                // day 2.
                dayText3.setText("3天");
                dayText3.setTextColor(Color.parseColor("#666666"));
                dayText3.setAlpha(0.5f);
                coinStatus3.setAlpha(0.5f);
                dayText2.setAlpha(0.5f);
                coinStatus2.setAlpha(0.5f);
                dayText1.setAlpha(0.5f);
                coinStatus1.setAlpha(0.5f);
                break;
            case 5:
                coinStatus1.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus2.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus3.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus4.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus6.setImageResource(R.drawable.task_sign_coin_not);
                coinStatus7.setImageResource(R.drawable.task_sign_big_prize);

                coinText1.setVisibility(INVISIBLE);
                coinText2.setVisibility(INVISIBLE);
                coinText3.setVisibility(INVISIBLE);
                coinText4.setVisibility(INVISIBLE);
                coinText5.setBackgroundResource(R.drawable.bg_sign_already_tv);

                receiveIcon1.setVisibility(View.INVISIBLE);
                receiveIcon2.setVisibility(View.INVISIBLE);
                receiveIcon3.setVisibility(View.INVISIBLE);
                receiveIcon4.setVisibility(View.INVISIBLE);

                // Day 5 uses the same branch as days 1 to 4, again with no floating animation.
                if (isCurrentSeeVideo()) {
                    receiveIcon5.setVisibility(INVISIBLE);
                    day5Layout.setClickable(false);
                    coinStatus5.setImageResource(R.drawable.task_sign_coin_already);
                    coinText5.setText("已签");
                    coinText5.setVisibility(VISIBLE);

                } else {
                    coinStatus5.setImageResource(showAd ? R.drawable.task_sign_coin_ad : R.drawable.task_sign_coin_already);
                    receiveIcon5.setVisibility(showAd ? VISIBLE : INVISIBLE);
                    day5Layout.setClickable(showAd);

                    coinText5.setText("已签");
                    coinText5.setVisibility(showAd ? INVISIBLE: VISIBLE);
                }

                receiveIcon6.setVisibility(View.INVISIBLE);
                receiveIcon7.setVisibility(View.INVISIBLE);

                day1Layout.setClickable(false);
                day2Layout.setClickable(false);
                day3Layout.setClickable(false);
                day4Layout.setClickable(false);
                day6Layout.setClickable(false);
                day7Layout.setClickable(false);

                dayText5.setText("今天");
                dayText5.setTextColor(Color.parseColor("#FF4A00"));

                // Day 4's label returns to its number in grey, matching the other forward-by-one
                // resets.
                dayText4.setText("4天");
                dayText4.setTextColor(Color.parseColor("#666666"));
                dayText4.setAlpha(0.5f);
                coinStatus4.setAlpha(0.5f);
                dayText3.setAlpha(0.5f);
                coinStatus3.setAlpha(0.5f);
                dayText2.setAlpha(0.5f);
                coinStatus2.setAlpha(0.5f);
                dayText1.setAlpha(0.5f);
                coinStatus1.setAlpha(0.5f);
                break;
            case 6:
                coinStatus1.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus2.setImageResource(R.drawable.task_sign_coin_already);

                coinStatus3.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus4.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus5.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus7.setImageResource(R.drawable.task_sign_big_prize);

                coinText1.setVisibility(INVISIBLE);
                coinText2.setVisibility(INVISIBLE);
                coinText3.setVisibility(INVISIBLE);
                coinText4.setVisibility(INVISIBLE);
                coinText5.setVisibility(INVISIBLE);

                // These values are set before the branch, which sets the text again and then picks
                // its visibility from the flag and showAd, so the branch decides what shows.
                coinText6.setText("已签");
                coinText6.setVisibility(VISIBLE);
                coinText6.setBackgroundResource(R.drawable.bg_sign_already_tv);


                receiveIcon1.setVisibility(View.INVISIBLE);
                receiveIcon2.setVisibility(View.INVISIBLE);
                receiveIcon3.setVisibility(View.INVISIBLE);
                receiveIcon4.setVisibility(View.INVISIBLE);
                receiveIcon5.setVisibility(View.INVISIBLE);

                // The stored flag again takes priority over showAd for today's cell.
                if (isCurrentSeeVideo()) {
                    receiveIcon6.setVisibility(INVISIBLE);
                    day6Layout.setClickable(false);
                    coinStatus6.setImageResource(R.drawable.task_sign_coin_already);
                    coinText6.setText("已签");
                    coinText6.setVisibility(VISIBLE);

                } else {
                    coinStatus6.setImageResource(showAd?R.drawable.task_sign_coin_ad:R.drawable.task_sign_coin_already);
                    receiveIcon6.setVisibility(showAd ? VISIBLE : INVISIBLE);
                    day6Layout.setClickable(showAd);

                    coinText6.setText("已签");
                    coinText6.setVisibility(showAd ? INVISIBLE : VISIBLE);
                }

                receiveIcon7.setVisibility(View.INVISIBLE);

                day1Layout.setClickable(false);
                day2Layout.setClickable(false);
                day3Layout.setClickable(false);
                day4Layout.setClickable(false);
                day5Layout.setClickable(false);
                day7Layout.setClickable(false);

                dayText6.setText("今天");
                dayText6.setTextColor(Color.parseColor("#FF4A00"));

                // Day 5's label returns to its number in grey, undoing case 5's today styling.
                dayText5.setText("5天");
                dayText5.setTextColor(Color.parseColor("#666666"));
                dayText5.setAlpha(0.5f);
                coinStatus5.setAlpha(0.5f);
                dayText4.setAlpha(0.5f);
                coinStatus4.setAlpha(0.5f);
                dayText3.setAlpha(0.5f);
                coinStatus3.setAlpha(0.5f);
                dayText2.setAlpha(0.5f);
                coinStatus2.setAlpha(0.5f);
                dayText1.setAlpha(0.5f);
                coinStatus1.setAlpha(0.5f);
                break;
            case 7:
                coinStatus1.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus2.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus3.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus4.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus5.setImageResource(R.drawable.task_sign_coin_already);
                coinStatus6.setImageResource(R.drawable.task_sign_coin_already);
                // Day 7 keeps the big prize image in both branches below; unlike the other days it
                // never switches to the ad coin or the signed coin.
                coinStatus7.setImageResource(R.drawable.task_sign_big_prize);

                coinText1.setVisibility(INVISIBLE);
                coinText2.setVisibility(INVISIBLE);
                coinText3.setVisibility(INVISIBLE);
                coinText4.setVisibility(INVISIBLE);
                coinText5.setVisibility(INVISIBLE);
                coinText6.setVisibility(INVISIBLE);

                // Today's signed text stays visible even when the receive icon is shown, since the
                // branch below changes only the icon and clickability.
                coinText7.setText("已签");
                coinText7.setVisibility(VISIBLE);
                coinText7.setBackgroundResource(R.drawable.bg_sign_already_tv);

                receiveIcon1.setVisibility(View.INVISIBLE);
                receiveIcon2.setVisibility(View.INVISIBLE);
                receiveIcon3.setVisibility(View.INVISIBLE);
                receiveIcon4.setVisibility(View.INVISIBLE);
                receiveIcon5.setVisibility(View.INVISIBLE);
                receiveIcon6.setVisibility(View.INVISIBLE);

                // With the stored flag set there is no icon and no click; otherwise showAd alone
                // decides both.
                if (isCurrentSeeVideo()) {
                    receiveIcon7.setVisibility(INVISIBLE);
                    day7Layout.setClickable(false);
                } else {
                    receiveIcon7.setVisibility(showAd ? VISIBLE : INVISIBLE);
                    day7Layout.setClickable(showAd);
                }

                day1Layout.setClickable(false);
                day2Layout.setClickable(false);
                day3Layout.setClickable(false);
                day4Layout.setClickable(false);
                day5Layout.setClickable(false);
                day6Layout.setClickable(false);

                dayText7.setText("今天");
                dayText7.setTextColor(Color.parseColor("#FF4A00"));

                // Day 6 loses its today styling; the switch has no default case, so no other value
                // reaches this point.
                dayText6.setText("6天");
                dayText6.setTextColor(Color.parseColor("#666666"));
                dayText6.setAlpha(0.5f);
                coinStatus6.setAlpha(0.5f);
                dayText5.setAlpha(0.5f);
                coinStatus5.setAlpha(0.5f);
                dayText4.setAlpha(0.5f);
                coinStatus4.setAlpha(0.5f);
                dayText3.setAlpha(0.5f);
                coinStatus3.setAlpha(0.5f);
                dayText2.setAlpha(0.5f);
                coinStatus2.setAlpha(0.5f);
                dayText1.setAlpha(0.5f);
                coinStatus1.setAlpha(0.5f);

        }
    }

    /**
     * Implemented by whoever calls bind; this class only stores the instance and hands it out
     * through getListener.
     */
    public interface OnSeeVideoListener {
        void onSeeVideo();
    }

    /**
     * Static accessor for the listener from the last bind, or null before any bind, for code that
     * holds only a SignProgressView.
     */
    public static OnSeeVideoListener getListener(SignProgressView that) {
        return that.listener;
    }
}
