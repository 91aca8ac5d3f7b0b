/*
 * Holds what an after-answer ad load needs to finish: the handler runnable to cancel, the loading
 * dialog and the idiom page. A load and a failure both end the wait the same way, and only a load
 * goes on to show the ad dialog.
 */
package app.core;

import com.lanvelia.main.MoneyIdiomFragment;
import com.renrazo.ad.stragegy.AdInfo;

/**
 * Answer of the after-answer ad load: calls off the 5 s timeout record and closes the loading
 * dialog; a loaded ad is then shown in the page's ad dialog.
 */
public final class AfterAnswerAdCallback implements ListenerMarker {
    public final Runnable timeoutTask;
    public final LoadInterstitialDialog loadingDialog;
    public final AdInfo.Idiom idiomAdInfo;
    public final MoneyIdiomFragment fragment;

    public AfterAnswerAdCallback(Runnable timeoutTask, LoadInterstitialDialog loadingDialog, AdInfo.Idiom idiomAdInfo,
            MoneyIdiomFragment fragment) {
        this.timeoutTask = timeoutTask;
        this.loadingDialog = loadingDialog;
        this.idiomAdInfo = idiomAdInfo;
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(String adId) {
        // The runnable is removed first so that the 5 s timeout record cannot fire after an answer
        // has come.
        fragment.mHandler.removeCallbacks(timeoutTask);
        loadingDialog.dismiss();
        // A null view means the fragment no longer has a view, so the ad is not shown.
        if (fragment.getView() != null) {
            new ShowDialogRunnable(fragment, fragment.getView(), adId).run();
        }
    }

    @Override
    public void onAdFailed(String adId) {
        fragment.mHandler.removeCallbacks(timeoutTask);
        loadingDialog.dismiss();
    }
}
