/*
 * Response for the random coin request. Its data reuses ReportReturn, the same payload type
 * ReportResult carries, while code and msg come from BasicResult.
 */
package com.lanvelia.data;

/**
 * Random coin request response: {code, msg, data: ReportReturn}; 30202 too soon, 30912 none.
 */
public class RandomResult extends BasicResult {
    public ReportReturn data;

    public RandomResult() {
    }

    public final ReportReturn getData() {
        return this.data;
    }

    public final void setData(ReportReturn data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RandomResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
