/*
 * Response body of the voucher period list, nested three deep: VoucherListData holds the
 * VoucherList periods, and each period holds the user's VoucherUser tickets.
 */
package com.module.lotteryticket.data;

import com.lanvelia.data.BasicResult;

import java.util.List;

/**
 * The voucher periods: the current one (status 1) first, the next one second, each with the
 * user's tickets.
 */
public class VoucherListResult extends BasicResult {
    private VoucherListData data;

    public VoucherListData getData() {
        return data;
    }

    /** The list's data. */
    public static class VoucherListData {
        private List<VoucherList> voucherRecordResps;

        public List<VoucherList> getVoucherRecordResps() {
            return voucherRecordResps;
        }

        /** One period. */
        public static class VoucherList {
            private String id;
            private Integer period;
            /**
             * Only status 1, the current period, has a meaning given here.
             */
            private Integer status;
            /**
             * startTime and endTime stay Strings and are never parsed here; countDown is the
             * numeric value to time against.
             */
            private String startTime;
            private String endTime;
            /** Seconds until the period starts (next period) or ends. */
            private Long countDown;
            private Integer virtualPc;
            private Integer virtualTc;
            /**
             * Nothing here turns a null into an empty list, so a caller checks before iterating
             * over the tickets.
             */
            private List<VoucherUser> voucherUserResps;

            public String getId() {
                return id;
            }

            public Integer getPeriod() {
                return period;
            }

            public Integer getStatus() {
                return status;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public Long getCountDown() {
                return countDown;
            }

            public Integer getVirtualPc() {
                return virtualPc;
            }

            public Integer getVirtualTc() {
                return virtualTc;
            }

            public List<VoucherUser> getVoucherUserResps() {
                return voucherUserResps;
            }
        }

        /** One of the user's tickets. */
        public static class VoucherUser {
            /**
             * Ticket number as a String, the same form VoucherBetResult returns for a new ticket.
             */
            private String voucherNum;

            public String getVoucherNum() {
                return voucherNum;
            }
        }
    }
}
