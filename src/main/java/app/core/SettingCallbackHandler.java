/*
 * Holds the arguments of a reward request. When the string response arrives, it logs and hands the
 * response with all stored arguments to RewardDispatcher.dispatchRewardResponse.
 */
package app.core;

import android.app.Activity;

import com.pw.us.Setting;

public final class SettingCallbackHandler implements RewardRequest.StringCallback {
    public final Activity activity;
    public final int index;
    public final Setting setting;
    public final int type;
    public final String url;

    public final AdLoader6.FallbackCallback callback;

    public SettingCallbackHandler(Activity activity, Setting setting, int type, String url, int index, AdLoader6.FallbackCallback callback) {
        this.activity = activity;
        this.setting = setting;
        this.type = type;
        this.url = url;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onResult(String response) {
        DebugLog.logInfoTagged(RewardDispatcher.getTag(), XorStringUtil.xorDecode(""));
        // The boolean argument is always true when coming from this handler; index and callback
        // pass through unchanged.
        RewardDispatcher.dispatchRewardResponse(response, this.activity, this.setting, this.type, this.url, true, this.index, this.callback);
    }
}
