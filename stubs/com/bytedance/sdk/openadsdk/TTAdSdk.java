// Stand-in for the Pangle (TT) ad SDK's entry: init keeps the settings; no Pangle ad source is built in the app.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static Context context;
    public static TTAdConfig config;

    public static void init(Context ctx, TTAdConfig adConfig) {
        context = ctx.getApplicationContext();
        config = adConfig;
    }
}
