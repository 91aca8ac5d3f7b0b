/*
 * Drives a game progress bar from a float animator: each frame writes the value, truncated to Int,
 * into the activity's progress bar.
 */
package app.core

import android.animation.ValueAnimator
import android.widget.ProgressBar

import com.lanvelia.global.util.EliudLog
import com.zallalin.gamemodule.GameActivity

class GameProgressUpdateListener(activity: GameActivity, targetProgress: Float) :
    ValueAnimator.AnimatorUpdateListener {
    private val gameActivity = activity
    private val progress = targetProgress

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        val v = valueAnimator?.animatedValue as Float
        gameActivity.progressBar?.progress = v.toInt()
        // Exact float equality, so this runs only on a frame equal to the target. It clears the
        // running flag. A bar at 6000 then reports the play task, resets to 0 and starts a new 0
        // to 2000 animation, passing 20000 as the last argument.
        if (v == progress) {
            gameActivity.animationRunning = false
            EliudLog.d("GameActivity", "setSmoothProgress end-- ${gameActivity.progressBar?.progress}")
            if (gameActivity.progressBar?.progress == 6000) {
                EliudLog.d("GameActivity", "setSmoothProgress reportTask")
                gameActivity.sendPlayGameTask()
                gameActivity.progressBar?.progress = 0
                gameActivity.startProgressAnimation(0f, 2000f, 20000)
            }
        }
    }

}
