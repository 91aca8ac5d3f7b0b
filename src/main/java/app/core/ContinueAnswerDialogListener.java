/*
 * Bridges the continue-answer GoldRewardDialog2 to the reward flow. Show and close are forwarded
 * to the optional RewardDialogListener, and close also starts AmountHolder's reward ad for the
 * task, adInfo and report this listener was built with. When the ad completes, the dismiss
 * listener runs before the reward listener's onContinue.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;

/**
 * Listener of the "continue answering" dialog: closing shows the task's reward ad; once it is done,
 * the dismiss listener hears it and the reward listener continues.
 */
public final class ContinueAnswerDialogListener implements GoldRewardDialog2.DialogListener {
    public final AmountHolder.RewardDialogListener listener;
    public final Activity activity;
    public final AdInfo adInfo;
    public final Task task;
    public final ReportReturn report;
    public final DismissListener dismissListener;

    public ContinueAnswerDialogListener(AmountHolder.RewardDialogListener listener, Activity activity, AdInfo adInfo, Task task,
                                        ReportReturn report, DismissListener dismissListener) {
        this.listener = listener;
        this.activity = activity;
        this.adInfo = adInfo;
        this.task = task;
        this.report = report;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onShow(GoldRewardDialog2 dialog) {
        // Both listeners may be null, so every call on them is guarded.
        if (listener != null) {
            listener.onDoubleClick();
        }
    }

    @Override
    public void onClose() {
        if (listener != null) {
            // onAction runs before the ad is requested, so the listener hears of the close even if
            // the ad never completes.
            listener.onAction();
        }
        // The lambda is the ad's completion callback; it passes the task and report it receives
        // from AmountHolder on to onDismiss unchanged.
        AmountHolder.showAdForReward(AmountHolder.INSTANCE, activity, adInfo, task, report, (t, r) -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(t, r);
            }
            if (listener != null) {
                listener.onContinue();
            }
        });
    }
}
