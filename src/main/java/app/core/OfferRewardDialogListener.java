/*
 * Holds everything the double-coin flow needs (ad id, task, ad info and the ReportReturn the
 * dialog shows) and wires the dialog's two buttons to it. The double flow changes rr in place, so
 * the same object later handed to the dismiss listener carries the summed award.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;

/**
 * The activate-offer reward dialog: double plays the double-coin video and adds its award to the
 * dialog once; closing tells the dismiss listener.
 */
public final class OfferRewardDialogListener implements TaskRewardDialog.DialogListener {
    public final Activity activity;
    public final String adId;
    public final Task task;
    public final AdInfo info;
    public final ReportReturn rr;
    public final TaskRewardDialog dialog;
    public final DismissListener dismissListener;

    public OfferRewardDialogListener(Activity activity, String adId, Task task, AdInfo info,
            ReportReturn rr, TaskRewardDialog dialog, DismissListener dismissListener) {
        this.activity = activity;
        this.adId = adId;
        this.task = task;
        this.info = info;
        this.rr = rr;
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDoubleClick() {
        // A null ad id is passed on as an empty string. The callback always refreshes the text and
        // hides the double button, even when the result or its data is null, so this dialog offers
        // no second double.
        DoubleCoinHelper.show(activity, adId == null ? "" : adId, task, info, (doubleTask, result) -> {
            if (result != null && result.getData() != null) {
                // Example: a first award of 50 and a double result of 50 leave rr.awardAmount at
                // 100.
                rr.awardAmount += result.getData().awardAmount;
            }
            dialog.showRewardText(rr);
            dialog.setDoubleRewardVisible(false);
        });
    }

    @Override
    public void onDismiss() {
        // The dismiss listener is optional; with none, closing does nothing here.
        if (dismissListener != null) {
            dismissListener.onDismiss(task, rr);
        }
    }
}
