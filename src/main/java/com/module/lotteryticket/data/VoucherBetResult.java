/*
 * Response body of joining a period: getData().getVoucherNum() yields the new ticket number as a
 * String, and either step can return null.
 */
package com.module.lotteryticket.data;

import com.lanvelia.data.BasicResult;

/**
 * The answer to joining a period: the new ticket's number.
 */
public class VoucherBetResult extends BasicResult {
    private Data data;

    public Data getData() {
        return data;
    }

    /** The new ticket. */
    public static class Data {
        private String voucherNum;

        public String getVoucherNum() {
            return voucherNum;
        }
    }
}
