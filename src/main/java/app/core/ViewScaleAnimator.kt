/*
 * On each frame sets scaleX and scaleY to the same animated Float, so a value of 0.5 halves the
 * view.
 */
package app.core

import android.animation.ValueAnimator
import android.view.View

class ViewScaleAnimator(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }

}
