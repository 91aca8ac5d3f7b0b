/*
 * One row of MatchRecordData's list. Every field is boxed or a String, so any of them can be null.
 */
package com.module.matchlibrary.data;

/**
 * One period the user joined: finishFlag 0 not begun, 1 running, 2 over; canGetAward 1 = an award
 * waits to be claimed (dbsUserId claims it).
 */
public class MatchMeta {
    private Integer period;
    private Integer totalTargetPeopleCount;
    /**
     * awardAmount is an Integer while totalCoin is a String, so the two need converting before
     * they can be compared.
     */
    private Integer awardAmount;
    private String totalCoin;
    /**
     * canGetAward and finishFlag are Integer codes, so a comparison with an int unboxes them and
     * throws on null.
     */
    private Integer canGetAward;
    private Integer finishFlag;
    private String dbsUserId;

    public Integer getPeriod() {
        return period;
    }

    public Integer getTotalTargetPeopleCount() {
        return totalTargetPeopleCount;
    }

    public Integer getAwardAmount() {
        return awardAmount;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    public Integer getCanGetAward() {
        return canGetAward;
    }

    public Integer getFinishFlag() {
        return finishFlag;
    }

    public String getDbsUserId() {
        return dbsUserId;
    }
}
