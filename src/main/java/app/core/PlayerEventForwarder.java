/*
 * Listens to a video player on behalf of a VideoAdController. Most events only write a tagged
 * debug log. Buffering, progress and close are also forwarded to the controller's listener when
 * one is set. Progress and close are passed to AdDataFiller with the controller's context and ad
 * info. Completion releases the controller's loader, and the end of playback schedules a
 * DismissTask on the main thread.
 */
package app.core;

import com.pw.player.core.VideoPlayer;

public class PlayerEventForwarder extends VideoPlayer.DefaultPlayerListener {
    public final VideoAdController controller;

    public PlayerEventForwarder(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public void onStart() {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode(""));
    }

    @Override
    public void onBuffering(int i) {
        if (VideoAdController.getListenerOf(this.controller) != null) {
            VideoAdController.getListenerOf(this.controller).onBuffering(i);
        }
    }

    @Override
    public void onError(String str) {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode("") + str);
    }

    @Override
    public void onPause() {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode(""));
    }

    @Override
    public void onProgress(int i) {
        // The listener is looked up on each event, so one set or cleared during playback takes
        // effect at once.
        if (VideoAdController.getListenerOf(this.controller) != null) {
            VideoAdController.getListenerOf(this.controller).onProgress(i);
        }
        // Runs whether or not a listener is set, once per progress event with the same value i.
        AdDataFiller.fill(VideoAdController.getContextOf(this.controller), i, VideoAdController.getAdInfoOf(this.controller));
    }

    @Override
    public void onComplete() {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode(""));
        // Release happens only when a loader is present.
        if (VideoAdController.getLoaderOf(this.controller) != null) {
            VideoAdController.getLoaderOf(this.controller).release();
        }
    }

    @Override
    public void onResume() {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode(""));
    }

    @Override
    public void onEnd() {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode(""));
        // Routed through ThreadPools.runOnMainThread so the dismissal runs on the main thread.
        ThreadPools.runOnMainThread(new DismissTask(this));
    }

    @Override
    public void onClose() {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode(""));
        if (VideoAdController.getListenerOf(this.controller) != null) {
            VideoAdController.getListenerOf(this.controller).onClose();
        }
        // Close passes the constant 2 here, where onProgress passes the progress value.
        AdDataFiller.fill(VideoAdController.getContextOf(this.controller), VideoAdController.getAdInfoOf(this.controller), 2);
    }

    @Override
    public void onStop() {
        DebugLog.logInfoTagged(VideoAdController.getTag(), XorStringUtil.xorDecode(""));
    }
}
