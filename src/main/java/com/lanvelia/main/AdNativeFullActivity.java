/*
 * Shows a full-screen native ad from AdManager4, set up by the ad parameters, task code and flags
 * in the launching intent. onCreate reads the extras and finishes at once if there is no ad id.
 * Otherwise it sets a random earliest close time, shows a loading dialog and calls showAd. showAd
 * puts a ready ad view into the container, or calls loadAd, which asks for one through an
 * AdNativeFullCallback bound to this activity. onBackPressed ignores presses before closeTime.
 * onDestroy releases the ad, updates the strategy and, if an ad was shown, records a close event
 * for known task codes.
 */
package com.lanvelia.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.basic.AppBasicActivity;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.utils.AdUtils;
import com.renrazo.ad.stragegy.AdInfo;
import com.renrazo.ad.stragegy.AdParams;

import app.core.ActivityHolder;
import app.core.AdManager4;
import app.core.AdNativeFullCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.LoadingDialog;
import app.core.StrategyHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdNativeFullActivity extends AppBasicActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Wall-clock millis before which back presses are ignored. It stays 0 when onCreate finishes
     * early, so back always works in that case.
     */
    public long closeTime;
    public String taskCode = "";
    public boolean boxTask;
    public boolean allEnable;
    public AdParams adParams;
    /**
     * True only once the ad view is really added to the container. onDestroy reads it to decide
     * whether to record a close event.
     */
    public boolean adShown;
    public AdInfo adInfo;
    public LoadingDialog loadingDialog;

    @Override
    public void onBackPressed() {
        // Example: closeTime 10_003_000 and now 10_001_500 means the press is dropped and the
        // activity stays open.
        if (System.currentTimeMillis() < this.closeTime) {
            EliudLog.d("AdNativeFullActivity", "时间未到，不能关闭");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, which is why this
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R$layout.activity_adnativefull);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.adParams = (AdParams) getIntent().getParcelableExtra("ad_params");
        this.boxTask = getIntent().getBooleanExtra("box_task", false);
        Intent intent = this.getIntent();
        this.taskCode = intent != null ? intent.getStringExtra("task_code") : null;
        this.allEnable = getIntent().getBooleanExtra("is_all_enable", false);
        Intent infoIntent = this.getIntent();
        this.adInfo = infoIntent != null ? (AdInfo) infoIntent.getParcelableExtra("ad_info") : null;
        AdParams params = this.adParams;
        // A null params object and a null or empty id both finish here. closeTime then stays 0 and
        // loadingDialog stays null, and onDestroy copes with both.
        if (TextUtils.isEmpty(params != null ? params.getAdId() : null)) {
            this.finish();
        } else {
            // back press stays blocked for a random 2 to 4 seconds
            double random = Math.random();
            // Math.random() is in [0, 1), so the delay is in [2000, 4000) ms. For example, 0.25
            // gives 2000 + 500 = 2500 ms.
            long delay = (long) (2000 + random * 2000);
            EliudLog.d("AdNativeFullActivity", "time:" + delay);
            this.closeTime = delay + System.currentTimeMillis();
            this.loadingDialog = new LoadingDialog(this);
            LoadingDialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }

            // The dialog is shown first so that showAd can dismiss it when a view is already
            // available.
            this.showAd();
        }
    }

    public final void loadAd() {
        AdManager4.getInstance().load(this, this.adParams, new AdNativeFullCallback(this), 1);
    }

    public final void showAd() {
        AdManager4 adManager = AdManager4.getInstance();
        int layoutId = R$layout.ad_native_full_screen;
        AdParams params = this.adParams;
        String adId;
        // A missing params object or id becomes the empty string, so createView always gets a
        // non-null id.
        if (params == null || (adId = params.getAdId()) == null) {
            adId = "";
        }

        View view = adManager.createView(this, layoutId, adId, new ActivityHolder(this), this.allEnable);
        if (view != null) {
            // The dialog is dismissed only on this branch. On the loadAd branch it stays up until
            // something else dismisses it or onDestroy runs.
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
            EliudLog.d("AdNativeFullActivity", "展示广告");
            FrameLayout container = (FrameLayout) this.findViewById(R$id.container_layout);
            // -1 is MATCH_PARENT for both width and height, so the ad fills the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            view.setLayoutParams(layoutParams);
            // If the activity is no longer available, the view is not attached and adShown stays
            // false, so no close event is recorded later.
            if (ActivityUtil.isAvailable(this)) {
                this.adShown = true;
                AdUtils.INSTANCE.zoomCloseView(view, this.adInfo);
                container.addView(view);
            }
        } else {
            // no ready ad view yet, request one
            this.loadAd();
        }

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window does not outlive
        // the activity.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        super.onDestroy();
        AdManager4 adManager = AdManager4.getInstance();
        AdParams params = this.adParams;
        // The ad is released on every destroy. When params is missing, the id passed is null.
        adManager.release(params != null ? params.getAdId() : null);
        AdInfo info = this.adInfo;
        if (info != null) {
            StrategyHelper.INSTANCE_HOLDER.getInstance().updateStrategy(info);
        }

        // Close events are recorded only when the ad actually appeared and a task code came in the
        // intent.
        if (this.adShown && this.taskCode != null) {
            String code = this.taskCode;
            if (code != null) {
                // The switch picks a case by the string's hash and then confirms it with equals,
                // so a code that only shares a hash records nothing. roundTable and turnTable log
                // the same event, and any other code logs nothing.
                switch (code.hashCode()) {
                    case -1263221983:
                        if (code.equals("openBox")) {
                            StatUtil.get().record("pearl_ad_close");
                        }
                        break;
                    case -156671264:
                        if (code.equals("roundTable")) {
                            StatUtil.get().record("wheel_ad_cloce");
                        }
                        break;
                    case -134966959:
                        if (code.equals("turnTable")) {
                            StatUtil.get().record("wheel_ad_cloce");
                        }
                }
            }
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
