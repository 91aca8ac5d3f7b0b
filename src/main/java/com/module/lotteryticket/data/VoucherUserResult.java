/*
 * Response body of a period's winners. getData().getUsernames() gives a List of Strings, the type
 * that LinearTransitionLayout.setTextStrings accepts for the banner.
 */
package com.module.lotteryticket.data;

import com.lanvelia.data.BasicResult;

import java.util.List;

/**
 * The names of a period's winners, for the scrolling banner.
 */
public class VoucherUserResult extends BasicResult {
    private Data data;

    public Data getData() {
        return data;
    }

    /** The winners. */
    public static class Data {
        private List<String> usernames;

        public List<String> getUsernames() {
            return usernames;
        }
    }
}
