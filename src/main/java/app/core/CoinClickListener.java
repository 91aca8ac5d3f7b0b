/*
 * Drives the game activity's play-time progress bar from the game view's visibility callback,
 * reading and changing the activity's animation state only through GameActivity's static
 * accessors. Drag events are ignored.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import com.lanvelia.global.util.EliudLog;
import com.zallalin.gamemodule.GameActivity;

/**
 * The games screen's play-time panel: each time it shows over a loaded game, the progress runs on
 * (a paused run resumes, else a new run fills the bar from where it stands, 10 ms a unit).
 */
public final class CoinClickListener implements GameViewController.GameViewCallback {
    public final GameActivity activity;

    public CoinClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrag(MotionEvent event) {
    }

    @Override
    public void onViewVisible() {
        EliudLog.d("GameActivity", "onViewVisible--游戏加载完成");
        // While a run is active, a repeated visibility callback must not start a second animator.
        if (GameActivity.isAnimationRunning(activity)) {
            return;
        }
        ValueAnimator animator = GameActivity.getProgressAnimator(activity);
        // Resuming keeps the time left on the paused run; the running flag is set before resume so
        // that a re-entry is blocked.
        if (GameActivity.isAnimationStarted(activity) && animator != null && animator.isPaused()) {
            GameActivity.setAnimationRunning(activity, true);
            animator.resume();
            return;
        }
        ProgressBar bar = GameActivity.getProgressBar(activity);
        // A missing bar counts as 0, so the run then covers the full 6000 units.
        int from = bar == null ? 0 : bar.getProgress();
        // Duration is the units left times 10 ms: from 1500 it is (6000 - 1500) * 10 = 45000 ms,
        // and from 0 it is 60000 ms.
        GameActivity.runProgressAnimation(activity, from, 6000f, (6000 - from) * 10L);
    }

    @Override
    public void onDragEnd(MotionEvent event) {
    }
}
