/*
 * Response body of the consolation claim, read through getData. The nested Data holds the gold
 * paid and the balance after it, both boxed Integers, so a reader checks for null before unboxing.
 */
package com.module.lotteryticket.data;

import com.lanvelia.data.BasicResult;

/**
 * The answer to claiming the consolation prize: the gold paid and the new balance.
 */
public class LotteryTicketGoldData extends BasicResult {
    private Data data;

    public Data getData() {
        return data;
    }

    /** The payment. */
    public static class Data {
        private Integer awardAmount;
        private Integer currentAmount;

        public Integer getAwardAmount() {
            return awardAmount;
        }

        public Integer getCurrentAmount() {
            return currentAmount;
        }
    }
}
