/*
 * Applies device orientation reports to the video ad page. When the page is not fixed to
 * landscape, reports 0, 1 and 8 are set on the activity and every report is passed to the player
 * view. In landscape mode every report just reapplies the orientation stored at construction.
 */
package app.core;

import com.pw.player.VideoAdActivity;

/**
 * 类描述：OrientationListener，根据设备方向调整视频页面方向
 */
public class OrientationListener implements OrientationDetector.OrientationCallback {

    public final VideoAdActivity activity;
    public final boolean landscape;
    public final int requestedOrientation;


    public OrientationListener(VideoAdActivity activity,
                               boolean landscape,
                               int requestedOrientation) {
        this.activity = activity;
        this.landscape = landscape;
        this.requestedOrientation = requestedOrientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!landscape) {
            DebugLog.logInfoTagged(VideoAdActivity.getTag(), XorStringUtil.xorDecode("")+orientation);
            // Returning when the activity already requests this value avoids repeated requests and
            // player updates for the same orientation.
            if (this.activity.getRequestedOrientation() == orientation) {
                return;
            }

            // Without a player view the activity is left unchanged as well.
            if (VideoAdActivity.getPlayerView(this.activity) == null) {
                return;
            }

            // These are the Android screen orientation constants landscape (0), portrait (1) and
            // reverse landscape (8); other values leave the activity as is but still reach the
            // player view.
            switch(orientation) {
                case 0:
                    this.activity.setRequestedOrientation(0);
                    break;
                case 1:
                    this.activity.setRequestedOrientation(1);
                    break;
                case 8:
                    this.activity.setRequestedOrientation(8);
                    break;
                default:
                    // ignore
                    break;
            }

            // This second getPlayerView call relies on the null check above.
            VideoAdActivity.getPlayerView(this.activity).updateOrientation(orientation);
        } else {
            // Whatever value is reported, the orientation fixed at construction is requested
            // again.
            this.activity.setRequestedOrientation(this.requestedOrientation);
        }

    }
}
