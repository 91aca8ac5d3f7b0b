/*
 * Forwards rewarded video SDK callbacks to the app. Load success and errors go to the load
 * callback, and show, reward, click and close go to the host's show listener. Both listeners are
 * null-checked, and the cache, expose and completion events are ignored.
 */
package app.core;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAdListenerAdapter implements RewardVideoADListener {

    public final RewardVideoAdHost owner;
    /**
     * May be null; load results are then dropped.
     */
    public final AdLoader.AdLoadCallback listener;

    public RewardVideoAdListenerAdapter(RewardVideoAdHost owner, AdLoader.AdLoadCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onADLoad() {
        if (listener != null) {
            listener.onLoaded(owner, true);
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {
        // The show listener is looked up from the host at each event, so one set after loading
        // still receives it.
        AdLoader.AdKind l = RewardVideoAdHost.getShowListener(owner);
        if (l != null) {
            l.onAdShow(owner);
        }
    }

    @Override
    public void onADExpose() {
        // Exposure comes right after onADShow, which already told the show listener.
    }

    @Override
    public void onReward() {
        AdLoader.AdKind l = RewardVideoAdHost.getShowListener(owner);
        if (l != null) {
            l.onAdReward(owner);
        }
    }

    @Override
    public void onADClick() {
        AdLoader.AdKind l = RewardVideoAdHost.getShowListener(owner);
        if (l != null) {
            l.onAdClick(owner);
        }
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {
        AdLoader.AdKind l = RewardVideoAdHost.getShowListener(owner);
        if (l != null) {
            l.onAdClose(owner);
        }
    }

    @Override
    public void onError(AdError error) {
        if (listener != null) {
            // Wraps the SDK error's message and code into AdError2 for the load callback.
            listener.onLoadFailed(owner, true, new AdError2(error.getErrorMsg(), error.getErrorCode()));
        }
    }
}
