/*
 * Keeps the arguments of a splash ad request until the async string result arrives. It then logs
 * and hands the response, with every captured field, to RewardDispatcher.dispatchSplashResponse,
 * passing true as the sixth argument.
 */
package app.core;

import android.app.Activity;

import com.pw.us.Setting;

public final class AdCallback implements BaseAsyncTask.StringCallback {
    public final Activity activity;
    public final Setting setting;
    public final int position;
    public final String placementId;
    public final int adType;
    public final AdLoader6.FallbackCallback callback;

    public AdCallback(Activity activity, Setting setting, int position, String placementId, int adType, AdLoader6.FallbackCallback callback) {
        this.activity = activity;
        this.setting = setting;
        this.position = position;
        this.placementId = placementId;
        this.adType = adType;
        this.callback = callback;
    }

    @Override
    public void onResult(String response) {
        DebugLog.logInfoTagged(RewardDispatcher.getTag(), XorStringUtil.xorDecode(""));
        // The captured fields, the fixed true flag and the fallback callback are passed on
        // unchanged, in the order the dispatcher's parameters expect.
        RewardDispatcher.dispatchSplashResponse(response, activity, setting, position, placementId, true, adType, callback);
    }
}
