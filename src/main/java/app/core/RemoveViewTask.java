/*
 * Runnable that removes a GoldRewardDialog2's Lottie view from the given container.
 */
package app.core;

import android.view.ViewGroup;

public final class RemoveViewTask implements Runnable {
    public final ViewGroup container;
    public final GoldRewardDialog2 owner;

    public RemoveViewTask(GoldRewardDialog2 goldRewardDialog2, ViewGroup viewGroup) {
        this.owner = goldRewardDialog2;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        try {
            // Any throwable, such as one from a null view, is swallowed so running this late does
            // not crash.
            this.container.removeView(GoldRewardDialog2.Companion.getLottieView(this.owner));
        } catch (Throwable unused) {
        }
    }
}
