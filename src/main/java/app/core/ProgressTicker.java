/*
 * Each run calls the layout's u method, then posts itself again on FullscreenVideoLayout.D after
 * 200 ms, so it keeps repeating at that interval.
 */
package app.core;

import com.mob68.ad.FullscreenVideoLayout;

public class ProgressTicker implements Runnable {

    public final FullscreenVideoLayout layout;

    public ProgressTicker(FullscreenVideoLayout owner) {
        this.layout = owner;
    }

    @Override
    public void run() {
        layout.u();
        FullscreenVideoLayout.D.postDelayed(this, 200L);
    }
}
