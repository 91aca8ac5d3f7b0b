/*
 * Switches a PlayerView to showing its content: it makes the content view visible and hides the
 * loading and error views. Only when a media player exists does it also bind and show the cover
 * and update the controller. All access goes through PlayerView's static accessors, and any
 * throwable is swallowed, so a run of this task never throws.
 */
package app.core;

import android.view.View;

import com.pw.player.PlayerView;

/**
 * 切换到播放视图：隐藏加载与错误视图，显示封面并启动控制器
 */
public class PlayerViewUpdater implements Runnable {
    public final PlayerView player;

    public PlayerViewUpdater(PlayerView player) {
        this.player = player;
    }

    @Override
    public void run() {
        try {
            // 0 is the value of View.VISIBLE.
            PlayerView.getContentView(player).setVisibility(0);
            PlayerView.getLoadingView(player).setVisibility(View.GONE);
            PlayerView.getErrorView(player).setVisibility(View.GONE);
            if (PlayerView.getMediaPlayer(player) != null) {
                // Without a cover view the ready flag is not set and onCoverMissing runs instead.
                // The controller update runs in both branches.
                if (PlayerView.getCoverView(player) != null) {
                    PlayerView.getCoverView(player).bindCover(PlayerView.getCoverSource(player));
                    PlayerView.getCoverView(player).refresh();
                    PlayerView.getCoverView(player).setVisibility(View.VISIBLE);
                    PlayerView.onCoverShown(player);
                    if (PlayerView.getPlayListener(player) != null) {
                        PlayerView.getPlayListener(player).setReady(true);
                    }
                } else {
                    PlayerView.onCoverMissing(player);
                }
                PlayerView.getController(player).update();
            } else {
                DebugLog.logInfoTagged(PlayerView.getTag(), XorStringUtil.xorDecode(""));
            }
        } catch (Throwable t) {
        }
    }
}
