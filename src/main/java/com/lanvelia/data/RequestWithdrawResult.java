/*
 * Withdraw response that adds no fields to BasicResult, so its toString prints just code and msg.
 */
package com.lanvelia.data;

/**
 * Withdraw request response; only code (0 or 20000-20008) and msg are read.
 */
public class RequestWithdrawResult extends BasicResult {
    public RequestWithdrawResult() {
    }

    @Override
    public String toString() {
        return "RequestWithdrawResult(code=" + code + ", msg=" + msg + ")";
    }
}
