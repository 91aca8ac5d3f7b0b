/*
 * Scatters 10 to 14 randomly sized coin images inside a start rectangle and flies each one toward
 * a single destination point. startLocation holds the x offset, x range, y offset and y range of
 * that rectangle, and destLocation holds the target point in this layout's coordinates. startFly
 * places the coins, then posts one CoinFlyRunnable per coin, and all of them share one finish
 * counter. The runnable that finishes last clears the anim flag, hides the layout and reports
 * onFlyEnd, so startLocation, destLocation and the listener should be set before calling startFly.
 */
package com.lanvelia.scratch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.walk.moneycome.bodyhealth.R as AppResources
import com.lanvelia.global.util.MachineUtil
import kotlin.jvm.internal.Ref
import java.util.Random

class CoinFlyFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CoinFlyListener {
        fun onFlyStart()

        fun onFlyEnd()
    }

    var coinFlyListener: CoinFlyListener? = null
    private var anim = false
    var coinViews: MutableList<ImageView> = ArrayList()
    private val random = Random()
    // x offset, x range, y offset, y range
    var startLocation = intArrayOf(0, 0, 0, 0)
    var destLocation = intArrayOf(0, 0)

    init {
        createCoins()
    }

    fun startFly() {
        coinViews.forEach {
            val layoutParams = it.layoutParams as LayoutParams
            layoutParams.leftMargin =
                (startLocation[0] + startLocation[1] * random.nextFloat()).toInt()
            layoutParams.topMargin =
                (startLocation[2] + startLocation[3] * random.nextFloat()).toInt()
            it.layoutParams = layoutParams
        }

        // Coin positions above are re-randomized on every call, but a second set of runnables is
        // posted only when no flight is running.
        if (anim) return

        coinFlyListener?.onFlyStart()

        anim = true

        visibility = View.VISIBLE

        // This counter is shared by every runnable of this flight, and each one increments it once
        // when its animation ends.
        val finishCount = Ref.IntRef()
        finishCount.element = 0

        coinViews.forEach {
            it.post(CoinFlyRunnable(it, this, finishCount))
        }
    }

    /**
     * Coins are re-placed with the same formula on resize. For example, startLocation {100, 200,
     * 50, 0} gives a left margin from 100 to 299 and a top margin of exactly 50.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        coinViews.forEach {
            val layoutParams = it.layoutParams as LayoutParams
            layoutParams.leftMargin =
                (startLocation[0] + startLocation[1] * random.nextFloat()).toInt()
            layoutParams.topMargin =
                (startLocation[2] + startLocation[3] * random.nextFloat()).toInt()
            it.layoutParams = layoutParams
        }
    }

    /**
     * CoinFlyRunnable calls this to clear the flag once the last coin lands, which allows startFly
     * to run a new flight.
     */
    fun setAnim(anim: Boolean) {
        this.anim = anim
    }

    /**
     * Zero is special-cased because Random.nextInt(0) throws.
     */
    internal fun randomBelow(below: Int) = if (below == 0) 0 else random.nextInt(below)

    private fun createCoins() {
        val userCoinCount = random.nextInt(5) + 10
        for (i in 0 until userCoinCount) {
            val imageView = ImageView(context)
            // The size is random.nextInt(10) + 18, from 18 to 27, converted through
            // MachineUtil.dp2px.
            val coinSize = MachineUtil.dp2px(random.nextInt(10) + 18f)
            val layoutParams = LayoutParams(coinSize, coinSize)
            imageView.setImageResource(AppResources.drawable.icon_gold)
            addView(imageView, layoutParams)
            coinViews.add(imageView)
        }
    }

    /**
     * Exposes the same Random to the runnables for their start delays.
     */
    internal fun getRandom() = random
}
