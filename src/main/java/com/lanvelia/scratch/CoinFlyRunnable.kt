/*
 * Flies one coin from its current left/top to layout.destLocation along a quadratic curve over 600
 * ms, after a random delay of 0 to 299 ms. The control point is picked on each axis somewhere
 * between the start and the target, so the curve bends inside their bounding box. A PathMeasure
 * turns the animated arc length into x/y positions. Each end event increments the shared counter,
 * and the coin that brings it to coinViews.size resets and hides the layout, then notifies the
 * listener.
 */
package com.lanvelia.scratch

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import kotlin.jvm.internal.Ref

internal class CoinFlyRunnable(val view: ImageView, val layout: CoinFlyFrameLayout, val counter: Ref.IntRef) : Runnable {
    override fun run() {
        val startX = view.left.toFloat()
        val startY = view.top.toFloat()

        val path = Path()
        path.moveTo(startX, startY)

        var controlX: Float
        var controlY: Float
        // For example, with startX 300 and a target x of 100, controlX is 300 minus
        // randomBelow(200), which lands from 101 to 300.
        if (startX <= layout.destLocation[0]) controlX =
            startX + layout.randomBelow((layout.destLocation[0] - startX).toInt()) else controlX =
            startX - layout.randomBelow((startX - layout.destLocation[0]).toInt())
        if (startY <= layout.destLocation[1]) controlY =
            startY + layout.randomBelow((layout.destLocation[1] - startY).toInt()) else controlY =
            startY - layout.randomBelow((startY - layout.destLocation[1]).toInt())

        path.quadTo(
            controlX,
            controlY,
            layout.destLocation[0].toFloat(),
            layout.destLocation[1].toFloat()
        )

        val pathMeasure = PathMeasure(path, false)

        // The animator runs over arc length from 0 to the path length, so the interpolator
        // controls speed along the curve itself.
        val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        valueAnimator.duration = 600
        valueAnimator.startDelay = layout.getRandom().nextInt(300).toLong()
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()

        val pos = FloatArray(2)

        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            pathMeasure.getPosTan(value, pos, null)

            // Setting x/y moves the coin through translation, without a new layout pass.
            view.x = pos[0]
            view.y = pos[1]
        }

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                view.visibility = View.INVISIBLE
                counter.element++
                if (counter.element == layout.coinViews.size) {
                    layout.setAnim(false)
                    layout.visibility = View.GONE
                    // onFlyEnd arrives 200 ms after the layout is hidden.
                    layout.postDelayed({
                        layout.coinFlyListener?.onFlyEnd()
                    }, 200)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                // Shown only when its own delayed start begins, since an earlier flight left it
                // invisible.
                view.visibility = View.VISIBLE
            }

        })

        valueAnimator.start()
    }
}
