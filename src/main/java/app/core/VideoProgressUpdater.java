/*
 * Repeating task: each run calls the layout's v() and then reposts itself through W.postDelayed
 * with a 1000 ms delay, so it repeats about once a second until the pending post is removed.
 */
package app.core;

import com.mob68.ad.FullscreenVideoLayout;

public class VideoProgressUpdater implements Runnable {

    public final FullscreenVideoLayout layout;

    public VideoProgressUpdater(FullscreenVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.v();
        layout.W.postDelayed(this, 1000);
    }
}
