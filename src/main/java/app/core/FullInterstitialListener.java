/*
 * Ties download progress to an interstitial activity. A started download closes it unless it is
 * already finishing, and the finished and installed events each call the activity's static a, with
 * codes 1 and 2.
 */
package app.core;

import com.pw.view.FullInterstitialActivity;

public class FullInterstitialListener implements DownloadTracker.DownloadCallback {

    public final FullInterstitialActivity activity;

    public FullInterstitialListener(FullInterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStarted() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onDownloadFinished() {
        FullInterstitialActivity.a(activity, 1, com.pw.player.h.j);
    }

    @Override
    public void onInstalled() {
        FullInterstitialActivity.a(activity, 2, com.pw.player.h.k);
    }
}
