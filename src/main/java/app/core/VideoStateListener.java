/*
 * Relays download-finished and installed events to the video ad controller's player, if one is
 * set. The two string arguments are ignored.
 */
package app.core;

public class VideoStateListener implements VideoAdController.DownloadListener {
    public final VideoAdController controller;

    public VideoStateListener(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public void onDownloadFinished(String str, String str2) {
        // Each event is dropped without notice when the controller has no player at that moment.
        if (VideoAdController.getPlayerOf(this.controller) != null) {
            VideoAdController.getPlayerOf(this.controller).notifyDownloadFinished();
        }
    }

    @Override
    public void onInstalled(String str, String str2) {
        if (VideoAdController.getPlayerOf(this.controller) != null) {
            VideoAdController.getPlayerOf(this.controller).notifyInstalled();
        }
    }
}
