/*
 * Keeps a task fragment and an ad id. When a task reward dialog is dismissed, it hands the task
 * and its report result to the fragment's ad helper.
 */
package app.core;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.main.TaskFragment;

/**
 * When the task reward dialog closes, starts the after-task reward flow for the given ad id
 * through the fragment's ad helper (none without a helper or an id).
 */
public final class AfterAdDismissListener implements DismissListener {
    public final TaskFragment fragment;
    public final String adId;

    public AfterAdDismissListener(TaskFragment fragment, String adId) {
        this.fragment = fragment;
        this.adId = adId;
    }

    @Override
    public void onDismiss(Task task, ReportReturn result) {
        AdFlowHelper helper = fragment.mAdHelper;
        // The helper is read when the dialog closes, not when this listener is built. If either
        // the helper or the id is null at that moment, nothing is shown.
        if (helper != null && adId != null) {
            helper.showRewardDialog(adId, task, result, null);
        }
    }
}
