/*
 * Singleton helper with one method: it finds the close control by its resource id inside the ad
 * view and scales it in place.
 */
package com.lanvelia.utils;

import android.view.View;

import com.renrazo.ad.stragegy.AdInfo;
import com.walk.moneycome.bodyhealth.R;

/**
 * Fits a native ad view to its strategy: with click area 2 (the whole ad opens it) the ad's own
 * close button is drawn at half size.
 */
public final class AdUtils {
    public static final AdUtils INSTANCE = new AdUtils();

    public void zoomCloseView(View adView, AdInfo adInfo) {
        View close = adView == null ? null : adView.findViewById(R.id.native_ad_close_action);
        // A missing view, close control or strategy leaves the ad untouched.
        if (close == null || adInfo == null) {
            return;
        }
        // Any other click area sets scale 1, so a view shrunk on an earlier bind is put back to
        // full size.
        float scale = adInfo.clickArea == 2 ? 0.5f : 1f;
        close.setScaleX(scale);
        close.setScaleY(scale);
    }
}
