// Stand-in for the Kuaishou ad SDK's entry: init, then the ad request manager.
package com.kwad.sdk;

import android.content.Context;

import com.kwad.sdk.export.i.IAdRequestManager;

public final class KsAdSDK {
    public static Context context;
    public static SdkConfig config;
    public static final IAdRequestManager MANAGER = new IAdRequestManager();

    public static void init(Context appContext, SdkConfig sdkConfig) {
        context = appContext.getApplicationContext();
        config = sdkConfig;
    }

    public static IAdRequestManager getAdManager() {
        return MANAGER;
    }
}
