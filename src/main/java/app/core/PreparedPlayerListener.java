/*
 * Starts the host VideoAdPlayer's mediaPlayer field once preparation finishes. It uses that field
 * rather than the player passed to onPrepared.
 */
package app.core;

import android.media.MediaPlayer;

import com.mob68.ad.VideoAdPlayer;

public class PreparedPlayerListener implements MediaPlayer.OnPreparedListener {

    public final VideoAdPlayer host;

    public PreparedPlayerListener(VideoAdPlayer host) {
        this.host = host;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        host.mediaPlayer.start();
    }
}
