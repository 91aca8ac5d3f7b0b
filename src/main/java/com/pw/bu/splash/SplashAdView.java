/*
 * Builds a full-screen splash ad from an AppWallOptions bean. The ad is shown in a web view that
 * fills the frame, with a countdown/skip label in the top-right corner and an exposure tracker
 * attached to the view itself. The constructor stores the bean, setting, origin object and scene
 * id, then initAd sets a reward limit and builds the children. Helper classes (web view client,
 * countdown timer, skip listener, load listener) get this view and read its state through the
 * static accessors. They call back into loadPage, startCountDown and loadEventUrl. Event reports
 * are sent by loading a URL built from the bean's fields into the same web view that shows the ad.
 */
package com.pw.bu.splash;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.pw.bu.web.AdCallback;
import com.pw.player.AdConfig2;
import com.pw.us.Setting;

import app.core.AppWallOptions;
import app.core.DebugLog;
import app.core.DeviceInfo;
import app.core.RemoteConfig;
import app.core.ReplaceRules;
import app.core.SdkHelper;
import app.core.SplashAdListener;
import app.core.SplashCountdownTimer;
import app.core.SplashSkipClickListener;
import app.core.SplashWebViewClient;
import app.core.AdLoadListener;
import app.core.UpdateManager;
import app.core.ViewExposureTracker;
import app.core.XorStringUtil;

public class SplashAdView extends FrameLayout {
    public static final String TAG = "";
    public static final String BASE_URL = AdConfig2.BASE_HOST + XorStringUtil.xorDecode("");
    public static final String FALLBACK_URL = AdConfig2.BASE_HOST + XorStringUtil.xorDecode("");
    public static final String DEFAULT_URL = XorStringUtil.xorDecode("");

    /**
     * Replaced on each startCountDown call; the old timer is cancelled first so only one timer
     * ticks at a time.
     */
    public CountDownTimer countDownTimer;
    public TextView countDownView;
    public ViewExposureTracker<Object> adLoader;
    public AdCallback webView;
    public AppWallOptions adBean;
    public Setting setting;
    /**
     * Written only through setLoaded by the helper classes; this class never reads it except in
     * isLoaded.
     */
    public boolean loaded;
    public Object originBean;
    public int sceneId;
    /**
     * Created during field initialization, before the constructor body runs, so SplashAdListener
     * receives this view before adBean and setting are assigned.
     */
    public SplashListener listener = new SplashAdListener(this);

    public interface SplashListener {
        void onAdShow();

        void onAdSkip();

        void onAdClick();
    }

    public SplashAdView(Context context, AppWallOptions adBean, Setting setting, Object originBean, int sceneId) {
        super(context);
        this.adBean = adBean;
        this.setting = setting;
        this.originBean = originBean;
        this.sceneId = sceneId;
        // Called last so adBean and setting are already assigned when initViews hands them, and
        // this view, to the helper classes.
        initAd(context);
    }

    // Static accessors used by the listener, client and timer classes
    public static CountDownTimer getCountDownTimer(SplashAdView view) {
        return view.countDownTimer;
    }

    public static String getTag() {
        return TAG;
    }

    public static void callLoadEventUrl(SplashAdView view, int eventType, String eventData) {
        view.loadEventUrl(eventType, eventData);
    }

    public static void callStartCountDown(SplashAdView view, Context context, Setting setting) {
        view.startCountDown(context, setting);
    }

    /**
     * Returns the value it stored, so a caller can assign and test the flag in one expression.
     */
    public static boolean setLoaded(SplashAdView view, boolean loaded) {
        view.loaded = loaded;
        return loaded;
    }

    public static Setting getSetting(SplashAdView view) {
        return view.setting;
    }

    public static String getDefaultUrl() {
        return DEFAULT_URL;
    }

    public static SplashListener getListener(SplashAdView view) {
        return view.listener;
    }

    public static AppWallOptions getAdBean(SplashAdView view) {
        return view.adBean;
    }

    public static boolean isLoaded(SplashAdView view) {
        return view.loaded;
    }

    public static ViewExposureTracker getAdLoader(SplashAdView view) {
        return view.adLoader;
    }

    public static void callLoadPage(SplashAdView view) {
        view.loadPage();
    }

    public static TextView getCountDownView(SplashAdView view) {
        return view.countDownView;
    }

    /**
     * Builds a report URL by joining fixed decoded fragments with the download URL, channel, ad
     * id, icon URL, scene id, event type, event data, app name and channel again. It then loads
     * that URL in the ad web view. If the web view was never created, nothing is sent.
     */
    public final void loadEventUrl(int eventType, String eventData) {
        try {
            StringBuilder sb = new StringBuilder();
            int i = this.sceneId;
            // A scene id of 0 counts as unset and is stored back as 1, so this and later reports
            // carry 1; for example 0 becomes 1, while 5 stays 5.
            if (i == 0) {
                i = 1;
            }
            this.sceneId = i;
            sb.append(XorStringUtil.xorDecode(""));
            sb.append(this.adBean.getDownloadUrl());
            sb.append(XorStringUtil.xorDecode(""));
            sb.append(this.adBean.getChannel());
            sb.append(XorStringUtil.xorDecode(""));
            sb.append(this.adBean.getAdId());
            sb.append(XorStringUtil.xorDecode(""));
            sb.append(this.adBean.getIconUrl());
            sb.append(XorStringUtil.xorDecode(""));
            sb.append(this.sceneId);
            sb.append(XorStringUtil.xorDecode(""));
            sb.append(eventType);
            sb.append(XorStringUtil.xorDecode(""));
            sb.append(eventData);
            sb.append("");
            sb.append(this.adBean.getAppName());
            sb.append("");
            sb.append(this.adBean.getChannel());
            sb.append(XorStringUtil.xorDecode(""));
            String url = sb.toString();
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + eventType);
            AdCallback adCallback = this.webView;
            if (adCallback != null) {
                adCallback.loadUrl(url);
            }
        } catch (Throwable th) {
            // Any failure while building or loading the report is only logged and never reaches
            // the caller.
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + th.toString());
        }
    }

    public final void initAd(Context context) {
        try {
            SdkHelper.getInstance().init(context);
            // Reward limit rule: 1 when extra or version is non-empty; otherwise 2 when category
            // is non-empty; otherwise unchanged. For example, extra "", version "" and category
            // "x" give 2.
            if (!TextUtils.isEmpty(this.adBean.getExtra()) || !TextUtils.isEmpty(this.adBean.getVersion())) {
                this.adBean.setRewardLimit(1);
            } else if (!TextUtils.isEmpty(this.adBean.getCategory())) {
                this.adBean.setRewardLimit(2);
            }
            initViews(context, this.adBean, this.setting);
        } catch (Throwable th) {
            // If SDK init or view building throws, the view stays partly built and the error is
            // only logged, so later calls may find webView or countDownView null.
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + th.toString());
        }
    }

    public final void startCountDown(Context context, Setting setting) {
        RemoteConfig configStore = UpdateManager.getInstance().getConfigStore();
        // Duration in ms is the configured seconds times 1000; with no config store it is 0. For
        // example, 5 seconds gives a 5000 ms timer ticking every 1000 ms.
        long d = configStore != null ? configStore.getCountdownSeconds() * 1000L : 0L;
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A zero or negative duration skips the countdown and reports time over at once through
        // the setting's splash listener, if one is set; the label stays hidden.
        if (d <= 0) {
            if (setting.getSplashAdListener() != null) {
                setting.getSplashAdListener().onTimeOver();
            }
        } else {
            // 0 is View.VISIBLE; the label has been hidden since initCountDownView and is shown
            // only when a timer actually starts.
            this.countDownView.setVisibility(0);
            this.countDownTimer = new SplashCountdownTimer(this, d, 1000L, setting);
            this.countDownTimer.start();
        }
    }

    public final void initViews(Context context, AppWallOptions adBean, Setting setting) {
        // Order matters: the web view is added first, so the countdown label added after it draws
        // on top; the tracker is attached last.
        initWebView(context, adBean, setting);
        initCountDownView(context, adBean, setting);
        initAdLoader(context, adBean, setting);
    }

    public final void initWebView(Context context, AppWallOptions adBean, Setting setting) {
        this.webView = new AdCallback(context);
        this.webView.setBackgroundColor(0);
        this.webView.setWebViewClient(new SplashWebViewClient(this, this.webView, setting, context, adBean));
        // -1, -1 are MATCH_PARENT in both directions, and gravity 17 is CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        addView(this.webView, layoutParams);
    }

    public final void loadPage() {
        // With a non-empty image URL, that string itself is loaded as page content with no base
        // URL rather than fetched. Otherwise the page is navigated to BASE_URL when an app name is
        // present, or to FALLBACK_URL when it is empty.
        String imageUrl = this.adBean.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            this.webView.loadDataWithBaseURL(null, imageUrl, "", XorStringUtil.xorDecode(""), null);
            return;
        }
        String replaceAll = TextUtils.isEmpty(this.adBean.getAppName()) ? FALLBACK_URL : BASE_URL;
        // On API 28 and above the URL is rewritten with the ReplaceRules pattern before loading;
        // older versions load it unchanged.
        if (Build.VERSION.SDK_INT >= 28) {
            replaceAll = replaceAll.replaceAll(ReplaceRules.PATTERN, ReplaceRules.REPLACEMENT);
        }
        this.webView.loadUrl(replaceAll);
    }

    public final void initCountDownView(Context context, AppWallOptions adBean, Setting setting) {
        this.countDownView = new TextView(context);
        // 8 is View.GONE; startCountDown makes the label visible.
        this.countDownView.setVisibility(8);
        this.countDownView.setBackgroundResource(R.drawable.win_sdk_count_down_bg);
        this.countDownView.setOnClickListener(new SplashSkipClickListener(this, setting, context, adBean));
        this.countDownView.setGravity(17);
        // -1 is opaque white (0xFFFFFFFF).
        this.countDownView.setTextColor(-1);
        this.countDownView.setTextSize(10.0f);
        this.countDownView.setPadding(DeviceInfo.dpToPx(context, 8), DeviceInfo.dpToPx(context, 4), DeviceInfo.dpToPx(context, 8), DeviceInfo.dpToPx(context, 4));
        // 70 dp wide and wrap-content (-2) high; gravity 53 is TOP | RIGHT (48 + 5), inset 14 dp
        // from both edges.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DeviceInfo.dpToPx(context, 70), -2);
        layoutParams.gravity = 53;
        layoutParams.topMargin = DeviceInfo.dpToPx(context, 14);
        layoutParams.rightMargin = DeviceInfo.dpToPx(context, 14);
        addView(this.countDownView, layoutParams);
    }

    public final void initAdLoader(Context context, AppWallOptions adBean, Setting setting) {
        this.adLoader = new ViewExposureTracker<>(context);
        this.adLoader.setCallback(new AdLoadListener(this, context, setting, adBean));
        // The tracker observes this whole view, with a null second argument, and reports through
        // AdLoadListener, which gets this view, context, setting and bean.
        this.adLoader.attachObserver(this, null);
    }

    public Object getOriginBean() {
        return this.originBean;
    }
}
