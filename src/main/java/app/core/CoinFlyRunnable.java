/*
 * Runs the end of a coin-fly animation. It looks up the listener currently set on the owner's host
 * fly layout and calls onFlyEnd if one exists.
 */
package app.core;

import com.module.scratchlibrary.CoinFlyFrameLayout;

public final class CoinFlyRunnable implements Runnable {
    public final CoinFlyAnimatorListener owner;

    public CoinFlyRunnable(CoinFlyAnimatorListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, not when this runnable is built, so a listener
        // set or cleared in between is respected.
        CoinFlyFrameLayout.CoinFlyListener coinFlyEndListener = owner.host.flyLayout.getCoinFlyListener();
        if (coinFlyEndListener != null) {
            // 金币飞动结束回调
            coinFlyEndListener.onFlyEnd();
        }
    }
}
