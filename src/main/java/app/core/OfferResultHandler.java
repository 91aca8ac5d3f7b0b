/*
 * Receives the string result of an async request and hands it, together with the request context
 * captured at construction, to AdLoader5.dispatchInterstitialResponse.
 */
package app.core;

import android.app.Activity;

import com.pw.us.Setting;

public final class OfferResultHandler implements BaseAsyncTask.StringCallback {
    public final Activity activity;
    public final Setting setting;
    public final int adType;
    public final String placementId;
    public final int requestId;
    public final AdLoader6.FallbackCallback callback;

    public OfferResultHandler(Activity activity, Setting setting, int adType, String placementId, int requestId, AdLoader6.FallbackCallback callback) {
        this.activity = activity;
        this.setting = setting;
        this.adType = adType;
        this.placementId = placementId;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public void onResult(String str) {
        DebugLog.logInfoTagged(AdLoader5.getTag(), XorStringUtil.xorDecode(""));
        // The string is forwarded unchanged, even if null or empty, so handling a failed request
        // is left to dispatchInterstitialResponse.
        AdLoader5.dispatchInterstitialResponse(str, this.activity, this.setting, this.adType, this.placementId, true, this.requestId, this.callback);
    }
}
