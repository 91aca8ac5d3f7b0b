/*
 * Adds the tile list to BasicResult's code and msg. data stays null until a parser or setData
 * fills it, so callers check it before use.
 */
package com.lanvelia.data;

import java.util.List;

/**
 * Withdraw amount tiles response: {code, msg, data: [AmountType]}.
 */
public class AmountTypeResult extends BasicResult {
    public List<AmountType> data;

    public AmountTypeResult() {
    }

    public final List<AmountType> getData() {
        return this.data;
    }

    public final void setData(List<AmountType> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AmountTypeResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
