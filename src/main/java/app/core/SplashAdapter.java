/*
 * Splash ad adapter built on SplashAD. init must run first: given an Activity, it builds the
 * SplashAD, attaches load parameters, preloads, and reports onLoaded at once, without waiting for
 * an ad to arrive. bindView then stores its callback and shows the ad in the container; without a
 * SplashAD it reports NOT_LOADED. The listener from createListener gets this adapter and can read
 * the stored callback through getCallback. release drops the SplashAD, so isReady turns false.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.LoadAdParams;

public class SplashAdapter extends AbstractAdView {

    /**
     * Set only in bindView; it stays null after init, whose callback parameter has a different
     * type and is never stored here.
     */
    public AdLoader.AdKind callback;

    public SplashAD splashAd;

    public static AdLoader.AdKind getCallback(SplashAdapter adapter) {
        return adapter.callback;
    }

    @Override
    public void init(Context ctx, AdLoader.AdLoadCallback callback, AdInfo2 adInfo, AdConfig2 config){
        super.init(ctx, callback, adInfo, config);
        if (callback != null) {
            callback.onLoadStart(this);
        }
        if (ctx instanceof Activity) {
            // The listener is created for each SplashAD and holds this adapter, so events can
            // reach the callback that bindView stores.
            splashAd = new SplashAD((Activity) ctx, getGdtKey(), config.posId, createListener(), 5000);
            LoadAdParams loadAdParams = new LoadAdParams();
            loadAdParams.setLoginAppId("appId");
            loadAdParams.setLoginOpenid("openId");
            loadAdParams.setUin("uin");
            splashAd.setLoadAdParams(loadAdParams);
            splashAd.preLoad();
            // onLoaded(this, true) follows preLoad straight away, so callers learn of success
            // before any ad content has been fetched.
            if (callback != null)  {
                callback.onLoaded(this, true);
            }
        } else {
            if (callback != null)  {
                callback.onLoadFailed(this, false, AdError2.NOT_ACTIVITY);
            }
        }
    }

    @Override
    public void bindView(AdLoader.AdKind callback, ViewGroup adContainer, AdInfo2 adInfo) {
        super.bindView(callback, adContainer, adInfo);
        if (splashAd != null){
            // The callback is stored before fetchAndShowIn, so events raised during display can
            // already find it through getCallback.
            this.callback = callback;
            splashAd.fetchAndShowIn(adContainer);
        } else {
            if (callback != null) {
                callback.onAdError(this, AdError2.NOT_LOADED);
            }
        }
    }

    @Override
    public boolean isReady() {
        // True from a successful init with an Activity until release is called.
        return splashAd != null;
    }

    @Override
    public void release() {
       splashAd = null;
    }

    public final SplashADListener createListener() {
        return new SplashEventListener(this);
    }
}
