/*
 * Copies each frame's animated value to GameFragment's progress bar, truncated to Int.
 */
package app.core

import android.animation.ValueAnimator
import com.lanvelia.cmgame.GameFragment

class ProgressUpdateListener(private val fragment: GameFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must give Float values, because any other type makes the cast throw.
        val current = animation.animatedValue
        // Nothing is set while progressBar is null.
        fragment.progressBar?.progress = (current as Float).toInt()
    }

}
