/*
 * Keeps the balance page fragment and an ad position. On dismissal it passes the task and report
 * result to the fragment's ad helper, which is read only when the dialog closes.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.MineFragment;

/**
 * After the video task's reward dialog on the balance page closes, shows the follow-up reward
 * dialog of the given ad position.
 */
public final class AfterAdTaskCallback implements DismissListener {
    public final MineFragment fragment;
    public final String adPosition;

    public AfterAdTaskCallback(MineFragment fragment, String adPosition) {
        this.fragment = fragment;
        this.adPosition = adPosition;
    }

    @Override
    public void onDismiss(Task task, ReportReturn reported) {
        AdFlowHelper adFlowHelper = this.fragment.mAdHelper;
        if (adFlowHelper != null) {
            // Kotlin's default-argument mask 8 marks the fourth parameter as defaulted. The null
            // passed for that parameter is therefore ignored.
            AdFlowHelper.showRewardDialog$default(adFlowHelper, this.adPosition, task, reported, null, 8, null);
        }
    }
}
