/*
 * Runnable that, when fullscreen was true at construction and adHolder.c is not null, logs a line
 * and calls adHolder.m(); otherwise it does nothing.
 */
package app.core;

import android.util.Log;

import com.mob68.ad.z;

public class FullscreenRunnable implements Runnable {

    public final z adHolder;
    public final boolean fullscreen;

    public FullscreenRunnable(z adHolder, boolean fullscreen) {
        this.adHolder = adHolder;
        this.fullscreen = fullscreen;
    }

    @Override
    public void run() {
        if (fullscreen && (adHolder.c != null)) {
            Log.i("info", "setFullscreen-2222");
            adHolder.m();
        }
    }
}
