/*
 * Runs a sleep-tracking screen that counts elapsed seconds and earns coins while the user sleeps,
 * with animated coins and a moon animation. onCreate restores the elapsed time from a stored start
 * timestamp and, if it is non-zero, resumes the session through startTimer. startTimer posts a
 * CoinTicker on the shared Handler; each tick updates the clock and the earned-coin counter and
 * may release coin views. The finish button goes through onFinishClick: short sessions get a pause
 * dialog, longer ones fly the released coins to the counter and report the earnings. resetSession
 * and completeSession stop the ticker and zero the fields and views.
 */
package com.elrivel.earn;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvelia.basic.AppBasicActivity;
import com.lanvelia.out.MoneySdk;
import com.lanvelia.stat.StatUtil;
import com.walk.moneycome.bodyhealth.R;
import app.core.CoinAppearListener;
import app.core.SleepPauseListener;
import app.core.CompleteSessionRunnable;
import app.core.ReportEarnCallback;
import app.core.EarnClickListener;
import app.core.BackClickListener;
import app.core.PackageContextInfo;
import app.core.RandomSource;
import app.core.SleepPauseDialog;

import java.util.ArrayList;
import java.util.Calendar;

public final class SleepEarnActivity extends AppBasicActivity {

    /**
     * Seconds since the session started; restored from the stored start time in onCreate and
     * advanced by one on each tick.
     */
    public int elapsedSeconds;
    /**
     * Earned coins, always recomputed as (elapsedSeconds / secondsPerCoin) * 5 and capped at 1000,
     * so the cap is reached after 200 intervals (12000 s).
     */
    public int rewardCoins;
    /**
     * The runnable currently posted on handler, or null once a session is reset or completed;
     * removeCallbacks needs this same instance to stop the loop.
     */
    public CoinTicker ticker;
    public boolean running;
    public boolean moonStarted;
    public final int shortSleepSeconds = 1200;
    public final int secondsPerCoin = 60;
    // Sessions shorter than this show the pause dialog instead of finishing
    public final int requiredSleepSeconds = 10800;
    /**
     * Bound to the looper of the thread that constructs the activity; ticks, coin timing and the
     * completion delay all run through it.
     */
    public Handler handler;
    /**
     * Coin views not yet shown; onCreate fills it with ten views and only releaseCoin removes from
     * it, so at most ten coins appear per activity instance.
     */
    public ArrayList<LottieAnimationView> idleCoinViews;
    /**
     * Coins that have played their appear animation and wait to be flown to the counter by
     * collectFlyingCoins.
     */
    public ArrayList<LottieAnimationView> flyingCoinViews;

    // Advances the timer every second and awards coins for each full interval
    public final class CoinTicker implements Runnable {

        @Override
        @SuppressLint({"SetTextI18n"})
        public void run() {
            // The increment comes first, so the first tick after startTimer shows elapsedSeconds +
            // 1 rather than the restored value.
            SleepEarnActivity.this.setElapsedSeconds(SleepEarnActivity.this.getElapsedSeconds() + 1);
            TextView textView = (TextView) SleepEarnActivity.this.findViewById(R.id.tv_time);
            textView.setText(SleepEarnActivity.this.formatDuration(SleepEarnActivity.this.getElapsedSeconds()));
            // Reposting itself keeps the one-second loop alive until removeCallbacks is called
            // with this ticker.
            SleepEarnActivity.this.getHandler().postDelayed(this, 1000L);
            // A fresh session shows its first coin after 10 seconds.
            if (SleepEarnActivity.this.getElapsedSeconds() == 10) {
                SleepEarnActivity.this.releaseCoin();
            }
            if (SleepEarnActivity.this.getElapsedSeconds() % SleepEarnActivity.this.secondsPerCoin == 0) {
                // Example: at 3600 s, intervals = 60, reward = 300 coins, and since 60 % 20 == 0
                // three coins are released.
                int intervals = SleepEarnActivity.this.getElapsedSeconds() / SleepEarnActivity.this.secondsPerCoin;
                SleepEarnActivity.this.setRewardCoins(intervals * 5);
                if (SleepEarnActivity.this.getRewardCoins() >= 1000) {
                    SleepEarnActivity.this.setRewardCoins(1000);
                }
                TextView textView2 = (TextView) SleepEarnActivity.this.findViewById(R.id.tv_make_coin);
                textView2.setText("\u5df2\u8d5a\u5956\u52b1\uff1a" + SleepEarnActivity.this.getRewardCoins());
                // Every 20 intervals (1200 s) releases intervals / 20 coins, so the count grows
                // with each milestone: 1 at 1200 s, 2 at 2400 s, and so on until the idle list
                // runs out.
                if (intervals % 20 == 0) {
                    for (int number = intervals / 20; number > 0; number--) {
                        SleepEarnActivity.this.releaseCoin();
                    }
                }
            }
        }
    }

    public SleepEarnActivity() {
        this.handler = new Handler();
        this.idleCoinViews = new ArrayList<>();
        this.flyingCoinViews = new ArrayList<>();
    }

    /**
     * Static accessor that lets helper classes query the night-time check.
     */
    public static final boolean checkNightTime(SleepEarnActivity sleepEarnActivity) {
        return sleepEarnActivity.isNightTime();
    }

    public static final int getSecondsPerCoin(SleepEarnActivity sleepEarnActivity) {
        return sleepEarnActivity.secondsPerCoin;
    }

    public final void setRewardCoins(int rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    public final void setElapsedSeconds(int elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public final boolean isNightTime() {
        // Field 11 is Calendar.HOUR_OF_DAY, so the window is 21:00 to 03:59 local time, wrapping
        // past midnight.
        int hour = Calendar.getInstance().get(11);
        return hour >= 21 || hour < 4;
    }

    /**
     * Starts or resumes a session: switches the views to the running state and rebuilds the reward
     * and released coins for any restored elapsedSeconds.
     */
    public final void startTimer() {
        this.running = true;
        TextView textView = (TextView) findViewById(R.id.tv_time);
        textView.setVisibility(View.VISIBLE);
        this.ticker = new CoinTicker();
        // post runs the first tick on the next loop pass, after the rest of this method has set up
        // the views.
        this.handler.post(this.ticker);
        TextView textView2 = (TextView) findViewById(R.id.tv_earn_go);
        textView2.setText(getString(com.walk.moneycome.bodyhealth.R.string.earn_end_sleep));
        TextView textView3 = (TextView) findViewById(R.id.tv_time_des);
        textView3.setText(getString(com.walk.moneycome.bodyhealth.R.string.earn_start));
        // Recomputes the reward for a resumed session; e.g. 2500 s restored gives 41 intervals and
        // 205 coins.
        this.rewardCoins = (this.elapsedSeconds / this.secondsPerCoin) * 5;
        if (this.rewardCoins >= 1000) {
            this.rewardCoins = 1000;
        }
        // Stands in for the 10-second coin that the ticker would have released had the session not
        // been restored past that point.
        if (this.elapsedSeconds > 10) {
            releaseCoin();
        }
        int intervals = this.elapsedSeconds / this.secondsPerCoin;
        // Releases one coin per completed 20-interval milestone; for 41 intervals, (41 - 1) / 20 =
        // 2 coins, matching the ticker's releases up to that point only roughly.
        for (int number = (intervals - (intervals % 20)) / 20; number > 0; number--) {
            releaseCoin();
        }
        TextView textView4 = (TextView) findViewById(R.id.tv_make_coin);
        textView4.setText("\u5df2\u8d5a\u5956\u52b1\uff1a" + this.rewardCoins);
        ((TextView) findViewById(R.id.tv_earn_go)).setTextColor(Color.parseColor("#ffffff"));
        TextView textView5 = (TextView) findViewById(R.id.tv_earn_go);
        textView5.setBackground(getDrawable(com.walk.moneycome.bodyhealth.R.drawable.tv_earn_end_bg));
        updateMoonAnimation(this.running);
        ((LottieAnimationView) findViewById(R.id.bottom_lottie)).playAnimation();
    }

    /**
     * Handles the finish button: sessions under requiredSleepSeconds (three hours) only show the
     * pause dialog and keep running.
     */
    public final void onFinishClick() {
        StatUtil.get().record("sleep_finish_buttonclick");
        if (this.elapsedSeconds < this.requiredSleepSeconds) {
            SleepPauseDialog sleepPauseDialog = new SleepPauseDialog(this);
            sleepPauseDialog.setOnPauseListener(new SleepPauseListener(this, sleepPauseDialog));
            sleepPauseDialog.show();
            StatUtil.get().record("sleep_pause_dialogshow");
            return;
        }
        this.running = false;
        if (!this.flyingCoinViews.isEmpty()) {
            collectFlyingCoins();
            // The one-second delay outlasts the 500 ms fly animation started by collectFlyingCoins
            // before CompleteSessionRunnable runs.
            this.handler.postDelayed(new CompleteSessionRunnable(this), 1000L);
            return;
        }
        // With no coins on screen, the earnings are reported at once without the delay.
        reportEarn();
    }

    public final int getRewardCoins() {
        return this.rewardCoins;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final int getElapsedSeconds() {
        return this.elapsedSeconds;
    }

    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Moves one randomly picked view from idleCoinViews to flyingCoinViews via playCoinAppear; it
     * does nothing once all ten views are used.
     */
    public final void releaseCoin() {
        if (!this.idleCoinViews.isEmpty()) {
            // The index comes from RandomSource and is used directly as a list index.
            int number = RandomSource.of(this.idleCoinViews.size()).next(this.idleCoinViews.size());
            ArrayList<LottieAnimationView> arrayList = this.idleCoinViews;
            Object obj = arrayList.get(number);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) obj;
            arrayList.remove(lottieAnimationView);
            playCoinAppear(lottieAnimationView);
        }
    }

    /**
     * Starts the fly animation for every released coin and then empties the list; the views are
     * not returned to idleCoinViews.
     */
    public final void collectFlyingCoins() {
        if (!this.flyingCoinViews.isEmpty()) {
            for (LottieAnimationView lottieAnimationView : this.flyingCoinViews) {
                flyCoinToCounter(lottieAnimationView);
            }
            this.flyingCoinViews.clear();
        }
    }

    /**
     * Hands the earnings report to MoneySdk, with ReportEarnCallback receiving the result.
     */
    public final void reportEarn() {
        MoneySdk.reportSleepEarn(this, new ReportEarnCallback(this));
    }

    /**
     * Returns the screen to its not-started state and clears the stored start time, so the next
     * onCreate restores zero and does not resume.
     */
    public final void resetSession() {
        updateMoonAnimation(false);
        TextView textView = (TextView) findViewById(R.id.tv_earn_go);
        textView.setText(getString(com.walk.moneycome.bodyhealth.R.string.earn_begin_sleep));
        ((TextView) findViewById(R.id.tv_earn_go)).setTextColor(Color.parseColor("#000000"));
        TextView textView2 = (TextView) findViewById(R.id.tv_earn_go);
        textView2.setBackground(getDrawable(com.walk.moneycome.bodyhealth.R.drawable.tv_earn_go_bg));
        TextView textView3 = (TextView) findViewById(R.id.tv_make_coin);
        textView3.setText("\u5df2\u8d5a\u5956\u52b1\uff1a0");
        TextView textView4 = (TextView) findViewById(R.id.tv_time_des);
        textView4.setText("\u4eca\u5929\u672a\u5f00\u59cb");
        this.elapsedSeconds = 0;
        this.rewardCoins = 0;
        TextView textView5 = (TextView) findViewById(R.id.tv_time);
        textView5.setText(formatDuration(this.elapsedSeconds));
        // Stopping the ticker before nulling the field matters, because removeCallbacks needs the
        // same instance that was posted.
        this.handler.removeCallbacks(this.ticker);
        this.ticker = null;
        this.running = false;
        PackageContextInfo.getInstance().putLong("key_finish_earn_start_time", 0L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.walk.moneycome.bodyhealth.R.layout.activity_sleep_earn);
        // Listeners are bound before the coin list is filled, so clicks rely on the views
        // existing, not on the list.
        bindClickListeners();
        ArrayList<LottieAnimationView> arrayList = this.idleCoinViews;
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_1));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_2));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_3));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_4));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_5));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_6));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_7));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_8));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_9));
        arrayList.add((LottieAnimationView) findViewById(R.id.lv_center_coin_10));
        StatUtil.get().record("sleep_page_show");
        // A non-zero restored value means a session is in progress, so the timer resumes without
        // another tap.
        restoreElapsedSeconds();
        if (this.elapsedSeconds != 0) {
            startTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the current reward before the ticker is removed.
        PackageContextInfo.getInstance().putInt("key_earn_sleep_coin", this.rewardCoins);
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.ticker);
        }
    }

    public final void bindClickListeners() {
        ((TextView) findViewById(R.id.tv_earn_go)).setOnClickListener(new EarnClickListener(this));
        ((ImageView) findViewById(R.id.im_back)).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Ends a session after a successful finish: stops the ticker, zeros the state and views, and
     * clears the stored start time.
     */
    public final void completeSession() {
        StatUtil.get().record("sleep_finish_success");
        this.handler.removeCallbacks(this.ticker);
        this.ticker = null;
        this.running = false;
        this.elapsedSeconds = 0;
        this.rewardCoins = 0;
        TextView textView = (TextView) findViewById(R.id.tv_earn_go);
        textView.setText(getString(com.walk.moneycome.bodyhealth.R.string.earn_begin_sleep));
        TextView textView2 = (TextView) findViewById(R.id.tv_make_coin);
        textView2.setText("\u5df2\u8d5a\u5956\u52b1\uff1a0");
        TextView textView3 = (TextView) findViewById(R.id.tv_time);
        textView3.setText("00:00:00");
        ((TextView) findViewById(R.id.tv_earn_go)).setTextColor(Color.parseColor("#000000"));
        TextView textView4 = (TextView) findViewById(R.id.tv_earn_go);
        textView4.setBackground(getDrawable(com.walk.moneycome.bodyhealth.R.drawable.tv_earn_go_bg));
        // Flies any coins still on screen towards the counter as part of the reset.
        collectFlyingCoins();
        ((LottieAnimationView) findViewById(R.id.bottom_lottie)).cancelAnimation();
        // These writes come after the fields were zeroed, so 0 is stored for both the seconds and
        // the coins.
        PackageContextInfo.getInstance().putInt("key_earn_sleep_second", this.elapsedSeconds);
        PackageContextInfo.getInstance().putInt("key_earn_sleep_coin", this.rewardCoins);
        PackageContextInfo.getInstance().putLong("key_finish_earn_start_time", 0L);
    }

    /**
     * Shows a coin and marks it as released by adding it to flyingCoinViews before its appear
     * animation starts; CoinAppearListener is attached to this view.
     */
    public final void playCoinAppear(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.setAlpha(1.0f);
        this.flyingCoinViews.add(lottieAnimationView);
        lottieAnimationView.setImageAssetsFolder("coin_appear_images");
        lottieAnimationView.setAnimation("coin_appear.json");
        lottieAnimationView.addAnimatorListener(new CoinAppearListener(this, lottieAnimationView));
        lottieAnimationView.playAnimation();
    }

    public final void setMoonStarted(boolean moonStarted) {
        this.moonStarted = moonStarted;
    }

    // Moves the coin towards the middle of the reward counter while fading it out
    public final void flyCoinToCounter(LottieAnimationView lottieAnimationView) {
        float x = lottieAnimationView.getX();
        float y = lottieAnimationView.getY();
        // Target is the horizontal centre of the counter; e.g. coin x 300 and counter x 100, width
        // 200, gives deltaX 300 - 200 = 100 and a translationX of -100. getWidth() / 2 is integer
        // division.
        float deltaX = x - (((TextView) findViewById(R.id.tv_make_coin)).getX() + ((TextView) findViewById(R.id.tv_make_coin)).getWidth() / 2);
        float deltaY = y - ((TextView) findViewById(R.id.tv_make_coin)).getY();
        // translationX and translationY set absolute offsets, so the path assumes the coin starts
        // with zero translation.
        lottieAnimationView.animate().translationX(-deltaX).translationY(-deltaY).alpha(0.0f).setDuration(500L).setInterpolator(new LinearInterpolator()).withLayer().start();
    }

    /**
     * Derives elapsed time from the stored start timestamp, so the count survives the activity
     * being closed and reopened.
     */
    public final void restoreElapsedSeconds() {
        long startTime = PackageContextInfo.getInstance().getLong("key_finish_earn_start_time", 0L);
        // A stored value of 0 means no session is in progress.
        if (startTime == 0) {
            this.elapsedSeconds = 0;
            return;
        }
        // Whole seconds since the start; e.g. a start 90500 ms ago gives 90.
        this.elapsedSeconds = (int) ((System.currentTimeMillis() - startTime) / ((long) 1000));
        // Clamps a start time in the future, such as after the device clock moved back, to zero.
        if (this.elapsedSeconds < 0) {
            this.elapsedSeconds = 0;
        }
    }

    /**
     * Stops the coin's Lottie playback and bobs it vertically between -15 and +25 px over one
     * second, reversing direction each time and repeating forever (-1 is INFINITE, 2 is REVERSE).
     */
    public final void startCoinBob(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.cancelAnimation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(lottieAnimationView, "translationY", -15.0f, 25.0f);
        animator.setDuration(1000L);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.start();
    }

    // Formats a number of seconds as HH:MM:SS
    public final String formatDuration(int seconds) {
        // Each branch pads a field below 10 with a leading zero; e.g. 3725 s gives 1 h, remainder
        // 125, 2 min, 5 s, so "01:02:05".
        if (seconds < 10) {
            return "00:00:0" + seconds;
        } else if (seconds < 60) {
            return "00:00:" + seconds;
        } else if (seconds < 3600) {
            int minutes = seconds / 60;
            int secs = seconds - (minutes * 60);
            if (minutes < 10) {
                if (secs < 10) {
                    return "00:0" + minutes + ":0" + secs;
                }
                return "00:0" + minutes + ':' + secs;
            } else if (secs < 10) {
                return "00:" + minutes + ":0" + secs;
            } else {
                return "00:" + minutes + ':' + secs;
            }
        } else {
            // Hours are not capped, so 100 hours or more print with three or more digits.
            int hours = seconds / 3600;
            int remainder = seconds - (hours * 3600);
            int minutes = remainder / 60;
            int secs = remainder - (minutes * 60);
            if (hours < 10) {
                if (minutes < 10) {
                    if (secs < 10) {
                        return "0" + hours + ":0" + minutes + ":0" + secs;
                    }
                    return "0" + hours + ":0" + minutes + ':' + secs;
                } else if (secs < 10) {
                    return "0" + hours + ':' + minutes + ":0" + secs;
                } else {
                    return "0" + hours + ':' + minutes + ':' + secs;
                }
            } else if (minutes < 10) {
                if (secs < 10) {
                    return hours + ":0" + minutes + ":0" + secs;
                }
                return hours + ":0" + minutes + ':' + secs;
            } else if (secs < 10) {
                return hours + ":" + minutes + ":0" + secs;
            } else {
                return hours + ":" + minutes + ':' + secs;
            }
        }
    }

    /**
     * Switches the moon between the running and idle Lottie assets; both loop forever, and the
     * animation is cancelled first so the new asset starts from the beginning.
     */
    public final void updateMoonAnimation(boolean started) {
        if (started) {
            ((LottieAnimationView) findViewById(R.id.lv_center_moon)).cancelAnimation();
            ((LottieAnimationView) findViewById(R.id.lv_center_moon)).setAnimation("moon_start.json");
            LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.lv_center_moon);
            lottieAnimationView.setImageAssetsFolder("moon_start_images");
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) findViewById(R.id.lv_center_moon);
            lottieAnimationView2.setRepeatCount(-1);
            ((LottieAnimationView) findViewById(R.id.lv_center_moon)).playAnimation();
            return;
        }
        ((LottieAnimationView) findViewById(R.id.lv_center_moon)).cancelAnimation();
        ((LottieAnimationView) findViewById(R.id.lv_center_moon)).setAnimation("moon_static.json");
        LottieAnimationView lottieAnimationView3 = (LottieAnimationView) findViewById(R.id.lv_center_moon);
        lottieAnimationView3.setImageAssetsFolder("moon_static_images");
        LottieAnimationView lottieAnimationView4 = (LottieAnimationView) findViewById(R.id.lv_center_moon);
        lottieAnimationView4.setRepeatCount(-1);
        ((LottieAnimationView) findViewById(R.id.lv_center_moon)).playAnimation();
    }
}
