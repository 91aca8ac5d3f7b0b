/*
 * Self-reposting one-second ticker for a GameFragment's progress. Each run either adds one to the
 * progress and the bar and posts itself again after 1000 ms, or stops. At 60 it resets both to 0,
 * removes its queued callbacks and reports play. At a positive multiple of 20 it clears the paused
 * flag and does not repost, so the ticking halts until it is posted again.
 */
package app.core;

import android.widget.ProgressBar;

import com.lanvelia.cmgame.GameFragment;
import com.lanvelia.global.util.EliudLog;

/**
 * 每秒递增游戏进度，满60后重置并停止计时
 */
public final class GameTipsRunnable implements Runnable{
    public final GameFragment fragment;

    public GameTipsRunnable(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EliudLog.d("GameActivity", "mChangeTipsHandler--" + fragment.getProgress());
        // The 60 check comes first, so 60, which is also a multiple of 20, resets instead of
        // unpausing.
        if (fragment.getProgress() >= 60) {
            //进度已满: 重置并上报
            fragment.setProgress(0);
            ProgressBar progressBar = GameFragment.access$getProgressBar$p(fragment);
            if (progressBar != null)
                progressBar.setProgress(0);
            GameFragment.access$getHandler$p(fragment).removeCallbacks(this);
            GameFragment.access$reportPlayGame(fragment);
        } else if (fragment.getProgress() > 0 && fragment.getProgress() % 20 == 0) {
            GameFragment.access$setPaused$p(fragment, false);
        } else {
            //执行递增进度
            fragment.setProgress(fragment.getProgress() + 1);
            ProgressBar progressBar = GameFragment.access$getProgressBar$p(fragment);
            if (progressBar != null)
                progressBar.setProgress(fragment.getProgress());
            // Reposting on the fragment's handler is the only thing that keeps the tick going.
            GameFragment.access$getHandler$p(fragment).postDelayed(this, 1000);
        }
    }
}
