/*
 * Reads the button's label once, appends the seconds left on every tick and puts the plain label
 * back on finish, when the button is also enabled.
 */
package app.core

import android.os.CountDownTimer
import android.widget.TextView
import com.walk.moneycome.bodyhealth.R

/**
 * Keeps a reward dialog's continue button disabled while it counts down, showing the seconds left,
 * and enables it with its text back when the time is up.
 */
class RewardCountDownTimer(private val dialog: TaskRewardDialog, val totalMillis: Long, millisInFuture: Long, interval: Long) :
    CountDownTimer(millisInFuture, interval) {

    /**
     * Read at construction, before any tick rewrites the label.
     */
    private val text: CharSequence? = dialog.findViewById<TextView>(R.id.continue_btn)?.text

    override fun onTick(millisUntilFinished: Long) {
        // Seconds round up: 4001 ms left shows 5s, and 1000 ms shows 1s.
        dialog.findViewById<TextView>(R.id.continue_btn)?.text = "$text (${(millisUntilFinished + 999) / 1000}s)"
    }

    override fun onFinish() {
        // If the button is missing, finish changes nothing.
        val button = dialog.findViewById<TextView>(R.id.continue_btn) ?: return
        button.text = text
        button.isEnabled = true
    }
}
