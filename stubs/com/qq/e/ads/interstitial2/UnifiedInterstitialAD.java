// Stand-in for the GDT SDK's interstitial: loads for a non-empty unit id, shows a closable full-screen window.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import adstub.AdWindow;

public class UnifiedInterstitialAD {
    public final Activity activity;
    public final String appId;
    public final String posId;
    public final UnifiedInterstitialADListener listener;
    public boolean loaded;
    public AdWindow window;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Nothing is fetched and appId is ignored; the GDT SDK requests the ad from its servers, so a
     * valid unit id can still get no ad there.
     */
    public void loadAD() {
        AdWindow.MAIN.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
            } else {
                loaded = true;
                listener.onADReceive();
            }
        });
    }

    public void show(Activity host) {
        if (!loaded || window != null) {
            return;
        }
        window = new AdWindow(host, "插屏广告 " + posId, 0, new AdWindow.Events() {
            @Override
            public void onShown() {
                listener.onADOpened();
                listener.onADExposure();
            }

            @Override
            public void onClicked() {
                listener.onADClicked();
                listener.onADLeftApplication();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onClosed() {
                listener.onADClosed();
            }
        });
        window.show();
    }

    public void show() {
        show(activity);
    }

    public void destroy() {
        if (window != null && window.dialog.isShowing()) {
            window.dialog.dismiss();
        }
        loaded = false;
    }
}
