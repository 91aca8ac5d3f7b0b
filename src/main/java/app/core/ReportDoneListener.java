package app.core;

import com.lanvelia.data.ReportReturn;

/**
 * Carries the dismiss listener and the report return it was built with.
 */
public final class ReportDoneListener implements AdFlowHelper.ActionCallback {
    public ReportDoneListener(DismissListener dismissListener, ReportReturn reportReturn) {
        this.target = dismissListener;
        this.report = reportReturn;
    }

    public final DismissListener target;
    public final ReportReturn report;
}
