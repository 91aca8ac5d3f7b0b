/*
 * Declares the abstract face of an ad SDK: initialization with reporting listeners, ad loading,
 * splash display, preloading and lookup of loaded ad info. getInstance returns whatever
 * AdSdkManagerImpl.getInstance supplies, so callers work against this type while the concrete
 * class does the work. The nested interfaces are the callbacks that init receives: exposure, click
 * and simple events, a result listener and a registrar for activity lifecycle callbacks. Their
 * methods mostly carry data as strings, with a few ints, floats and booleans.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public abstract class AdSdkManager {

    /**
     * Empty marker interface that declares no methods.
     */
    public interface AdMarker {
    }

    public interface SimpleEventListener {
        void onEvent(String pureId, String eventType, String adSource, String adPosition,
                     String style, String data2, String data3);
    }

    /**
     * The three onClick overloads take 7, 9 and 11 parameters. An implementation must supply all
     * three, and the number of arguments in a call picks the one that runs.
     */
    public interface ClickEventListener {
        void onClick(String pureId, String eventType, String adSource, String adPosition,
                     String style, String coinsAmount, String taskType);

        void onClick(String pureId, String eventType, String adSource, String adPosition,
                     String style, boolean isDouble, float price,
                     String data1, String taskType);

        void onClick(String pureId, String adId, String eventType, String adSource,
                     String adPosition, boolean isDouble, boolean isClicked,
                     float price, String data1, String adStyle,
                     String taskType);
    }

    /**
     * Has ten methods, seven of them onExposure overloads. Three of those take ten parameters and
     * are told apart only by the types of their sixth and seventh parameters: String and String,
     * boolean and float, or boolean and String.
     */
    public interface ExposureEventListener {
        void onExposure(String data1, String data2, float price, String pureId,
                        String adSource, int style, String adId);

        void onExposure(String pureId, String adId, String eventType, int adPosition,
                        String adSource);

        void onExposure(String pureId, String eventType, String adClient, String data1,
                        String adSource, String taskType, int price, String data2);

        void onExposure(String data1, String pureId, String eventType, String adSource,
                        String adPosition, String taskType, String data2, int style,
                        String adId);

        void onExposure(String pureId, String adId, String eventType, String adSource,
                        String adPosition, String data1, String style, String taskType,
                        int revenue, String extId);

        void onExposure(String adId, String pureId, String eventType, String adSource,
                        String data1, boolean isSplash, float errorCode, String adPosition,
                        int resultCode, String adClient);

        void onExposure(String adId, String pureId, String eventType, String adClient,
                        String adPosition, boolean isSplash, String data1, String data2,
                        int price, String adSource);

        /**
         * The two onExposureTracked overloads differ in length, with 8 and 10 parameters.
         */
        void onExposureTracked(String data1, String data2, String eventType, String taskType,
                               String adSource, String adPosition, int style, String adId);

        void onExposureTracked(String coins, String isDouble, String loadStatus, String source,
                               String pureId, String taskType, String data2, String data3,
                               int height, String adId);

        void onExposureFailed(String data1, String data2, String errorCode, String status,
                              String adId, String adPosition, int source, String taskType);
    }

    public interface ResultListener {
        void onResult(boolean success, String adContent, String adId, String type,
                      String adPosition);
    }

    /**
     * Takes ActivityLifecycleCallbacks on the manager's behalf; init receives an instance of it.
     */
    public interface LifecycleRegistrar {
        void register(Application.ActivityLifecycleCallbacks callbacks);
    }

    /**
     * Every call returns AdSdkManagerImpl.getInstance(), so whether callers share one object
     * depends on that method.
     */
    public static AdSdkManager getInstance() {
        return AdSdkManagerImpl.getInstance();
    }

    /**
     * All five listeners and the registrar are passed in one call. isFromShow is a flag for the
     * implementation to interpret.
     */
    public abstract void init(Application application, ReportParams reportParams,
                              ExposureEventListener exposureEventListener, ClickEventListener clickEventListener,
                              SimpleEventListener simpleEventListener, ResultListener resultListener,
                              LifecycleRegistrar lifecycleRegistrar, boolean isFromShow);

    /**
     * Loads one ad request with the given source configs. The outcome comes back through
     * adLoadCallback, not through a return value.
     */
    public abstract void loadAd(AdRequest adRequest, Context context, boolean isManual,
                                List<AdSourceConfig> adSourceConfigs, AdLoadCallback adLoadCallback);

    /**
     * Shows a splash ad into adContainer and reports to both splashListener and adLoadCallback.
     */
    public abstract void showSplash(SplashListener splashListener, Activity activity,
                                    ViewGroup adContainer, int timeoutMillis,
                                    List<AdSourceConfig> adSourceConfigs, AdLoadCallback adLoadCallback);

    public abstract void preloadAds(Activity activity, List<AdSourceConfig> adSourceConfigs,
                                    AdLoadCallback adLoadCallback);

    /**
     * Returns the stored ad info for the given id.
     */
    public abstract AdInfo2 getAdInfo(String adInfoId);
}
