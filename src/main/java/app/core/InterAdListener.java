/*
 * Passes interstitial native ad callbacks to the owning InterstitialAdLoader's reporting. Both
 * click callbacks report action 2 with the ad title and event (5, 2). A show reports action 1 and
 * event (5, 1), and only once, because a flag kept on the loader guards it. A null ad reports an
 * empty title.
 */
package app.core;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

public class InterAdListener implements TTNativeAd.AdInteractionListener {

    public final InterstitialAdLoader owner;

    public InterAdListener(InterstitialAdLoader adManager) {
        owner = adManager;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Log.d("gamesdk_InterAD", "onAdClicked");
        String act = "";
        if (ad != null){
            act = ad.getTitle();
        }
        InterstitialAdLoader.reportAction(owner, (byte) 2, act);
        // The scene id is read from the owner at click time, so it reflects the loader's current
        // scene.
        ConfigManager.reportAdEvent(InterstitialAdLoader.getSceneId(owner), 5, 2);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Log.d("gamesdk_InterAD", "onAdCreativeClick");
        String act = "";
        if (ad != null){
            act = ad.getTitle();
        }
        InterstitialAdLoader.reportAction(owner, (byte) 2, act);
        ConfigManager.reportAdEvent(InterstitialAdLoader.getSceneId(owner), 5, 2);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        String act = "";
        if (ad != null){
            act = ad.getTitle();
        }
        // Only the first show of this ad is reported
        if (!InterstitialAdLoader.isShowReported(owner)) {
            // The flag is set before reporting, so any later onAdShow on the same loader only
            // logs.
            InterstitialAdLoader.setShowReported(owner, true);
            Log.d("gamesdk_InterAD", "onAdShow mTTPosId: " + InterstitialAdLoader.getTTPosId(owner));
            InterstitialAdLoader.reportAction(owner, (byte) 1, act);
            ConfigManager.reportAdEvent(InterstitialAdLoader.getSceneId(owner), 5, 1);
        } else {
            Log.d("gamesdk_InterAD", "onAdShow and not report");
        }
    }
}
