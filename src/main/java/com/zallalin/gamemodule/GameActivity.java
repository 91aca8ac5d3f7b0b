/*
 * Hosts a game run through SdkInfo and rewards play with a coin overlay at the bottom of the
 * screen. initView builds the task presenter, and initTaskView registers this activity for the
 * SDK's callbacks and installs an overlay holding a coin image, an amount label and a progress
 * bar. A successful "playGame" task report through the presenter stores the award and spins the
 * coin with its amount. Helper listeners and runnables reach this state through the static
 * accessors. A play-time result records a stat and closes the activity, and onDestroy undoes every
 * SDK registration.
 */
package com.zallalin.gamemodule;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.module.library.base.BaseActivity;

import app.core.CoinClickListener;
import app.core.GameAccountCallback;
import app.core.GameAdCallback;
import app.core.GameClickCallback;
import app.core.GameListCallback;
import app.core.GameProgressUpdateListener;
import app.core.GameStateCallback;
import app.core.GameViewController;
import app.core.GameViewDefaults;
import app.core.PairCallback;
import app.core.ReportTaskRunnable;
import app.core.ResultCallback2;
import app.core.ResultCallback3;
import app.core.RotateAnimationListener;
import app.core.SdkInfo;
import app.core.ShowAmountAnimatorListener;
import app.core.ShowAmountRunnable;

import java.util.List;
import com.walk.moneycome.bodyhealth.R;

@Route(path = "/gamemodule/gamemodule/GameActivity")
public final class GameActivity extends BaseActivity
        implements GameStateCallback, PairCallback, GameClickCallback, ResultCallback2, ResultCallback3, GameAdCallback, GameListCallback, GameAccountCallback {

    /**
     * Views looked up in the inflated overlay; findViewById yields null for a missing id, so
     * amountText and progressBar are null-checked before use.
     */
    public ImageView coinImage;
    public TextView amountText;
    public ProgressBar progressBar;

    /**
     * Replaced on every startProgressAnimation call, and set back to null when onResult cancels a
     * running one.
     */
    public ValueAnimator progressAnimator;

    /**
     * Filled from a successful task report, or by a helper through setReportReturn.
     */
    public ReportReturn reportReturn;
    public TaskContract.Presenter presenter;

    /**
     * Set true when a progress animation starts and false when game state 1 pauses it;
     * animationStarted is set true there and never reset in this class.
     */
    public boolean animationRunning;
    public boolean animationStarted;

    /**
     * Only read and written through getGameTime and setGameTime; nothing else here uses it.
     */
    public int gameTime;

    // Accessors used by the helper listeners and runnables
    public static final TextView getAmountText(GameActivity activity) {
        return activity.amountText;
    }

    public static final Handler getMainHandler(GameActivity activity) {
        return activity.mainHandler;
    }

    public static final ReportReturn getReportReturn(GameActivity activity) {
        return activity.reportReturn;
    }

    public static final ProgressBar getProgressBar(GameActivity activity) {
        return activity.progressBar;
    }

    public static final ValueAnimator getProgressAnimator(GameActivity activity) {
        return activity.progressAnimator;
    }

    public static final boolean isAnimationStarted(GameActivity activity) {
        return activity.animationStarted;
    }

    public static final boolean isAnimationRunning(GameActivity activity) {
        return activity.animationRunning;
    }

    public static final void requestPlayGameTask(GameActivity activity) {
        activity.sendPlayGameTask();
    }

    public static final void playShowAmountAnimation(GameActivity activity) {
        activity.showAmountAnimation();
    }

    /**
     * Overwrites whatever award data onTaskReported stored.
     */
    public static final void setReportReturn(GameActivity activity, ReportReturn reportReturn) {
        activity.reportReturn = reportReturn;
    }

    public static final void assignPresenter(GameActivity activity, TaskContract.Presenter presenter) {
        activity.presenter = presenter;
    }

    public static final void runProgressAnimation(GameActivity activity, float from, float to, long duration) {
        activity.startProgressAnimation(from, to, duration);
    }

    public static final void setAnimationRunning(GameActivity activity, boolean animationRunning) {
        activity.animationRunning = animationRunning;
    }

    public static final void playRotate(GameActivity activity, Integer amount) {
        activity.startRotate(amount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void initView() {
        // The new presenter is not kept here; the presenter field is filled only when
        // taskView.setPresenter or assignPresenter is called.
        new TaskPresenter(taskView);
        initTaskView();
    }


    public final void initTaskView() {
        // The SDK is initialised with a fixed game identifier before any callback is registered.
        SdkInfo.init("fengkuangxiaoxingxing");
        SdkInfo.register((GameStateCallback) this);
        SdkInfo.register((PairCallback) this);
        SdkInfo.register((PairCallback) this);
        // The overlay is built and handed to SdkInfo in the middle of the registrations.
        initCoinView();
        SdkInfo.register((ResultCallback2) this);
        SdkInfo.register((ResultCallback3) this);
        SdkInfo.register((GameAdCallback) this);
        SdkInfo.register((GameClickCallback) this);
        SdkInfo.register((GameListCallback) this);
    }

    public final void initCoinView() {
        View timeProgressView = LayoutInflater.from(this).inflate(R.layout.layout_time_progress, null);
        GameViewController gameViewController = new GameViewController(timeProgressView, GameViewDefaults.DEFAULT);
        // Full width and 100 dp tall, pinned to the bottom of its FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MachineUtil.dp2px(100));
        params.gravity = Gravity.BOTTOM;
        gameViewController.setLayoutParams(params);
        coinImage = timeProgressView.findViewById(R.id.im_coin);
        amountText = timeProgressView.findViewById(R.id.tv_get_amount);
        // createFromAsset throws a RuntimeException if the font file is not in the assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "dinpro/DINPro_Medium.ttf");
        if (amountText != null) amountText.setTypeface(typeface);

        progressBar = timeProgressView.findViewById(R.id.progressbar);

        // The bar works on a 0 to 6000 scale and starts empty.
        if (progressBar != null) progressBar.setMax(6000);
        if (progressBar != null) progressBar.setProgress(0);

        // The overlay stays up until touched, and taps on it go to CoinClickListener.
        gameViewController.setAutoHide(false);
        gameViewController.setDismissOnTouch(true);
        gameViewController.setListener(new CoinClickListener(this));
        SdkInfo.setViewController(gameViewController);
    }

    /**
     * Created as a field, so it exists before initView passes it to TaskPresenter; only
     * onTaskReported and setPresenter do any work.
     */
    public final TaskContract.View taskView = new TaskContract.View() {

        @Override
        public void onTasksGot(List<? extends Task> list) {

        }

        @Override
        public void onSignDaysGot(int signDays) {

        }

        @Override
        public void onTaskDetailGot(TaskDetailResult taskDetailResult) {

        }

        @Override
        public void onTaskReported(Task task, ReportResult reportResult) {
            // Success needs both an ok result and non-null data; the award amount passed to
            // startRotate may itself be null.
            if (reportResult.isResultOk() && reportResult.getData() != null) {
                EliudLog.d("GameActivity", "上报成功+20奖励");
                reportReturn = reportResult.getData();
                startRotate(reportReturn != null ? reportReturn.awardAmount : null);
            } else {
                // Only the playGame task failing with code 30202 shows a toast; every other
                // failure is silent.
                if ("playGame".equals(task.getCode()) && (reportResult.getCode() == 30202)) {
                    EliudLog.w("GameActivity", "消消乐领奖次数达到上限");
                    ToastUtil.showLong(GameActivity.this, "今日消消乐领奖次数达到上限");
                }

            }
        }

        @Override
        public void setPresenter(TaskContract.Presenter presenter) {
            GameActivity.this.presenter = presenter;
        }
    };

    public final void sendPlayGameTask() {
        Task task = new Task();
        task.setCode("playGame");
        task.setActivityId(62);
        // With no presenter set yet, nothing is reported and no spin follows.
        if (presenter != null) {
            TaskContract.Presenter.DefaultImpls.reportTask$default(presenter, task, false, 2, null);
        }
    }

    public final void startRotate(final Integer amount) {
        // One full counter-clockwise turn, from 0 to -360 degrees, over 400 ms;
        // RotateAnimationListener receives the award amount.
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(coinImage, View.ROTATION, 0.0f, 360 * -1.0f);
        rotateAnimation.setDuration(400);
        rotateAnimation.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimation.addListener(new RotateAnimationListener(this, amount));
        rotateAnimation.start();
    }

    /**
     * Tied to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Runnable reportTaskRunnable = new ReportTaskRunnable(this);
    public final Runnable showAmountRunnable = new ShowAmountRunnable(this);

    public final void startProgressAnimation(float from, float to, long duration) {
        // The previous animator reference is replaced without being cancelled here.
        progressAnimator = ValueAnimator.ofFloat(from, to);
        if (progressAnimator != null) progressAnimator.setDuration(duration); // 动画时长，可自定义
        if (progressAnimator != null) progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        if (progressAnimator != null)
            progressAnimator.addUpdateListener(new GameProgressUpdateListener(this, to));
        // Both flags are set before start, so update callbacks already see a running animation.
        animationRunning = true;
        animationStarted = true;
        if (progressAnimator != null) progressAnimator.start();
    }

    public final void showAmountAnimation() {
        // The label is made visible first, because the fade starts from alpha 0.
        if (amountText != null) amountText.setVisibility(View.VISIBLE);
// 开启属性动画：向上移动并逐渐显示
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(amountText, View.TRANSLATION_Y, 0, -30);
        // Together with the move, the label rises 30 px while fading from 0 to 1 over 400 ms at a
        // constant rate.
        ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(amountText, View.ALPHA, 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateAnimation, fadeAnimation);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(400);
        animatorSet.addListener(new ShowAmountAnimatorListener(this));
        animatorSet.start();

    }

    public final void setGameTime(int gameTime) {
        this.gameTime = gameTime;
    }

    public final int getGameTime() {
        return gameTime;
    }

    public final Runnable getShowAmountRunnable() {
        return showAmountRunnable;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EliudLog.d("GameActivity", "onDestroy");
        // Clears each callback registered in initTaskView and the view controller set in
        // initCoinView.
        SdkInfo.removeGameStateCallback();
        SdkInfo.setViewController(null);
        SdkInfo.removePairCallback();
        SdkInfo.removeResultCallback2();
        SdkInfo.removeResultCallback3();
        SdkInfo.removeGameAdCallback();
        SdkInfo.removeGameClickCallback();
        SdkInfo.removeGameListCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResult(String gameId, int playTime) {
        EliudLog.d("GameActivity", "gamePlayTimeCallback--" + gameId + "----" + playTime);
        OperationStatUtil.get().record("event_game_time", "30025", new StatObject("event_info", playTime));
        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                progressAnimator.cancel();
                progressAnimator = null;
            }
        }
        finish();
    }

    @Override
    public void onGameAdAction(String gameId, int type, int action) {
        EliudLog.d("GameActivity", "onGameAdAction--" + gameId + "----" + type + " ---" + action);
    }

    @Override
    public void onGameClick(String gameId, String params) {
        EliudLog.d("GameActivity", "gameClickCallback--" + gameId + "----" + params);
    }

    @Override
    public void onGameAccount(String response) {
        EliudLog.d("GameActivity", "onGameAccount--" + response);
    }


    @Override
    public void onResult(String gameId) {
        EliudLog.d("GameActivity", "gameExitInfoCallback--" + gameId);
    }

    @Override
    public void onGameStateChanged(int newState) {
        EliudLog.d("GameActivity", "gameStateCallback--" + newState);
        // Only state 1 has an effect: a running progress animation is paused and animationRunning
        // cleared, while animationStarted stays true. Nothing in this class resumes it.
        if (newState == 1) {
            if (progressAnimator != null) {
                if (progressAnimator.isRunning()) {
                    animationRunning = false;
                    if (progressAnimator != null) progressAnimator.pause();
                }
            }
        }
    }

    /**
     * These hooks are left empty; this class does all of its setup in initView.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onRefresh() {
        EliudLog.d("GameActivity", "onRefresh");
    }

}
