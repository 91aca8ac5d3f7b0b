/*
 * On any dismissal, the overlays are removed and the countdown cancelled before the dialog's own
 * listener is told; a null listener is skipped.
 */
package app.core

import android.content.DialogInterface

/**
 * On dismissal of a task reward dialog: takes its overlays off the activity, stops its countdown
 * and tells its listener.
 */
class RewardDialogDismissListener(private val dialog: TaskRewardDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        dialog.removeOverlays()
        dialog.cancelCountDown()
        dialog.dialogListener?.onDismiss()
    }
}
