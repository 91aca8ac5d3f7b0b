/*
 * Base dialog for showing an ad in a host Activity. bindAd stores the ad id, AdInfo, Task and
 * position, then hands off to the subclass's renderAd. createAdView passes the current adListener
 * to the ad manager, so setAdListener should be called before it. loadAd allows one reload per
 * dialog. Delayed work goes to a main-looper Handler that dismiss clears.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.lanvelia.R$style;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;

public abstract class AdDialog extends Dialog {
    public final String tag;
    public final Activity activity;
    public CountDownTimer countDownTimer;
    public boolean adLoaded;
    public int position;
    public String adId;
    public AdInfo adInfo;
    public Task task;
    public ListenerMarker adListener;
    // set once the ad has been reloaded, so it is reloaded at most once
    public boolean reloadRequested;
    public Handler handler;

    public AdDialog(Activity activity) {
        super(activity, R$style.money_sdk_EliudDialog);
        this.activity = activity;
        this.tag = getClass().getSimpleName();
        // Uses the main looper, so the timeout runnable posted in loadAd runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public abstract void renderAd(String adId, AdInfo adInfo);

    public final Activity getActivity() {
        return this.activity;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final AdInfo getAdInfo() {
        return this.adInfo;
    }

    @Override
    public void dismiss() {
        // A null token removes every pending callback and message, including a loadAd timeout that
        // has not fired yet, so none runs after dismissal.
        this.handler.removeCallbacksAndMessages((Object) null);
        super.dismiss();
    }

    public final String getTag() {
        return this.tag;
    }

    public final Task getTask() {
        return this.task;
    }

    public final CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    public final boolean isAdLoaded() {
        return this.adLoaded;
    }

    @Override
    public void show() {
        super.show();
    }

    public final void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public final void setAdLoaded(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }

    public final void bindAd(String adId, AdInfo adInfo, Task task, int position) {
        // The fields are set before renderAd so the subclass can read them through the getters
        // while it renders.
        this.adInfo = adInfo;
        this.adId = adId;
        this.position = position;
        this.task = task;
        renderAd(adId, adInfo);
    }

    public final View createAdView(String adId, AdInfo adInfo, @LayoutRes int layoutRes) {
        AdManager4 adManager = AdManager4.getInstance();
        // adInfo must be non-null. Its hasReward result travels with whatever listener
        // setAdListener stored, which may still be null.
        View createAdView = adManager.createAdView(this.activity, layoutRes, adId, this.adListener, adInfo.hasReward());
        return createAdView;
    }

    public final void setAdListener(ListenerMarker onAdLoadOrShowListener) {
        this.adListener = onAdLoadOrShowListener;
    }

    public final void loadAd(AdInfo adInfo, boolean flag) {
        if (this.reloadRequested) {
            EliudLog.d(this.tag, "已经重新加载过广告，不能再重新获取，关闭弹框");
            cancel();
            return;
        }
        // The flag is set before the request starts, so a reload that fails or times out still
        // uses up the one allowed attempt.
        this.reloadRequested = true;
        TaskTimeoutStat timeoutRunnable = new TaskTimeoutStat(this);
        // The timeout is armed 5000 ms ahead. The same runnable instance is also handed to
        // AdLoadParams, together with this dialog, the flag and adInfo.
        this.handler.postDelayed(timeoutRunnable, 5000);
        AdParams adParams = new AdParams(this.adId, adInfo.a, adInfo.b, adInfo.c, adInfo.d);
        AdManager4.getInstance().loadAd(this.activity, adParams, new AdLoadParams(this, timeoutRunnable, flag, adInfo), 1);
    }
}
