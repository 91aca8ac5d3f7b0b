/*
 * Static entry points that forward to two singletons: initialization and logging go to
 * AppInitPresenter, and all ad calls go to AdLoader6, so callers never hold either instance.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

import com.pw.us.Setting;

public class AdSdkFacade {
    public static void startSdk(Activity activity, Setting setting) {
        AdLoader6.getInstance().loadAd(activity, setting);
    }

    public static void initSdk(Application application, String userId, String platform) {
        AppInitPresenter.getInstance().init(application, userId, platform);
    }

    public static void setLogEnabled(boolean enabled) {
        AppInitPresenter.getInstance().setLogEnabled(enabled);
    }

    /**
     * Maps to loadNativeAd, while startSdk maps to loadAd and showAd maps to preloadAd, so each
     * public name differs from the loader call it makes.
     */
    public static void loadAd(Activity activity, Setting setting) {
        AdLoader6.getInstance().loadNativeAd(activity, setting);
    }

    public static void showAd(Activity activity, Setting setting) {
        AdLoader6.getInstance().preloadAd(activity, setting);
    }
}
