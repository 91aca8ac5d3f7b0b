/*
 * Runnable that first refreshes the shared ad manager's ads and then finishes the activity held by
 * the given video layout.
 */
package app.core;

import com.mob68.ad.FullscreenVideoLayout;

public class FullscreenCloseTask implements Runnable {
    public final FullscreenVideoLayout layout;

    public FullscreenCloseTask(FullscreenVideoLayout fullscreenVideoLayout) {
        this.layout = fullscreenVideoLayout;
    }

    @Override
    public void run() {
        AdManager2.getInstance().refreshAds();
        this.layout.activity.finish();
    }
}
