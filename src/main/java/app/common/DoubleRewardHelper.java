/*
 * Runs the double-coin flow of DoubleCoinHelper for a task and passes the resulting task and
 * report data to an OnFinishListener.
 */
package app.common;

import android.app.Activity;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;

import app.core.DoubleCoinHelper;

/** Doubles a reward through the app's double-coin flow (reward video of adId, then the report). */
public final class DoubleRewardHelper {
    public static final DoubleRewardHelper INSTANCE = new DoubleRewardHelper();

    /** The report of the doubled award (null when the report has no data). */
    public interface OnFinishListener {
        void onFinish(Task task, ReportReturn report);
    }

    public void loadDoubleReward(Activity activity, String adId, Task task, OnFinishListener listener, AdListener adListener) {
        DoubleCoinHelper.show(activity, adId, task, null, (doubleTask, result) -> {
            if (listener != null) {
                // A null result gives a null report, so the listener still hears that the flow has
                // finished.
                listener.onFinish(doubleTask, result != null ? result.getData() : null);
            }
        });
    }
}
