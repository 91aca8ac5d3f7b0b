/*
 * Handles the two exits of the gold reward dialog for one task. The double action tells the
 * optional listener, then plays the double-reward video through DoubleCoinHelper; a
 * DoubleTaskFinishCallback holding this holder and the dialog hears when it ends. Dismissal tells
 * the listener, then loads the close ad by position id through AdLoader3, and an AdListenerAdapter
 * wrapping this holder hears the outcome.
 */
package app.core;

import android.app.Activity;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;

/**
 * Listener of the gold reward dialog (DismissableDialog): the double button plays the double-reward
 * video, closing shows the close ad and then continues the task's flow.
 */
public final class AdHolder implements DismissableDialog.GoldRewardListener {
    /**
     * May be null; both callbacks check it before use.
     */
    public final AmountHolder.RewardDialogListener listener;
    public final Activity activity;
    public final AdInfo adInfo;
    public final Task task;
    public final int rewardAmount;
    public final ReportReturn goldInfo;

    public AdHolder(AmountHolder.RewardDialogListener listener, Activity activity, AdInfo adInfo, Task task, int rewardAmount,
                    ReportReturn goldInfo) {
        this.listener = listener;
        this.activity = activity;
        this.adInfo = adInfo;
        this.task = task;
        this.rewardAmount = rewardAmount;
        this.goldInfo = goldInfo;
    }

    @Override
    public void onDialogShow(DismissableDialog dialog) {
        if (listener != null) {
            listener.onDoubleClick();
        }
        DoubleCoinHelper.show(activity, adInfo.j == null ? "" : adInfo.j, task, adInfo,
                new DoubleTaskFinishCallback(this, dialog));
    }

    @Override
    public void onDialogDismiss() {
        if (listener != null) {
            listener.onAction();
        }
        // Mask 8 leaves out the config, so the default native layout is used. A null adInfo.i
        // becomes "", and AdLoader3.loadAd answers an empty id at once with dismissAd without
        // loading anything.
        AdLoader3.load(AdLoader3.INSTANCE, activity, adInfo.i == null ? "" : adInfo.i,
                new AdListenerAdapter(this), null, 8, null);
    }
}
