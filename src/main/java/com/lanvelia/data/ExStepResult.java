/*
 * Response holder for the step exchange. Code and msg come from BasicResult, data holds the
 * ExStep, and toString prints all three for logs.
 */
package com.lanvelia.data;

/**
 * Step exchange response: {code, msg, data: ExStep}.
 */
public class ExStepResult extends BasicResult {
    public ExStep data;

    public ExStepResult() {
    }

    public final ExStep getData() {
        return this.data;
    }

    public final void setData(ExStep data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ExStepResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
