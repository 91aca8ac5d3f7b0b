/*
 * A full-width loading dialog with a spinning icon that back and outside touches cannot close.
 * show() displays it unless the host Activity is finishing or destroyed. It then starts an endless
 * rotation and posts two delayed tasks on a main-thread handler: the timeout callback after 5 s,
 * and an automatic dismissal after timeoutMillis (15 s by default). dismiss() stops the rotation
 * and clears every pending task, so neither task fires after a manual dismissal. setTimeoutMillis
 * affects only the next show, while the callback is read when its task runs.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.R$style;

public class LoadingDialog extends Dialog {
    public ValueAnimator rotateAnimator;
    public Context context;
    public Handler handler;
    public ImageView loadingIcon;
    public TimeoutCallback timeoutCallback;
    /**
     * The auto-dismiss delay in milliseconds. It is read only by scheduleTimeouts, so a change
     * applies from the next show.
     */
    public long timeoutMillis = 15000;

    /**
     * The isShowing guard makes a task that runs after the dialog has already closed do nothing.
     */
    public Runnable dismissRunnable = () -> {
        if (isShowing()) {
            dismissNow();
        }
    };

    /**
     * Runs only while the dialog is showing and a callback is set. The field is read at run time,
     * so a callback set after show still receives the timeout.
     */
    public Runnable timeoutRunnable = () -> {
        if (isShowing() && timeoutCallback != null) {
            timeoutCallback.onTimeout();
        }
    };

    public LoadingDialog(Context paramContext) {
        super(paramContext, R$style.money_sdk_LoadInterstitialDialogStyle);
        // The handler is bound to the main looper, so the posted tasks touch the dialog on the UI
        // thread whichever thread called show.
        handler = new Handler(Looper.getMainLooper());
        context = paramContext;
    }

    /**
     * Stops the rotation here as well, because dismiss() returns early without stopping it when
     * there is no usable context.
     */
    public final void dismissNow() {
        stopRotation();
        dismiss();
    }

    public int getScreenWidth(Context paramContext) {
        WindowManager windowManager = (WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // Without a window manager the width is 0, which makes the dialog container zero
            // pixels wide.
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        Point localPoint = new Point();
        // getRealSize gives the full display size, including areas taken by system bars.
        display.getRealSize(localPoint);
        return localPoint.x;
    }

    public final void scheduleTimeouts() {
        handler.postDelayed(dismissRunnable, timeoutMillis);
        // The timeout callback uses a fixed 5000 ms and is independent of timeoutMillis.
        handler.postDelayed(timeoutRunnable, 5000);
    }

    public final void startRotation() {
        if (rotateAnimator == null) {
            // The animator is built once and reused. stopRotation nulls it, so the next start
            // builds a fresh one bound to the current loadingIcon, turning counter-clockwise from
            // 0 to -360 degrees.
            rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", new float[]{0.0F, -360.0F});
        }
        rotateAnimator.setDuration(500L);
        // -1 is ValueAnimator.INFINITE. With 500 ms per turn and a linear interpolator, the icon
        // spins steadily twice per second.
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    public final void stopRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public void dismiss() {
        if (context == null) {
            return;
        }
        // When the Activity is finishing or destroyed, this returns without touching the rotation
        // or the pending tasks.
        if (((context instanceof Activity)) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception localException) {
            // Exceptions from the platform dismiss are only logged, so the cleanup below still
            // runs.
            Log.e("LoadInterstitialDialog", localException.getLocalizedMessage());
        }
        stopRotation();
        // A null token removes every pending callback and message, covering both delayed tasks.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor an outside touch closes the dialog; only dismiss calls or the
        // timers do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R$layout.dialog_load_interstitial);
        // Sets the container's layout width to the real screen width so the dialog spans the
        // display.
        findViewById(R$id.rl_dialog).getLayoutParams().width = getScreenWidth(context);
        loadingIcon = (ImageView) findViewById(R$id.iv_loading);
    }

    public void setTimeoutCallback(TimeoutCallback paramTimeoutCallback) {
        timeoutCallback = paramTimeoutCallback;
    }

    public void setTimeoutMillis(long paramLong) {
        timeoutMillis = paramLong;
    }

    @Override
    public void show() {
        if (context == null) {
            return;
        }
        if (((context instanceof Activity)) && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        try {
            super.show();
        } catch (Exception localException) {
            // Exceptions from the platform show are only logged; the rotation and timers below
            // start either way.
            Log.e("LoadInterstitialDialog", localException.getLocalizedMessage());
        }
        startRotation();
        scheduleTimeouts();
    }

    public static abstract interface TimeoutCallback {
        public abstract void onTimeout();
    }
}
