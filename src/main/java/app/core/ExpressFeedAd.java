/*
 * Manages feed-style express ads for one ad code ID. loadAd builds the ad slot and the ad client
 * once, then asks for one ad with a load listener that is told whether to show it at once. Loaded
 * ads wait in the ads list. showAd takes the first one, wraps it in a lazily inflated item view
 * inside the caller's container and renders it. When the list is empty, showAd hides the container
 * and starts a silent reload. dismissAd detaches the view and drops the view and container
 * references, so the next showAd inflates a fresh item view. The static accessors read fields by
 * instance.
 */
package app.core;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.R$id;
import com.cmcm.cmgame.R$layout;

import java.util.ArrayList;
import java.util.List;

public class ExpressFeedAd {
    public String sceneName;
    public ViewGroup container;
    public String pageName;
    public TTAdNative adNative;
    public View adView;
    public FrameLayout adContainer;
    public AdSlot adSlot;
    /**
     * Ads that are loaded but not yet shown, used first in, first out, and each one is shown only
     * once.
     */
    public List<TTNativeExpressAd> ads = new ArrayList();
    public String codeId;

    public ExpressFeedAd(String codeId) {
        this.codeId = codeId;
    }

    /**
     * Returns true only when an ad was taken from the list and render was called on it. The
     * container and names are stored first so later listeners can report against them.
     */
    public boolean showAd(ViewGroup container, String sceneName, String pageName) {
        this.container = container;
        this.sceneName = sceneName;
        this.pageName = pageName;
        // With nothing queued the container is hidden and loadAd(false) is called, so the next
        // call can succeed without showing anything now.
        if (this.ads.isEmpty()) {
            Log.i("gamesdk_ttExpressFeedAd", "showAd error ad is empty and mCodeId: " + this.codeId);
            this.container.setVisibility(View.GONE);
            reloadAd();
            return false;
        } else {
            // The item view is inflated only once per show cycle; it needs the container just
            // stored, because its context comes from there.
            if (this.adView == null) {
                initViews();
            }

            try {
                TTNativeExpressAd ad = (TTNativeExpressAd)this.ads.get(0);
                // The ad is removed before rendering, so an ad that throws below is dropped and
                // not tried again.
                this.ads.remove(0);
                this.adView.setVisibility(View.VISIBLE);
                // Removing the view first keeps a repeated showAd on the same container from
                // adding the same child twice, which addView would reject.
                this.container.removeView(this.adView);
                this.container.addView(this.adView);
                this.container.setVisibility(View.VISIBLE);
                ad.setExpressInteractionListener(new ExpressAdInteractionListener(this));
                ad.render();
                Log.d("gamesdk_ttExpressFeedAd", "showAd and type: " + ad.getInteractionType() + " mCodeId: " + this.codeId);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                this.container.setVisibility(View.GONE);
                Log.e("gamesdk_ttExpressFeedAd", "showAd error and mCodeId: " + this.codeId + " message: " + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Does nothing unless an item view exists. After it runs, the container, ad slot view and item
     * view are all null until showAd inflates them again.
     */
    public void dismissAd() {
        if (this.adView != null) {
            Log.d("gamesdk_ttExpressFeedAd", "dismissAd");
            this.adView.setVisibility(View.GONE);
            this.container.setVisibility(View.GONE);
            this.container.removeView(this.adView);
            this.adContainer.removeAllViews();
            this.adContainer = null;
            this.container = null;
            this.adView = null;
        }
    }

    public void loadAndShowAd(ViewGroup container, String sceneName, String pageName) {
        Log.d("gamesdk_ttExpressFeedAd", "loadAndShowAd mCodeId:" + this.codeId);
        this.container = container;
        this.sceneName = sceneName;
        this.pageName = pageName;
        this.loadAd(true);
    }

    public void reloadAd() {
        this.loadAd(false);
    }

    /**
     * The slot and the ad client are built lazily and reused on later loads. If the ad client
     * can't be created, the load is skipped without error.
     */
    public void loadAd(final boolean isShow) {
        Log.d("gamesdk_ttExpressFeedAd", "loadAd mCodeId:" + this.codeId);
        if (this.adSlot == null) {
            // The width is the screen width in dp minus 70. For example, 360 dp gives 290. A
            // screen of 70 dp or less gives zero or less, so it falls back to 290, with a fixed
            // height of 235.
            float expressViewWidth = (float)(ScreenUtils.getScreenWidthDp(AppConfig.getContext()) - 70);
            float expressViewHeight = 235.0F;
            if (expressViewWidth <= 0.0F) {
                expressViewWidth = 290.0F;
            }

            if (AdSettings.getCustomConfig() != null) {
                AdSettings.getCustomConfig().apply();
            }

            // Asks for one ad per request, with deep links allowed and the width and height above
            // as the accepted express size.
            this.adSlot = (new AdSlot.Builder()).setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expressViewWidth, expressViewHeight).setImageAcceptedSize(600, 150).build();
        }

        if (this.adNative == null) {
            try {
                this.adNative = TTAdSdk.getAdManager().createAdNative(AppConfig.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stays null when creation failed above, so no request is made and no listener fires.
        if (this.adNative != null) {
            this.adNative.loadNativeExpressAd(this.adSlot, new ExpressAdLoadListener(this, isShow));
        }
    }

    /**
     * Must run after container is set. The bottom line is hidden, and the inner frame is kept as
     * the place the rendered ad goes.
     */
    public final void initViews() {
        this.adView = LayoutInflater.from(this.container.getContext()).inflate(R$layout.cmgame_sdk_feed_ad_item, null, false);
        this.adView.findViewById(R$id.cmgame_sdk_ad_bottom_line).setVisibility(View.GONE);
        this.adContainer = (FrameLayout)this.adView.findViewById(R$id.cmgame_sdk_ad_container);
    }

    /**
     * Sends an exit stat with this instance's code ID and scene name, plus the given action byte
     * and fixed labels.
     */
    public final void reportExit(byte action) {
        (new AdStatReporter()).report("", this.codeId, "", action, "游戏退出信息流", this.sceneName, "模板信息流", "今日头条");
    }

    public static List getAds(ExpressFeedAd x0) {
        return x0.ads;
    }

    public static String getSceneName(ExpressFeedAd x0) {
        return x0.sceneName;
    }

    public static ViewGroup getContainer(ExpressFeedAd x0) {
        return x0.container;
    }

    public static String getPageName(ExpressFeedAd x0) {
        return x0.pageName;
    }

    public static String getCodeId(ExpressFeedAd x0) {
        return x0.codeId;
    }

    public static FrameLayout getAdContainer(ExpressFeedAd x0) {
        return x0.adContainer;
    }

    public static void callReportExit(ExpressFeedAd x0, byte x1) {
        x0.reportExit(x1);
    }
}
