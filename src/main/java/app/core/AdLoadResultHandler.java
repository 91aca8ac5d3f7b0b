/*
 * Handles the result of an ad load started through AdController. A ready result builds an AdInfo
 * from the controller and the loaded state, then runs an AdAsyncTask on the shared thread pool,
 * and AdLoadCallback2 receives its outcome. A result that is not ready is reported to
 * StatisticsReporter and then handed to the fallback callback. The request context is captured
 * once at construction and reused on both paths: ad type, placement, setting, activity and request
 * id.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.renrazo.ad.stragegy.AdInfo;
import com.pw.us.Setting;

public class AdLoadResultHandler implements AdController.LoadCallback {
    public final AdController adLoader;
    public final Context context;
    public final int adType;
    public final String placementId;
    public final Setting setting;
    public final Activity activity;
    public final int requestId;
    /**
     * May be null; a load that is not ready is then only reported and no fallback is attempted.
     */
    public final AdLoader6.FallbackCallback callback;


    public AdLoadResultHandler(AdController adController, Context context2, int i, String str, Setting setting2, Activity activity2, int i2, AdLoader6.FallbackCallback fallbackCallback) {
        this.adLoader = adController;
        this.context = context2;
        this.adType = i;
        this.placementId = str;
        this.setting = setting2;
        this.activity = activity2;
        this.requestId = i2;
        this.callback = fallbackCallback;
    }

    @Override
    public void onLoaded(CoinTaskState obj) {
        try {
            if (obj.isReady) {
                DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
                AdInfo buildAdInfo = AdController.buildAdInfo(this.adLoader, obj);
                AdAsyncTask adAsyncTask = new AdAsyncTask(new AdLoadCallback2(this, buildAdInfo, obj));
                // The task is keyed by the setting's placement id, this ad type and the package
                // name from the freshly built AdInfo.
                adAsyncTask.setParams(this.setting.getPlacementId(), this.adType, buildAdInfo.getPkgName());
                adAsyncTask.executeOnExecutor(ThreadPools.THREAD_POOL, new Void[0]);
                // Returning here keeps a ready load from also being reported as a failure and
                // triggering the fallback.
                return;
            }
            DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode(""));
            // Reports event type 2 with result 0, carrying the controller's scene and config
            // values and this request id so the record can be tied back to the request.
            StatisticsReporter.getInstance().reportAsync(this.activity.getApplicationContext(), 2, 0, "", this.adType, this.placementId, this.setting.getPlacementId(), AdController.getSceneCode(this.adLoader), AdController.getConfigValue1(this.adLoader), AdController.getConfigValue2(this.adLoader), AdController.getConfigValue3(this.adLoader), 0, this.setting.getUuid(), String.valueOf(this.setting.getAdType()), this.requestId, 2, "", "", "", -1, "", "", "");
            if (this.callback != null) {
                // The fallback type is read from the setting's second object, which must be a
                // CachedAd, and the callback passes itself along for any further fallbacks.
                this.callback.onFallback(((CachedAd) this.setting.getObject2()).getAdResult().fallbackType, this.callback);
            }
        } catch (Throwable th) {
            DebugLog.logInfoTagged(AdController.getTag(), XorStringUtil.xorDecode("") + th.toString());
        }
    }

}
