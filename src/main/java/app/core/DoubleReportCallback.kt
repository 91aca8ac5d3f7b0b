/*
 * Handles the end of a double-coin report. A successful result with data opens the fragment's
 * dialog, while the see-video flag and the sign-in day refresh happen every time.
 */
package app.core

import com.lanvelia.data.ReportResult
import com.lanvelia.data.Task
import com.lanvelia.main.MoneyFragment

class DoubleReportCallback(private val fragment: MoneyFragment) : DoubleCoinHelper.Listener {
    override fun onFinish(doubleTask: Task, result: ReportResult?) {
        if (result?.isResultOk == true && result.data != null) {
            fragment.showDialog(doubleTask, result.data!!)
        }
        PackageContextInfo.getInstance().putBoolean("key_current_is_seevideo", true)
        fragment.mainHeaderView?.updateSign(SignInManager.getSignedDays(), false)
    }

}
