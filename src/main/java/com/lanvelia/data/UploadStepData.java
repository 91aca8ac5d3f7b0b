/*
 * Response holder for the step upload, with its payout in the nested ResultData. Both data and
 * addCoin are nullable references, so a reader checks each before use.
 */
package com.lanvelia.data;

/**
 * Step upload response: {code, msg, data: {addCoin}}, the gold paid for the new steps.
 */
public class UploadStepData extends BasicResult {
    public ResultData data;

    public final ResultData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UploadStepData(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }

    /** The upload's payout. */
    public static final class ResultData {
        /**
         * Boxed, so it is null when the server sends no addCoin.
         */
        public Integer addCoin;

        public final Integer getAddCoin() {
            return addCoin;
        }

        @Override
        public String toString() {
            return "ResultData(addCoin=" + addCoin + ")";
        }
    }
}
