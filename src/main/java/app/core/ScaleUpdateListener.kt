/*
 * Copies each Float value the animator produces onto both scaleX and scaleY, so the view scales
 * evenly on both axes.
 */
package app.core

import android.animation.ValueAnimator
import android.view.View

class ScaleUpdateListener internal constructor(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val scaleVal = animation?.animatedValue as Float
        view.scaleX = scaleVal
        view.scaleY = scaleVal
    }
}
