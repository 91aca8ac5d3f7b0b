/*
 * Drives a VideoPlayer's countdown. Each tick stores the remaining milliseconds on the player and
 * shows whole seconds in its countdown text, if that view exists. Finishing stores 0 and calls
 * onCountdownFinish.
 */
package app.core;

import android.os.CountDownTimer;

import com.pw.player.VideoPlayer;

public class PlayerCountdownTimer extends CountDownTimer {

    public final VideoPlayer player;

    public PlayerCountdownTimer(VideoPlayer videoPlayer, long j, long j2) {
        super(j, j2);
        this.player = videoPlayer;
    }

    @Override
    public void onFinish() {
        VideoPlayer.setRemainingMillis(this.player, 0L);
        VideoPlayer.onCountdownFinish(this.player);
    }

    @Override
    public void onTick(long milliseconds) {
        VideoPlayer.setRemainingMillis(this.player, milliseconds);
        if (VideoPlayer.getCountdownText(this.player) != null) {
            try {
                // Integer division floors, so 4999 ms shows "4"; a failure setting the text is
                // ignored so the timer keeps running.
                VideoPlayer.getCountdownText(this.player).setText(String.valueOf(milliseconds / 1000));
            } catch (Throwable unused) {
            }
        }
    }
}
