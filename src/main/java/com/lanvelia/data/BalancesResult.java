/*
 * Adds the balance list to BasicResult's code and msg. data stays null until a parser or setData
 * fills it, so callers check it before use.
 */
package com.lanvelia.data;

import java.util.List;

/**
 * Account balances response: {code, msg, data: [Balance]}.
 */
public class BalancesResult extends BasicResult {
    public List<Balance> data;

    public BalancesResult() {
    }

    public final List<Balance> getData() {
        return this.data;
    }

    public final void setData(List<Balance> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BalancesResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
