/*
 * Plain holder of a match summary, read through MatchInfoResult.getData. The totals and the
 * highest step count are Strings; the join count and the highest award are boxed Integers that can
 * be null.
 */
package com.module.matchlibrary.data;

/**
 * A user's match summary: gold won in all, periods joined, the highest award and step count.
 */
public class MatchInfoData {
    private String totalCoins;
    private Integer joinTimes;
    private Integer highestAward;
    private String highestSteps;

    public String getTotalCoins() {
        return totalCoins;
    }

    public Integer getJoinTimes() {
        return joinTimes;
    }

    public Integer getHighestAward() {
        return highestAward;
    }

    public String getHighestSteps() {
        return highestSteps;
    }
}
