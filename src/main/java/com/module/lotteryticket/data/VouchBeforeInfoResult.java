/*
 * Response body for the user's previous voucher period, nested two deep: getData returns Data, and
 * its getGetBeforeInfoResp returns the VouchBeforeInfo with the flags and the prize. Each level is
 * an object reference with no default, so a reader checks them in turn.
 */
package com.module.lotteryticket.data;

import com.lanvelia.data.BasicResult;

/**
 * The user's last finished period: joined, won, consolation claimed, and the consolation prize.
 */
public class VouchBeforeInfoResult extends BasicResult {
    private Data data;

    public Data getData() {
        return data;
    }

    /** The data. */
    public static class Data {
        private VouchBeforeInfo getBeforeInfoResp;

        public VouchBeforeInfo getGetBeforeInfoResp() {
            return getBeforeInfoResp;
        }
    }

    /** The last period as seen by the user (flags are 0/1). */
    public static class VouchBeforeInfo {
        private String awardId;
        private Integer joinFlag;
        private Integer prizeFlag;
        /**
         * getFlag is the consolation-claimed flag, so its accessor is named getGetFlag.
         */
        private Integer getFlag;
        /**
         * prize is boxed like the flags, so unboxing a missing value throws NullPointerException.
         */
        private Integer prize;

        public String getAwardId() {
            return awardId;
        }

        public Integer getJoinFlag() {
            return joinFlag;
        }

        public Integer getPrizeFlag() {
            return prizeFlag;
        }

        public Integer getGetFlag() {
            return getFlag;
        }

        public Integer getPrize() {
            return prize;
        }
    }
}
