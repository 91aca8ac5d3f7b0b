/*
 * Implements the mediation SDK's entry point by delegating. init stores the app and its event
 * listeners. Loads go through AdSdkLoader with an AdSdkLoadListener built from the caller's
 * AdLoadCallback and no placement. Splashes go through AdSdkLoader.showSplash. getAdInfo reads
 * back AdSdkLoader's map of loaded ads, keyed by position id.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * The mediation SDK's entry (AdSdkManager): loads and splashes run through AdSdkLoader; the
 * event listeners given at init are kept for the SDK's reports.
 */
public final class AdSdkManagerImpl extends AdSdkManager {
    public static final AdSdkManagerImpl INSTANCE = new AdSdkManagerImpl();

    /**
     * Set by init, and overwritten again on each later init call.
     */
    public Application application;
    public ReportParams reportParams;
    public ExposureEventListener exposureEventListener;
    public ClickEventListener clickEventListener;
    public SimpleEventListener simpleEventListener;
    public ResultListener resultListener;

    public static AdSdkManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Application application, ReportParams reportParams, ExposureEventListener exposureEventListener,
                     ClickEventListener clickEventListener, SimpleEventListener simpleEventListener,
                     ResultListener resultListener, LifecycleRegistrar lifecycleRegistrar, boolean isFromShow) {
        this.application = application;
        this.reportParams = reportParams;
        this.exposureEventListener = exposureEventListener;
        this.clickEventListener = clickEventListener;
        this.simpleEventListener = simpleEventListener;
        this.resultListener = resultListener;
    }

    /** Loads the sources for a caller's AdLoadCallback: a native ad when a layout is given, else full screen. */
    @Override
    public void loadAd(AdRequest adRequest, Context context, boolean isManual, List<AdSourceConfig> adSourceConfigs,
                       AdLoadCallback adLoadCallback) {
        // With no callback there is nobody to report to, so nothing is loaded.
        if (adLoadCallback == null) {
            return;
        }
        // A context that is not an Activity gives the adapters a null activity.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // With no placement, AdSdkLoadListener picks native when adRequest is non-null and full
        // screen when it is null.
        AdSdkLoader.getInstance().load(new AdSdkLoadListener(adLoadCallback, null), activity, adRequest,
                adSourceConfigs, null);
    }

    @Override
    public void showSplash(SplashListener splashListener, Activity activity, ViewGroup adContainer, int timeoutMillis,
                           List<AdSourceConfig> adSourceConfigs, AdLoadCallback adLoadCallback) {
        // The outcome reaches splashListener through SplashShow.
        AdSdkLoader.getInstance().showSplash(splashListener, activity, adContainer, adSourceConfigs);
    }

    @Override
    public void preloadAds(Activity activity, List<AdSourceConfig> adSourceConfigs, AdLoadCallback adLoadCallback) {
        // Passing no slot makes each preloaded ad take the full-screen path, where bindAd shows it
        // on load.
        loadAd(null, activity, false, adSourceConfigs, adLoadCallback);
    }

    /** The ad loaded last for a position id, or null. */
    @Override
    public AdInfo2 getAdInfo(String adInfoId) {
        // Only ads registered as LoadedAdInfo give an AdInfo2; an unknown id or another kind of
        // entry gives null.
        AdRequestInfo ad = AdSdkLoader.getInstance().loadedAds.get(adInfoId);
        return ad instanceof AdSdkLoadListener.LoadedAdInfo ? ((AdSdkLoadListener.LoadedAdInfo) ad).loader.getAdInfo() : null;
    }
}
