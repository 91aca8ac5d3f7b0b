/*
 * Fragment that hosts a game through SdkEntry and rewards play through the task presenter.
 * initView inflates a draggable bottom panel with a coin, an amount label and a progress bar, and
 * hands it to the SDK. initData creates a TaskPresenter, which registers itself back through
 * mTaskView, and then registers this fragment for the SDK callbacks. reportPlayGame sends a
 * "playGame" task, and a successful report spins the coin and posts progressRunnable to the
 * main-thread handler. onDestroy calls a remove method for each registered callback type and
 * clears the game view.
 */
package com.lanvelia.cmgame;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.data.TaskDetailResult;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.global.util.MachineUtil;
import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.task.TaskContract;
import com.lanvelia.task.TaskPresenter;
import com.module.library.base.BaseFragment;
import com.zallalin.gamemodule.R$id;
import com.zallalin.gamemodule.R$layout;

import app.core.AmountAnimationListener;
import app.core.CoinRotationListener;
import app.core.GameAccountCallback;
import app.core.GameAdCallback;
import app.core.GameClickCallback;
import app.core.GameListCallback;
import app.core.GameStateCallback;
import app.core.GameTipsRunnable;
import app.core.GameViewController;
import app.core.GameViewDefaults;
import app.core.GameViewListener;
import kotlin.jvm.internal.Intrinsics;
import app.core.PairCallback;
import app.core.ProgressUpdateListener;
import app.core.ResultCallback2;
import app.core.ResultCallback3;
import app.core.SdkEntry;

import java.util.HashMap;
import java.util.List;

@Route(
   path = "/gamemodule/gamemodule/GameFragment"
)
public final class GameFragment extends BaseFragment implements GameAccountCallback, PairCallback, GameClickCallback, ResultCallback2, ResultCallback3, GameAdCallback, GameListCallback, GameStateCallback {
   /**
    * The three views are assigned in setupProgressView and stay null until then.
    */
   public TextView amountText;
   public ImageView coinImage;
   public ProgressBar progressBar;
   public int progress;
   /**
    * Written here only by onFragmentPause and by the access$setPaused$p bridge.
    */
   public boolean paused;
   /**
    * Null until TaskPresenter calls setPresenter on mTaskView. Until then reportPlayGame does
    * nothing.
    */
   public TaskContract.Presenter presenter;
   /**
    * Anonymous view handed to TaskPresenter. Only task reports and presenter registration have any
    * effect; the other callbacks are empty.
    */
   public final TaskContract.View mTaskView = new TaskContract.View() {
      @Override
      public void onTaskReported(Task task, ReportResult result) {
         String code = null;
         Intrinsics.checkParameterIsNotNull(task, "task");
         Intrinsics.checkParameterIsNotNull(result, "result");
         // Success needs both an ok result and non-null data. Only then does the coin spin and the
         // progress runnable get queued.
         if(result.isResultOk() && result.getData() != null) {
            EliudLog.d("GameActivity", "上报成功+20奖励");
            GameFragment.access$startCoinRotation(GameFragment.this);
            GameFragment.access$getHandler$p(GameFragment.this).post(GameFragment.this.getProgressRunnable());
         } else {
            if(task != null) {
               code = task.getCode();
            }

            // 30202: the daily reward limit for this game has been reached
            if("playGame".equals(code) && result.getCode() == 30202) {
               EliudLog.w(GameFragment.this.tag, "消消乐领奖次数达到上限");
               ToastUtil.showLong(GameFragment.this.getActivity(), "今日消消乐领奖次数达到上限");
            }
         }

      }

      @Override
      public void onSignDaysGot(int days) {
      }

      @Override
      public void onTaskDetailGot(TaskDetailResult taskDetailResult) {
         Intrinsics.checkParameterIsNotNull(taskDetailResult, "taskDetailResult");
      }

      @Override
      public void onTasksGot(List<? extends Task> tasks) {
      }

      @Override
      public void setPresenter(TaskContract.Presenter presenter) {
         GameFragment.access$setPresenter$p(GameFragment.this, presenter);
      }
   };
   /**
    * Bound to the main looper, so progressRunnable runs on the UI thread whichever thread posts
    * it.
    */
   public final Handler handler;
   public final Runnable progressRunnable;
   public HashMap _$_findViewCache;

   public GameFragment() {
      this.handler = new Handler(Looper.getMainLooper());
      // A single Runnable instance is kept so that onFragmentPause can remove exactly the posts
      // made with it.
      this.progressRunnable = new GameTipsRunnable(this);
   }

   /**
    * Static bridges through which helper classes and the anonymous task view reach this fragment's
    * fields and methods.
    */
   public static final TextView access$getAmountText$p(GameFragment fragment) {
      return fragment.amountText;
   }

   public static final Handler access$getHandler$p(GameFragment fragment) {
      return fragment.handler;
   }

   public static final ProgressBar access$getProgressBar$p(GameFragment fragment) {
      return fragment.progressBar;
   }

   public static final void access$reportPlayGame(GameFragment fragment) {
      fragment.reportPlayGame();
   }

   public static final void access$startProgressAnimation(GameFragment fragment) {
      fragment.startProgressAnimation();
   }

   public static final void access$startCoinRotation(GameFragment fragment) {
      fragment.startCoinRotation();
   }

   public static final void access$startAmountAnimation(GameFragment fragment) {
      fragment.startAmountAnimation();
   }

   public static final void access$setPaused$p(GameFragment fragment, boolean paused) {
      fragment.paused = paused;
   }

   public static final void access$setPresenter$p(GameFragment fragment, TaskContract.Presenter presenter) {
      fragment.presenter = presenter;
   }

   public final Runnable getProgressRunnable() {
      return this.progressRunnable;
   }

   public final void registerCallbacks() {
      // The SDK is initialized with this fixed string before any callback is added.
      SdkEntry.init("fengkuangxiaoxingxing");
      SdkEntry.addCallback((GameAccountCallback)this);
      SdkEntry.addCallback((PairCallback)this);
      SdkEntry.addCallback((PairCallback)this);
      SdkEntry.addCallback((GameClickCallback)this);
      SdkEntry.addCallback((ResultCallback2)this);
      SdkEntry.addCallback((ResultCallback3)this);
      SdkEntry.addCallback((GameAdCallback)this);
      SdkEntry.addCallback((GameListCallback)this);
   }

   public final void reportPlayGame() {
      Task task = new Task();
      task.setCode("playGame");
      task.setActivityId(62);
      TaskContract.Presenter presenter = this.presenter;
      // Without a presenter the report is dropped silently, and nothing retries it.
      if(presenter != null) {
         TaskContract.Presenter.DefaultImpls.reportTask$default(presenter, task, false, 2, null);
      }

   }

   public final void setupProgressView() {
      // Inflated with a null parent, so the panel uses the FrameLayout params built below rather
      // than the XML root's params.
      View view = LayoutInflater.from(this.getActivity()).inflate(R$layout.layout_time_progress, null);
      GameViewController gameView = new GameViewController(view, GameViewDefaults.DEFAULT);
      // Full width and 100 dp high; Gravity.BOTTOM pins the panel to the bottom edge.
      int height = MachineUtil.dp2px(100.0F);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, height);
      params.gravity = Gravity.BOTTOM;
      gameView.addView(params);
      this.coinImage = (ImageView)view.findViewById(R$id.im_coin);
      this.amountText = (TextView)view.findViewById(R$id.tv_get_amount);
      this.progressBar = (ProgressBar)view.findViewById(R$id.progressbar);

      ProgressBar progressBar = this.progressBar;
      // The bar gets a maximum of 6000 and a starting value of 0. The null checks cover a layout
      // that lacks the progressbar id.
      if(progressBar != null) {
         progressBar.setMax(6000);
      }

      progressBar = this.progressBar;
      if(progressBar != null) {
         progressBar.setProgress(0);
      }

      // The panel can be dragged and dismissed, and GameViewListener receives its events.
      gameView.setDraggable(true);
      gameView.setCancelable(true);
      gameView.setListener(new GameViewListener(this));
      // The controller is handed to the SDK here. onDestroy later passes null in its place.
      SdkEntry.setGameView(gameView);
   }

   public final void startAmountAnimation() {
      TextView amountText = this.amountText;
      if(amountText != null) {
         amountText.setVisibility(View.VISIBLE);
      }

      // Over 800 ms the label rises 40 px from its rest position while fading from transparent to
      // opaque, both at a linear rate.
      float[] values = new float[]{0.0F, (float)-40};
      ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(this.amountText, View.TRANSLATION_Y, values);
      values = new float[]{0.0F, 1.0F};
      ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this.amountText, View.ALPHA, values);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(moveAnimator, fadeAnimator);
      animatorSet.setInterpolator(new LinearInterpolator());
      animatorSet.setDuration(800L);
      animatorSet.addListener(new AmountAnimationListener(this));
      animatorSet.start();
   }

   public final void startCoinRotation() {
      // One full 360-degree turn in 800 ms. CoinRotationListener receives the animation's events.
      float[] values = new float[]{0.0F, (float)360};
      ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(this.coinImage, View.ROTATION, values);
      Intrinsics.checkExpressionValueIsNotNull(rotateAnimation, "rotateAnimation");
      rotateAnimation.setDuration(800L);
      rotateAnimation.addListener(new CoinRotationListener(this));
      rotateAnimation.start();
   }

   public final void startProgressAnimation() {
      // Animates a value from 0 to 2000 over 20 seconds, which is 100 units per second.
      // ProgressUpdateListener receives the value on each frame.
      float[] values = new float[]{0.0F, 2000.0F};
      ValueAnimator valueAnimator = ValueAnimator.ofFloat(values);
      Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "valueAnimator");
      valueAnimator.setDuration(20000L);
      ValueAnimator.AnimatorUpdateListener updateListener = new ProgressUpdateListener(this);
      valueAnimator.addUpdateListener(updateListener);
      valueAnimator.start();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Undoes registerCallbacks and the setGameView call made in setupProgressView.
      SdkEntry.removeGameClickCallback();
      SdkEntry.setGameView((GameViewController)null);
      SdkEntry.removeGameAdCallback();
      SdkEntry.removePairCallback();
      SdkEntry.removeGameAccountCallback();
      SdkEntry.removeGameListCallback();
      SdkEntry.removeResultCallback2();
      SdkEntry.removeResultCallback3();
   }

   public void _$_clearFindViewByIdCache() {
      HashMap findViewCache = this._$_findViewCache;
      if(findViewCache != null) {
         findViewCache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return R$layout.fragment_game;
   }

   @Override
   public void initListener() {
   }

   public final int getProgress() {
      return this.progress;
   }

   @Override
   public void initData() {
      // the presenter hands itself back to the view through setPresenter
      new TaskPresenter(this.mTaskView);
      this.registerCallbacks();
   }

   @Override
   public void initView() {
      this.setupProgressView();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onGameAccount(String account) {
      EliudLog.d("GameActivity", "onGameAccount--" + account);
   }

   @Override
   public void onGameAdAction(String gameId, int action, int adType) {
      EliudLog.d("GameActivity", "onGameAdAction--" + gameId + "----" + action + " ---" + adType);
   }

   @Override
   public void onGameClick(String gameName, String gameId) {
      EliudLog.d("GameActivity", "gameClickCallback--" + gameName + "----" + gameId);
   }

   @Override
   public void onGameStateChanged(int gameState) {
      EliudLog.d("GameActivity", "gameStateCallback--" + gameState);
      // State 1 finishes the host activity. Other states are only logged, and a fragment with no
      // activity does nothing.
      if(gameState == 1) {
         Activity activity = this.getActivity();
         if(activity != null) {
            activity.finish();
            return;
         }
      }

   }

   /**
    * Two overloads told apart by their parameters: this one takes exit info, the one below a game
    * id and play time. Both only log.
    */
   @Override
   public void onResult(String exitInfo) {
      EliudLog.d("GameActivity", "gameExitInfoCallback--" + exitInfo);
   }

   @Override
   public void onResult(String gameId, int playTime) {
      EliudLog.d("GameActivity", "gamePlayTimeCallback--" + gameId + "----" + playTime);
   }

   @Override
   public void onRefresh() {
      EliudLog.d("GameActivity", "onRefresh");
   }

   public final void setProgress(int progress) {
      this.progress = progress;
   }

   @Override
   public void onFragmentPause() {
      super.onFragmentPause();
      EliudLog.d("GameActivity", "onFragmentPause");
      this.paused = false;
      // Removes only queued posts of progressRunnable. Animators that are already running keep
      // going.
      this.handler.removeCallbacks(this.progressRunnable);
   }
}
