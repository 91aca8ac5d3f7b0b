/*
 * Copies each integer value from a running value animation into the coin_view text view of the
 * object reached through the listener's owner chain, and skips the update once that object is
 * detached.
 */
package app.core

import android.animation.ValueAnimator
import android.support.v7.widget.AppCompatTextView

import com.walk.moneycome.bodyhealth.R
class CoinCountUpdater(private val owner: ReportAnimListener) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        val owner = owner.owner.owner.owner
        if (!owner.isDetached) {
            val num = valueAnimator?.animatedValue as Int
            val coin = owner.view?.findViewById<AppCompatTextView>(R.id.coin_view)
            coin?.text = num.toString()
        }


    }
}
