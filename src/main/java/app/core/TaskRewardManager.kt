package app.core

import android.app.Activity
import com.lanvelia.data.GoldStatusData
import com.lanvelia.data.ReportReturn
import com.lanvelia.data.Task
import com.renrazo.ad.stragegy.AdInfo

/**
 * The reward dialogs and reward ads of the tasks: AmountHolder under the name the screens use,
 * plus the call forms they use that AmountHolder lacks.
 */
object TaskRewardManager : AmountHolder() {

    /** The gold reward dialog (double button, close ad). */
    fun showRewardDialog(activity: Activity, task: Task, adInfo: AdInfo, reportReturn: ReportReturn,
                         listener: AmountHolder.RewardDialogListener?) {
        showGoldRewardDialog(activity, task, adInfo, reportReturn, listener)
    }

    /** The sign-in reward dialog; days is the count of signed days it shows. */
    fun showSignRewardDialog(activity: Activity, task: Task, adInfo: AdInfo, reportReturn: ReportReturn,
                             days: Int, listener: AmountHolder.RewardDialogListener?) {
        showRewardDialog(activity, task, adInfo, reportReturn, days, listener)
    }

    /** The gold reward dialog of a finished task, then the ad of its strategy. */
    fun showAdForReward(activity: Activity, task: Task, adInfo: AdInfo, reportReturn: ReportReturn,
                        listener: AmountHolder.RewardDialogListener?) {
        showRewardDialogWithDismiss(activity, task, adInfo, reportReturn, null, listener)
    }

    fun showAdForReward(activity: Activity, task: Task, adInfo: AdInfo, reportReturn: ReportReturn,
                        dismissListener: DismissListener?, listener: AmountHolder.RewardDialogListener?) {
        showRewardDialogWithDismiss(activity, task, adInfo, reportReturn, dismissListener, listener)
    }

    fun showGoldStatus(activity: Activity, goldStatusData: GoldStatusData, client: ActionCallback?) {
        showGoldStatus(activity, goldStatusData, client, null)
    }
}
