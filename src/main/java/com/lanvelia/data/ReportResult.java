/*
 * Response for a tracking report. Code and msg are inherited from BasicResult, and data is a
 * ReportReturn, the same type RandomResult carries.
 */
package com.lanvelia.data;

/**
 * Tracking report response: {code, msg, data: ReportReturn}.
 */
public class ReportResult extends BasicResult {
    public ReportReturn data;

    public ReportResult() {
    }

    public final ReportReturn getData() {
        return this.data;
    }

    public final void setData(ReportReturn data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReportResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
