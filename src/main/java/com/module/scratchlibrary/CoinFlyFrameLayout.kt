/*
 * A FrameLayout that creates 10 to 14 coin ImageViews when constructed. startFly and onSizeChanged
 * scatter the coins at random inside the rectangle described by startLocation. startFly also posts
 * one CoinFlyAnimation per coin, and all of them share a single IntValueHolder. The anim flag
 * keeps a second startFly from launching a second set of animations.
 */
package com.module.scratchlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.core.CoinFlyAnimation
import app.core.IntValueHolder
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.global.util.MachineUtil
import java.util.Random

/**
 * 金币弹射展示的容器
 */
class CoinFlyFrameLayout : FrameLayout {

    /**
     * While this is true, startFly only repositions the coins, without notifying the listener or
     * posting animations.
     */
    var anim = false

    /**
     * Layout is {left, x range, top, y range}. With {100, 50, 200, 40}, leftMargin falls in
     * 100..149 and topMargin in 200..239.
     */
    var startLocation = intArrayOf(0,0,0,0)//金币初始出现界面位置

    var destLocation = intArrayOf(0,0)//金币待去的位置

    var coinViews = mutableListOf<ImageView>()

    private val random = Random()

    var coinFlyListener: CoinFlyListener? = null

    /**
     * 创建金币的View
     */
    private fun createCoinViews() {
        // nextInt(5) yields 0..4, so 10 to 14 coins, each 36 dp square.
        val size = 10 + random.nextInt(5)
        for (i in 0 until size) {
            val view = ImageView(context)
            val size1 = MachineUtil.dp2px(36f)
            val lp = FrameLayout.LayoutParams(size1, size1)
            view.setImageResource(R.drawable.icon_gold)
            addView(view, lp)
            coinViews.add(view)
        }
    }

    /**
     * 开始弹射金币
     */
    fun startFly() {
        for (view in coinViews) {
            val lp = view.layoutParams as LayoutParams
            lp.leftMargin = (startLocation[0] + startLocation[1] * random.nextFloat()).toInt()
            lp.topMargin = (startLocation[2] + startLocation[3] * random.nextFloat()).toInt()
            view.layoutParams = lp
        }
        if (!anim) {
            coinFlyListener?.onFlyStart()
            anim = true
            visibility = View.VISIBLE
            // Every coin's animation receives this same holder object, starting at 0.
            val last = IntValueHolder()
            last.value = 0
            for (view in coinViews) {
                view.post(CoinFlyAnimation(view, this, last))
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        for (view in coinViews) {
            val lp = view.layoutParams as LayoutParams
            lp.leftMargin = (startLocation[0] + startLocation[1] * random.nextFloat()).toInt()
            lp.topMargin = (startLocation[2] + startLocation[3] * random.nextFloat()).toInt()
            view.layoutParams = lp
        }
    }

    fun randomBelow(below: Int): Int {
        // The zero guard avoids Random.nextInt(0), which throws IllegalArgumentException.
        return if (below == 0) 0 else random.nextInt(below)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * All three constructors delegate here, so coins exist however the view is inflated.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        createCoinViews()
    }

    interface CoinFlyListener {
        fun onFlyStart()
        fun onFlyEnd()
    }

}
