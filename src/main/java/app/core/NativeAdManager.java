/*
 * Lazily created singleton that owns one AdLoader2 for the native ad id from AdConfig4. loadAd and
 * showAd both do nothing when the loading_cardad_switch config value is false, which defaults to
 * true. Once a loader exists it is reused, so its ad id is fixed when it is first created.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

public class NativeAdManager {

    public AdLoader2 loader;
    public static NativeAdManager instance;

    public static NativeAdManager getInstance(){
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                if (instance == null) {
                    instance = new NativeAdManager();
                }
            }
        }

        return instance;
    }

    public void release(){
        if (loader != null) {
            loader.destroy();
        }
    }

    public void loadAd() {
        if (!(ConfigManager.getValue("","loading_cardad_switch", Boolean.valueOf(true),
                boolean.class)).booleanValue()) {
            Log.i("gamesdk_ttNativeAdM", "loadAd adSwitch is false");

            return;
        }
        String n = AdConfig4.getNativeAdId();
        // An empty ad id skips loading without creating a loader.
        if (TextUtils.isEmpty(n)) {
            return;
        }
        if(loader==null) {
            loader = new AdLoader2(n);
        }
        loader.load();
    }

    public boolean showAd(ViewGroup container, String position, String slot) {
        if (!(ConfigManager.getValue("","loading_cardad_switch", Boolean.valueOf(true),
                boolean.class)).booleanValue()) {
            Log.i("gamesdk_ttNativeAdM", "showAd adSwitch is false");

            return false;
        }

        // With no loader yet, showAd creates one and calls loadAndShow, returning true at once
        // without waiting for the ad. An empty ad id returns false instead.
        if (null == loader) {
            String n = AdConfig4.getNativeAdId();
            if (TextUtils.isEmpty(n)) {
                return false;
            }
            loader = new AdLoader2(n);
            loader.loadAndShow(container, position, slot);
            return true;
        }else {
            return loader.show(container, position, slot);
        }
    }

}
