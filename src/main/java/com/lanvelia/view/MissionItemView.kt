/*
 * Shows one task row: an icon, a name, a subtitle, an optional progress counter and a coin button.
 * The button follows the CoinState values, and each state sets the button's text, countdown mode
 * and whether the row can be clicked. COUNT_DOWNING starts a MissionCountdownTimer over INTERVAL
 * milliseconds with one-second ticks, and the timer is handed this view. When startCountDown finds
 * no time left, it moves the button back to RECEIVABLE. task and the three button texts must be
 * assigned before setCoinButtonState is called.
 */
package com.lanvelia.view

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.walk.moneycome.bodyhealth.R
import com.lanvelia.data.AdTask
import com.lanvelia.data.Task
import com.lanvelia.global.glide.ImageLoader
import com.lanvelia.global.glide.ImageOptions
import com.lanvelia.global.util.MachineUtil
import app.core.MissionCountdownTimer
import app.core.PackageContextInfo
import app.core.SignInManager
import app.core.WxJumpCounter
import com.elrivel.view.ButtonView

class MissionItemView(context: Context) : FrameLayout(context) {
    /**
     * setCoinButtonState reads this, so it must be assigned first or the call throws.
     */
    lateinit var task: Task
    /**
     * These texts are read when a state is applied, so assigning them later does not update a
     * button already shown.
     */
    var countingText = ""
    var receivableText = ""
    var receivedText = ""
    /**
     * For an AdTask this keeps its earlier value, because that branch never assigns it.
     */
    var buttonState = CoinState.RECEIVABLE
    private var countDownTimer : CountDownTimer? = null
    /**
     * Remaining countdown in milliseconds; startCountDown starts a timer only while it is
     * positive.
     */
    private var countDownMillis = 0L
    init {
        setPadding(MachineUtil.dp2px(4f), 0, MachineUtil.dp2px(4f), 0)
        LayoutInflater.from(context).inflate(R.layout.money_sdk_layout_mission, this, true)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun setIcon(url: String?) {
        // A null url leaves whatever image the view already shows.
        url?.let {
            val options = ImageOptions()
            options.url = it
            options.placeholderId = R.drawable.money_sdk_pic
            options.errorId = R.drawable.money_sdk_pic
            // 1 loads a gif, 0 a still image
            if (it.endsWith(".gif")) {
                options.type = 1
            } else {
                options.type = 0
            }
            ImageLoader.get().load(context, findViewById<ImageView>(R.id.mission_icon_view), options)
        }
    }

    private fun setName(name : String?){
        findViewById<TextView>(R.id.name_view).text = name
    }

    private fun setSecondTitle(title : String?){
        findViewById<TextView>(R.id.second_title_view).text = title
    }

    fun setCoinButtonState(state: CoinState) {
        // An AdTask always shows the fixed to-receive image, whatever state is passed, and its
        // clickability is left unchanged.
        if (task is AdTask)
            findViewById<ButtonView>(R.id.button_view).setImageRes(R.drawable.money_sdk_ic_to_receive_gold)
        else{
            buttonState = state
            when (state) {
                CoinState.COUNT_DOWNING -> {
                    // Each entry into this state restarts the full interval rather than resuming
                    // an earlier countdown.
                    countDownMillis = INTERVAL.toLong()
                    findViewById<ButtonView>(R.id.button_view).setImage(countingText)
                    // This switches clickability on the whole row, not on the button alone.
                    isClickable = false
                    startCountDown()
                }

                CoinState.RECEIVABLE -> {
                    findViewById<ButtonView>(R.id.button_view).setImage(receivableText)
                    findViewById<ButtonView>(R.id.button_view).setCountdownMode(false)
                    isClickable = true
                }

                CoinState.RECEIVED -> {
                    findViewById<ButtonView>(R.id.button_view).setImage(receivedText)
                    findViewById<ButtonView>(R.id.button_view).setCountdownMode(false)
                    isClickable = false
                }
            }
        }
    }

    private fun setTimeLimit(task : Task){
        when(task.code){
            "seeThreeTimesAd"-> {
                findViewById<TextView>(R.id.three_time).visibility = View.VISIBLE
                // The count shown is capped, so a stored 5 is shown as "3/3".
                var times = PackageContextInfo.getInstance().getInt("key_watch_three_time_ad", 0)
                findViewById<TextView>(R.id.three_time).text = "${if (times>3)
                    3 else times}/3"
            }
            "wxAppJump"->{
                findViewById<TextView>(R.id.three_time).visibility = View.VISIBLE
                // The count is capped the same way, so 6 jumps is shown as "4/4".
                var times = WxJumpCounter.INSTANCE.getJumpCount()
                findViewById<TextView>(R.id.three_time).text = "${if (times>4)
                    4 else times}/4"
            }
            else -> findViewById<TextView>(R.id.three_time).visibility = View.GONE
        }
    }

    /**
     * Read again on every access; it falls back to 120000 ms when the context is not an Activity
     * or the timeout lookup yields null.
     */
    val INTERVAL: Int
        get() {
            val activity = context as? Activity
            return activity?.let { SignInManager.getAdTimeout(it) } ?: 120000
        }

    fun startCountDown(){
        if (countDownMillis > 0){
            findViewById<ButtonView>(R.id.button_view).setCountdownMode(true)
            // Cancelling first keeps two timers from ticking on the same view when the countdown
            // restarts.
            countDownTimer?.cancel()
            countDownTimer = MissionCountdownTimer(this, countDownMillis, 1000L)
            countDownTimer?.start()
        } else {
            // A countdown of zero or less skips the timer and goes straight to RECEIVABLE.
            findViewById<ButtonView>(R.id.button_view).setCountdownMode(false)
            setCoinButtonState(CoinState.RECEIVABLE)
        }
    }


    enum class CoinState {
        COUNT_DOWNING, RECEIVABLE, RECEIVED
    }
}
