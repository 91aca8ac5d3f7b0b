/*
 * Cancels the idiom fragment's pending bottom-ad timeout once the ad's load ends with either
 * result, so the timeout task never runs after an answer has come.
 */
package app.core;

import com.lanvelia.main.MoneyIdiomFragment;

/**
 * Answer of the idiom page's bottom-ad load: either way the 5 s timeout record is called off.
 */
public final class BottomAdCallback implements ListenerMarker {
    /**
     * Must be the same Runnable object that was posted on the fragment's mHandler, because
     * removeCallbacks removes only posts of that exact object.
     */
    public final Runnable timeoutTask;
    public final MoneyIdiomFragment fragment;

    public BottomAdCallback(Runnable timeoutTask, MoneyIdiomFragment fragment) {
        this.timeoutTask = timeoutTask;
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(String adId) {
        fragment.mHandler.removeCallbacks(timeoutTask);
    }

    @Override
    public void onAdFailed(String adId) {
        fragment.mHandler.removeCallbacks(timeoutTask);
    }
}
