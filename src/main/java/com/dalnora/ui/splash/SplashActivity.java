/*
 * Full-screen splash that asks the mediation manager for an ad for the subclass's scene type,
 * shows it in the ad container and then leaves through goNext. onCreate builds the screen, records
 * startTime and starts a one-second repeating timer task. It then passes a SplashHolder bound to
 * this activity and container to the placement query. Helper classes in app.core reach this
 * activity's state through the static accessors at the bottom. A display failure or a resume can
 * trigger navigation, and isNavigated makes only the first trigger count.
 */
package com.dalnora.ui.splash;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnora.R$id;
import com.dalnora.R$layout;

import app.core.AdInfo2;
import app.core.DeviceUtils;
import app.core.DisplayFailureTask;
import app.core.ErrorReporter2;
import app.core.MediationManager;
import app.core.Scheduler;
import app.core.SplashDelayTask;
import app.core.SplashHolder;
import app.core.SplashTimeoutTask;
import app.core.ViewWalker;

import java.util.Timer;
import java.util.TimerTask;

public abstract class SplashActivity extends Activity {
   /**
    * Set by helpers through setAdLoader. onResume checks its ad source to decide when a resume
    * leads to goNext.
    */
   public AdInfo2 adLoader;
   public ViewWalker adContainerHelper;
   public boolean displayFailed;
   public boolean isResumed;
   /**
    * Wall-clock start time. displayFailure measures its two-second minimum from this value.
    */
   public long startTime;
   /**
    * Six seconds. In this class it is read only by getTimeoutMillis, which exposes it to helper
    * code.
    */
   public int timeoutMillis = 6000;
   public Timer timer;
   /**
    * One task instance per activity, scheduled once by onCreate.
    */
   public TimerTask timerTask = new SplashTimeoutTask(this);
   /**
    * Set in onStop and never cleared, so after any stop, every later resume for a source other
    * than "18" navigates away.
    */
   public boolean isStopped;
   /**
    * Guard that lets goNext act only on its first call.
    */
   public boolean isNavigated;

   public final void displayFailure() {
      ErrorReporter2.report("disPlayFailure");
      // keep the splash on screen for at least two seconds before moving on
      long elapsed = System.currentTimeMillis() - this.startTime;
      long delay;
      if(elapsed > 2000L) {
         delay = 0L;
      } else {
         // For example, at 500 ms after start the delay is 1500 ms. At exactly 2000 ms the delay
         // is 0, and the next branch navigates at once.
         delay = 2000L - elapsed;
      }

      if(delay == 0L) {
         this.goNext();
      } else {
         // The remaining delay is scheduled through Scheduler, so the calling thread is not
         // blocked.
         Scheduler.schedule(new DisplayFailureTask(this), delay);
      }

   }

   /**
    * Subclasses may override this. Here the splash can never be skipped.
    */
   public boolean canSkip() {
      return false;
   }

   public abstract Drawable getBackgroundDrawable();

   public Drawable getBottomDrawable() {
      return null;
   }

   public abstract String getSceneType();

   public void goNext() {
      if(!this.isNavigated) {
         // The flag is set before any work, so a repeated call returns without reporting or
         // finishing a second time.
         this.isNavigated = true;
         ErrorReporter2.report("next");
         // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
         // it, so it may run after finish has been requested.
         this.runOnUiThread(new SplashDelayTask(this));
         this.finish();
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // The window feature and the fullscreen flag must be set before any content is added,
      // because requestWindowFeature throws once setContentView has run.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      super.onCreate(savedInstanceState);
      // Older SDKs get a single visibility flag. From 19 on, 4102 combines the immersive-sticky,
      // fullscreen and hide-navigation flags.
      if(Build.VERSION.SDK_INT < 19) {
         this.getWindow().getDecorView().setSystemUiVisibility(8);
      } else {
         this.getWindow().getDecorView().setSystemUiVisibility(4102);
      }

      this.setContentView(R$layout.activity_splash);
      FrameLayout adContainer = (FrameLayout)this.findViewById(R$id.ad_container);
      this.adContainerHelper = new ViewWalker(this, adContainer);
      ImageView image = (ImageView)this.findViewById(R$id.splash_default_bg);
      // Only a non-null background replaces the default image. It is sized to the full screen
      // width, with wrap-content height (-2), and capped at that width.
      if(this.getBackgroundDrawable() != null) {
         int screenWidth = DeviceUtils.getScreenWidth(this);
         ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
         layoutParams.width = screenWidth;
         layoutParams.height = -2;
         image.setLayoutParams(layoutParams);
         image.setMaxWidth(screenWidth);
         image.setImageDrawable(this.getBackgroundDrawable());
      }

      // The bottom image view stays hidden unless the subclass supplies a drawable.
      if(this.getBottomDrawable() != null) {
         image = (ImageView)this.findViewById(R$id.bottom_container);
         image.setVisibility(View.VISIBLE);
         image.setImageDrawable(this.getBottomDrawable());
      }

      // This is set before the timer starts, so the timer task's first run, at delay 0, already
      // sees startTime.
      this.startTime = System.currentTimeMillis();
      this.timer = new Timer();
      // Runs first immediately, then every 1000 ms on the Timer's own thread until onDestroy
      // cancels it.
      this.timer.schedule(this.timerTask, 0L, 1000L);
      MediationManager.getInstance().queryPlacement(this.getSceneType(), new SplashHolder(this, adContainer));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The null check covers a destroy that arrives before onCreate created the timer. Cancelling
      // stops the repeating task and its thread.
      if(this.timer != null) {
         this.timer.cancel();
         this.timer = null;
      }

   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // back and home are swallowed while the splash is shown
      if(keyCode != 4 && keyCode != 3) {
         return super.onKeyDown(keyCode, event);
      }
      return true;
   }

   @Override
   public void onPause() {
      super.onPause();
      ErrorReporter2.report("onPause");
      this.isResumed = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      ErrorReporter2.report("onResume");
      byte adSourceFlag;
      // Ads whose source is "18" follow a different return rule from all other sources.
      if(this.adLoader != null && "18".equals(this.adLoader.getAdSource())) {
         adSourceFlag = 1;
      } else {
         adSourceFlag = 0;
      }

      // For source "18", navigation needs isResumed to be true already on entry. onPause clears
      // that flag, so after a normal pause a resume navigates only if setResumed(true) was called
      // in between.
      if(adSourceFlag != 0) {
         if(this.isResumed) {
            ErrorReporter2.report("onResume next");
            this.goNext();
         }
      } else if(this.isStopped) {
         this.goNext();
      }

      // Set last, so that the checks above see the state from before this resume.
      this.isResumed = true;
   }

   public abstract void onSplashComplete();

   @Override
   public void onStop() {
      super.onStop();
      ErrorReporter2.report("onStop");
      this.isStopped = true;
   }

   /**
    * The setters return the value they store, so helper code can use the assignment as an
    * expression.
    */
   public static boolean setResumed(SplashActivity activity, boolean resumed) {
      activity.isResumed = resumed;
      return resumed;
   }

   public static AdInfo2 setAdLoader(SplashActivity activity, AdInfo2 adLoader) {
      activity.adLoader = adLoader;
      return adLoader;
   }

   public static boolean setDisplayFailed(SplashActivity activity, boolean displayFailed) {
      activity.displayFailed = displayFailed;
      return displayFailed;
   }

   public static long getStartTime(SplashActivity activity) {
      return activity.startTime;
   }

   public static int getTimeoutMillis(SplashActivity activity) {
      return activity.timeoutMillis;
   }

   public static boolean isDisplayFailed(SplashActivity activity) {
      return activity.displayFailed;
   }

   public static ViewWalker getAdContainerHelper(SplashActivity activity) {
      return activity.adContainerHelper;
   }

   public static boolean isNavigated(SplashActivity activity) {
      return activity.isNavigated;
   }

   public static boolean isResumed(SplashActivity activity) {
      return activity.isResumed;
   }

   public static void triggerDisplayFailure(SplashActivity activity) {
      activity.displayFailure();
   }
}
