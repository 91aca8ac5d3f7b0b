/*
 * Response holder for today's steps. Code and msg come from BasicResult, and data is the Step
 * whose todaySteps gives the count.
 */
package com.lanvelia.data;

/**
 * Today's steps response: {code, msg, data: Step}.
 */
public class StepResult extends BasicResult {
    public Step data;

    public StepResult() {
    }

    public final Step getData() {
        return this.data;
    }

    public final void setData(Step data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StepResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
