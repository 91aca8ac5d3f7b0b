/*
 * Handles the request-control response for AdLoader6. It parses the response into RequestControl
 * and calls owner.notifyError if the switch is 0 or if CoinCacheHolder rejects the key for this ad
 * type and placement. Otherwise it starts the load with 1 and a PriorityCallback that wraps this
 * handler. Any exception, including a parse failure, is logged and also ends in notifyError.
 */
package app.core;

import android.app.Activity;

import com.pw.us.Setting;

public class AdRequestHandler implements BaseAsyncTask.StringCallback {
    public final Setting setting;
    public final Activity activity;
    public final AdLoader6 owner;

    public AdRequestHandler(AdLoader6 owner, Setting setting, Activity activity) {
        this.owner = owner;
        this.setting = setting;
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
            RequestControl reqCtrl = new RequestControl(response);

            if (reqCtrl.getSwitch() == 0) {
                DebugLog.logInfoTagged(AdLoader6.getLogTag(), "wm req ctrl not fill(switch)");
                owner.notifyError(setting);
                return;
            }

            // 判断是否请求广告
            if (!CoinCacheHolder.getInstance(activity.getApplicationContext()).
                    isValid(reqCtrl.getKey(),
                            setting.getAdType(), setting.getPlacementId())) {

                DebugLog.logInfoTagged(AdLoader6.getLogTag(), "");
                owner.notifyError(setting);
                return;
            }

            // Reached only after both checks pass; if startLoad throws, the catch below reports it
            // as an error too.
            AdLoader6.startLoad(owner, activity, setting, 1, new PriorityCallback(this));
        } catch (Throwable e) {
            DebugLog.logInfoTagged(AdLoader6.getLogTag(), XorStringUtil.xorDecode("") + e.toString());
            owner.notifyError(setting);
        }
    }
}
