/*
 * Animates the home screen coin total. Each frame stores the animated Int as coinTotal and shows
 * it converted by GoldUtil.getMoneyByGold with a 元 suffix.
 */
package app.core

import android.animation.ValueAnimator
import android.support.v7.widget.AppCompatTextView

import com.lanvelia.utils.GoldUtil
import com.walk.moneycome.bodyhealth.R
class HomeCoinAnimatorListener(scoreAnimatorListener: ScoreAnimatorListener) :
    ValueAnimator.AnimatorUpdateListener {

    private val holder = scoreAnimatorListener.holder
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // isAdded holds isDetached, so frames are applied only while the fragment is not detached.
        val isAdded = holder.fragment.fragment.isDetached
        if (!isAdded) {
            var textValue = animation.animatedValue
            // The cast requires an Int-valued animator, such as one from ValueAnimator.ofInt.
            holder.fragment.fragment.coinTotal = textValue as Int

            val contentView = holder.fragment.fragment.view
            contentView?.findViewById<AppCompatTextView>(R.id.coin_view)?.text =
                GoldUtil.getMoneyByGold(holder.fragment.fragment.coinTotal) + "元"
        }
    }
}
