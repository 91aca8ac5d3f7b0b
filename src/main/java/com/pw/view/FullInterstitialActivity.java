/*
 * Shows a web page full screen as an interstitial, with a countdown label in the top-right corner.
 * onCreate reads the ad details and the URL from the intent, builds a RelativeLayout holding a
 * WebView and a hidden countdown TextView, loads the URL, and starts a countdown whose length
 * comes from the remote configuration. Tapping the label calls closeAd, which reports an
 * impression through InterstitialManager and finishes; a zero or missing countdown closes straight
 * away. The web view client, timer and download callback are separate classes that hold this
 * activity and call back in through the static accessors, for example to push status messages into
 * the page.
 */
package com.pw.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import app.core.AppWallOptions;
import app.core.DeviceInfo;
import app.core.DebugLog;
import app.core.FullInterstitialListener;
import app.core.InterstitialCountdownTimer;
import app.core.InterstitialManager;
import app.core.InterstitialWebViewClient;
import app.core.RemoteConfig;
import app.core.UpdateManager;
import app.core.XorStringUtil;

public class FullInterstitialActivity extends Activity implements View.OnClickListener {
    public static final String TAG = "";
    /**
     * The intent extras for the ad details, the action and the page URL are looked up under these
     * keys, which are decoded once when the class loads.
     */
    public static final String EXTRA_INTERSTITIAL_DATA = XorStringUtil.xorDecode("");
    public static final String EXTRA_ACTION = XorStringUtil.xorDecode("");
    public static final String EXTRA_URL = XorStringUtil.xorDecode("");
    public WebView webView;
    public Context appContext;
    public RelativeLayout rootLayout;
    public AppWallOptions adInfo;
    public TextView countDownView;
    public CountDownTimer countDownTimer;
    /**
     * Created with this instance during field initialisation, before onCreate runs.
     */
    public InterstitialManager.DownloadCallback adCallback = new FullInterstitialListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN. The window
        // feature must be requested before any content is set.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        
        adInfo = (AppWallOptions) getIntent().getSerializableExtra(EXTRA_INTERSTITIAL_DATA);
        appContext = getApplicationContext();
        // The layout is built with the application context rather than the activity.
        rootLayout = new RelativeLayout(appContext, null);
        rootLayout.setBackgroundColor(Color.parseColor(XorStringUtil.xorDecode("")));
        
        setContentView(rootLayout);
        // Order matters: initWebView creates the countdown label that startCountDown makes
        // visible, and loadUrlFromIntent needs the web view to exist.
        initWebView(appContext);
        loadUrlFromIntent();
        startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
        // Cancelling stops the countdown's pending tick and finish callbacks from running after
        // the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    // ============================ WebView管理 ============================
    public void initWebView(Context context) {
        // A failure here is logged, and any view not yet built stays null.
        try {
            webView = new WebView(context);
            // Colour 0 is fully transparent, so the root layout's background shows until the page
            // paints.
            webView.setBackgroundColor(0);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setBlockNetworkImage(false);
            
            // 允许混合内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new InterstitialWebViewClient(this));

            RelativeLayout.LayoutParams webLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            rootLayout.addView(webView, webLayoutParams);

            countDownView = new TextView(this);
            countDownView.setBackgroundResource(R.drawable.win_sdk_count_down_bg);
            countDownView.setOnClickListener(this);
            // Gravity 17 is CENTER (CENTER_HORIZONTAL 1 | CENTER_VERTICAL 16), and text colour -1
            // is 0xFFFFFFFF, opaque white.
            countDownView.setGravity(17);
            countDownView.setTextColor(-1);
            countDownView.setTextSize(12f);
            countDownView.setPadding(
                    DeviceInfo.dpToPx(this, 8),
                    DeviceInfo.dpToPx(this, 4),
                    DeviceInfo.dpToPx(this, 8),
                    DeviceInfo.dpToPx(this, 4)
            );
            // Stays hidden until startCountDown finds a positive duration.
            countDownView.setVisibility(View.GONE);

            RelativeLayout.LayoutParams countDownLayoutParams = new RelativeLayout.LayoutParams(
                    DeviceInfo.dpToPx(this, 70),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Rules 10 and 11 are ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT, so the 70 dp wide label
            // sits in the top-right corner, 20 dp down and 15 dp in from the edge.
            countDownLayoutParams.addRule(10);
            countDownLayoutParams.addRule(11);
            countDownLayoutParams.topMargin = DeviceInfo.dpToPx(this, 20);
            countDownLayoutParams.rightMargin = DeviceInfo.dpToPx(this, 15);
            rootLayout.addView(countDownView, countDownLayoutParams);

        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + e.toString());
        }
    }

    /**
     * Detaches the web view before clearing its history and cache, then drops the reference so
     * later loadJsCallback calls skip it. Any error is ignored.
     */
    public void releaseWebView() {
        try {
            if (this.webView != null) {
                rootLayout.removeView(this.webView);
                this.webView.clearHistory();
                this.webView.clearCache(true);
                this.webView.loadUrl(XorStringUtil.xorDecode(""));
                this.webView.clearView();
                this.webView = null;
                DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode(""));
            }
        } catch (Throwable th) {
        }
    }

    // Reports the status and message, together with the ad's details, to the loaded page
    public final void loadJsCallback(int status, String message) {
        try {
            // Each string from adInfo and the message passes through escapeJs before being joined
            // with the decoded fragments. The int status is appended as it is, and the finished
            // string is passed to loadUrl.
            StringBuilder builder = new StringBuilder().append(XorStringUtil.xorDecode(""))
                    .append(escapeJs(this.adInfo.getAppKey())).append(XorStringUtil.xorDecode("")).append(escapeJs(this.adInfo.getAdId())).append(XorStringUtil.xorDecode(""))
                    .append(escapeJs(this.adInfo.getSlotId())).append(XorStringUtil.xorDecode("")).append(status).append(XorStringUtil.xorDecode(""))
                    .append(escapeJs(this.adInfo.getRequestId())).append(XorStringUtil.xorDecode("")).append(escapeJs(message)).append(XorStringUtil.xorDecode(""));
            if (webView != null) {
                webView.loadUrl(builder.toString());
            }
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, XorStringUtil.xorDecode("") + e.toString());
        }
    }

    private static String escapeJs(Object value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '%' || c == '&' || c == 0x2028 || c == 0x2029) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    // ============================ 计时器管理 ============================
    public final void startCountDown() {
        // The configured seconds become milliseconds, so 5 gives 5000 ms, ticking every 1000 ms. A
        // null config leaves the countdown at 0.
        RemoteConfig controlData = UpdateManager.getInstance().getConfigStore();
        long countdownTime = 0;
        
        if (controlData != null) {
            countdownTime = controlData.getCountdownSeconds() * 1000L;
        }
        
        // Cancels any earlier timer so that only one counts down at a time.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        
        // A zero or negative duration closes at once, which still reports an impression.
        if (countdownTime <= 0) {
            closeAd();
        } else {
            this.countDownView.setVisibility(View.VISIBLE);
            this.countDownTimer = new InterstitialCountdownTimer(this, countdownTime, 1000);
            this.countDownTimer.start();
        }
    }

    // ============================ URL加载 ============================
    public final void loadUrlFromIntent() {
        // getStringExtra returns null when the extra is absent. Any exception from loading,
        // including a null web view, is swallowed.
        try {
            String url = getIntent().getStringExtra(EXTRA_URL);
            webView.loadUrl(url);
        } catch (Throwable th) {

        }
    }

    /**
     * 广告关闭处理
     */
    public final void closeAd() {
        // Both the label tap and the countdown helper, through requestClose, end here, so each
        // close reports an impression before finishing.
        InterstitialManager.getInstance().reportImpression(this.appContext, this.adInfo);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the countdown label is registered with this listener, and the check ignores clicks
        // from any other view.
        if (v == countDownView) {
            closeAd();
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * These static helpers give the web view client, timer and callback classes access to closing,
     * page callbacks and this activity's fields.
     */
    public static void requestClose(FullInterstitialActivity activity) {
        activity.closeAd();
    }

    public static void requestJsCallback(FullInterstitialActivity activity, int status, String message) {
        activity.loadJsCallback(status, message);
    }

    public static Context getAppContext(FullInterstitialActivity activity) {
        return activity.appContext;
    }

    public static AppWallOptions getAdInfo(FullInterstitialActivity activity) {
        return activity.adInfo;
    }

    public static InterstitialManager.DownloadCallback getAdCallback(FullInterstitialActivity activity) {
        return activity.adCallback;
    }

    public static TextView getCountDownView(FullInterstitialActivity activity) {
        return activity.countDownView;
    }

}
