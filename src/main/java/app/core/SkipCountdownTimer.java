/*
 * Drives a VideoPlayer countdown. Each tick stores the remaining milliseconds on the player and
 * shows them as whole seconds, truncated so that 4999 ms shows 4; any error while setting the text
 * is ignored. On finish, the remainder is set to 0 before the player's finish handler runs.
 */
package app.core;

import android.os.CountDownTimer;

import com.pw.player.VideoPlayer;

/**
 * 倒计时，每次回调时更新剩余秒数
 */
public class SkipCountdownTimer extends CountDownTimer {

    public final VideoPlayer owner;

    public SkipCountdownTimer(VideoPlayer owner1, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner1;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        VideoPlayer.setRemainingMillis(owner, millisUntilFinished);
        if (VideoPlayer.getCountdownView(owner) != null) {
            try {
                VideoPlayer.getCountdownView(owner).setText(String.valueOf(millisUntilFinished / 1000));
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onFinish() {
        VideoPlayer.setRemainingMillis(owner, 0);
        VideoPlayer.onCountdownFinished(owner);
    }

}
