/*
 * Handles reward video load results for an H5GameActivity. A load error is logged, passed to the
 * activity and reported as a load failure with its code and message, and it may trigger the
 * activity's replacement step when the replace_rewardvideo config is on. A successful load hands
 * the ad to the activity and attaches the activity's interaction listener.
 */
package app.core;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cmcm.cmgame.activity.H5GameActivity;

public class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final H5GameActivity activity;

    public RewardVideoListener(H5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("gamesdk_h5gamepage", "loadTTRewardAd onError mRewardVideoADId: " + H5GameActivity.B() + " code: " + code + " message: " + message);
        H5GameActivity.a(this.activity, (byte) 21);
        // The report is sent before the replacement check, so it is recorded whether or not
        // replacement happens.
        GameExitLogger logger = new GameExitLogger();
        logger.markPlatform();
        logger.markLoadFailure();
        logger.setAdName("游戏激励视频");
        logger.setErrorCode(code);
        logger.setErrorMessage(message);
        logger.report();
        try {
            // The flag defaults to false, so with no config nothing is replaced; exceptions from
            // the lookup or the replacement are logged, not thrown.
            if (ConfigManager.getValue("", "replace_rewardvideo", Boolean.valueOf(false), boolean.class).booleanValue()) {
                H5GameActivity.f(this.activity);
            }
        } catch (Exception e) {
            Log.e("gamesdk_h5gamepage", "loadTTRewardAd onError exception: " + e.getMessage());
        }
    }

    @Override
    public void onRewardVideoCached() {
        Log.d("gamesdk_h5gamepage", "loadTTRewardAd onRewardVideoCached");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
        Log.d("gamesdk_h5gamepage", "loadTTRewardAd onRewardVideoAdLoad");
        H5GameActivity.a(this.activity, tTRewardVideoAd);
        H5GameActivity.d(this.activity).setRewardAdInteractionListener(H5GameActivity.g(this.activity));
    }
}
