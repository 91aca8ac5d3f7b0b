/*
 * Listener for full-screen video ad interactions that sends each event, using the ad held by
 * loadCallback, to FullVideoAd.reportState and AdReporter.report with category 4. The bar-clicked
 * flag is reset on every show, which limits the byte-5 report to the first bar click of each
 * showing. Closing the ad reports the close, notifies the ad's own interaction listener and then
 * reloads it with the saved activity, load listener and ad id, ready for the next show.
 */
package app.core;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullVideoLoadCallback loadCallback;

    /**
     * Cleared on each show and set when playback completes; nothing in this listener reads it.
     */
    public boolean videoCompleted;

    public FullVideoAdListener(FullVideoLoadCallback callback) {
        loadCallback = callback;
        videoCompleted = false;
    }

    @Override
    public void onAdShow() {
        videoCompleted = false;
        // Resetting here means a click counted in an earlier showing doesn't suppress the
        // first-click report below.
        FullVideoAd.setBarClicked(loadCallback.ad, false);
        Log.d("gamesdk_FullScreen", "FullVideoAd show");
        FullVideoAd.reportState(loadCallback.ad, (byte) 1);

        AdReporter.report(FullVideoAd.getAdId(loadCallback.ad), 4, 1);
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d("gamesdk_FullScreen", "FullVideoAd bar click");
        // On the first bar click of a showing, byte 5 is reported; every bar click, first or not,
        // then reports byte 2 and AdReporter action 2.
        if (!FullVideoAd.isBarClicked(loadCallback.ad)) {
            FullVideoAd.reportState(loadCallback.ad, (byte) 5);
        }

        FullVideoAd.setBarClicked(loadCallback.ad, true);

        FullVideoAd.reportState(loadCallback.ad, (byte) 2);
        AdReporter.report(FullVideoAd.getAdId(loadCallback.ad), 4, 2);

    }

    @Override
    public void onAdClose() {
        Log.d("gamesdk_FullScreen", "FullVideoAd close");
        FullVideoAd.reportState(loadCallback.ad, (byte) 20);
        AdReporter.report(FullVideoAd.getAdId(loadCallback.ad), 4, 3);

        // The interaction listener is looked up again for the call, so it is read twice; a null
        // listener simply skips the notification.
        if (FullVideoAd.getInteractionListener(loadCallback.ad) != null) {
            FullVideoAd.getInteractionListener(loadCallback.ad).onClose();
        }

        // The reload runs after the close callback, so the listener's onClose sees the ad before
        // it is reloaded.
        loadCallback.ad.reload(FullVideoAd.getActivity(loadCallback.ad), FullVideoAd.getLoadListener(loadCallback.ad), FullVideoAd.getAdId(loadCallback.ad));
    }

    @Override
    public void onVideoComplete() {
        videoCompleted = true;
        Log.d("gamesdk_FullScreen", "FullVideoAd complete");
        FullVideoAd.reportState(loadCallback.ad, (byte) 22);
    }

    @Override
    public void onSkippedVideo() {
        Log.d("gamesdk_FullScreen", "FullVideoAd skipped");
        FullVideoAd.reportState(loadCallback.ad, (byte) 25);
        AdReporter.report(FullVideoAd.getAdId(loadCallback.ad), 4, 4);
    }
}
