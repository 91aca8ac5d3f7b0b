/*
 * A singleton AmountHolder that gives the screens extra entry points for reward dialogs. Each
 * method forwards to an AmountHolder method and fills in arguments: the sign-in form adds the day
 * count, the reward forms pass a dismiss listener or null, and showGoldStatus fills the last
 * argument with null. The form that takes a dismiss listener wraps the caller's listener, so that
 * its onContinue runs the dismiss listener first.
 */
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
        // This resolves to AmountHolder's six-argument showRewardDialog, which takes days, not to
        // the five-argument form above.
        showRewardDialog(activity, task, adInfo, reportReturn, days, listener)
    }

    /** The gold reward dialog of a finished task, then the ad of its strategy. */
    fun showAdForReward(activity: Activity, task: Task, adInfo: AdInfo, reportReturn: ReportReturn,
                        listener: AmountHolder.RewardDialogListener?) {
        showRewardDialogWithDismiss(activity, task, adInfo, reportReturn, null, listener)
    }

    /** As above; dismissListener runs once the dialog is closed and its close ad is over, before listener's onContinue. */
    fun showAdForReward(activity: Activity, task: Task, adInfo: AdInfo, reportReturn: ReportReturn,
                        dismissListener: DismissListener?, listener: AmountHolder.RewardDialogListener?) {
        // With no dismiss listener, the caller's listener goes to AmountHolder as is. Otherwise a
        // wrapper forwards every event to it, and a null caller listener just skips the call.
        val closed = if (dismissListener == null) listener else object : AmountHolder.RewardDialogListener {
            override fun onAction() { listener?.onAction() }
            override fun onCoinClaimed(amount: Int) { listener?.onCoinClaimed(amount) }
            override fun onDoubleClick() { listener?.onDoubleClick() }
            override fun onContinue() {
                // Runs before the caller's onContinue, so whatever that method does sees the
                // dismiss already handled.
                dismissListener.onDismiss(task, reportReturn)
                listener?.onContinue()
            }
        }
        showRewardDialogWithDismiss(activity, task, adInfo, reportReturn, dismissListener, closed)
    }

    fun showGoldStatus(activity: Activity, goldStatusData: GoldStatusData, client: ActionCallback?) {
        showGoldStatus(activity, goldStatusData, client, null)
    }
}
