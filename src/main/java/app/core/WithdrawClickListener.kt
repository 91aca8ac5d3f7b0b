/*
 * Handles a tap on the withdraw screen. It reads the trimmed account and name fields and rejects
 * blanks or a non-positive amount with a toast. Otherwise it asks the activity's presenter to
 * withdraw, disables the withdraw button and opens the withdraw detail screen.
 */
package app.core

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.walk.moneycome.bodyhealth.R
import com.lanvelia.main.ExchangeActivity
import com.lanvelia.main.WithdrawDetailActivity

class WithdrawClickListener(private val exchangeActivity: ExchangeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val account = exchangeActivity.findViewById<EditText>(R.id.account)
        val accountVal = account.text.toString()
        val accountValTrim = accountVal.trim()
        val name = exchangeActivity.findViewById<EditText>(R.id.name)
        val nameVal = name.text.toString()
        val nameTrim = nameVal.trim()

        // Input of only spaces is empty after trimming, so it is rejected as well.
        if (TextUtils.isEmpty(accountValTrim) || TextUtils.isEmpty(nameTrim)) {
            Toast.makeText(exchangeActivity, exchangeActivity.getText(R.string.money_sdk_invalid_account_name), Toast.LENGTH_SHORT).show()
            return
        }
        if (exchangeActivity.amount <= 0) {
            Toast.makeText(exchangeActivity, "请选择提现金额", Toast.LENGTH_SHORT).show()
            return
        }

        // The amount is sent as a Float and the channel comes from PayChannel; the trimmed strings
        // are what get sent.
        exchangeActivity.presenter?.requestWithdraw(PayChannel.INSTANCE.channel, accountValTrim.toString(), nameTrim.toString(), exchangeActivity.amount.toFloat())

        val withdrawBtn = exchangeActivity.findViewById<TextView>(R.id.withdraw)
        // Made unclickable so repeated taps cannot send more requests; nothing here turns it back
        // on.
        withdrawBtn.isClickable = false

        // 显示提现详情
        WithdrawDetailActivity.LAUNCHER.start(exchangeActivity, exchangeActivity.amount.toString(), accountValTrim.toString())
    }

}
