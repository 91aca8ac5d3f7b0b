/*
 * Pairs a reported award with the Callback that is told the final award and the loading state.
 * Both fields are fixed at construction, so one object carries the award and its receiver together
 * to the code that may add a video bonus.
 */
package app.core;

import com.lanvelia.data.ReportReturn;

/** A reported award that a double-reward video may add to (see DoubleTaskCallback). */
public class RewardReportTask {
    public final ReportReturn reportReturn;
    public final Callback callback;

    public RewardReportTask(ReportReturn reportReturn, Callback callback) {
        this.reportReturn = reportReturn;
        this.callback = callback;
    }

    /** Told the final award and the loading state. */
    public interface Callback {
        void onReward(ReportReturn reportReturn);

        void setLoading(boolean loading);
    }
}
