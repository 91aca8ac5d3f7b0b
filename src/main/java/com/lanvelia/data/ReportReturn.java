/*
 * Public fields mapped one-to-one from a response object. The award appears both as an int
 * awardAmount and as a string awardCash, and currentAmount is an int. There is no behaviour beyond
 * toString, which prints every field and quotes the string values.
 */
package com.lanvelia.data;

/**
 * 上报返回的json格式
 */
public class ReportReturn {

    public int activityId;
    /**现金或金币单位*/
    public String assetType;
    public int awardAmount;
    public String awardCash;
    public String code;
    public String curStatus;
    public String name;
    public String uaStatus;
    public String label;
    /**当前现金或金币*/
    public int currentAmount;

    @Override
    public String toString() {
        return "ReportReturn{" +
                "activityId=" + activityId +
                ", assetType='" + assetType + '\'' +
                ", awardAmount=" + awardAmount +
                ", code='" + code + '\'' +
                ", curStatus='" + curStatus + '\'' +
                ", name='" + name + '\'' +
                ", uaStatus='" + uaStatus + '\'' +
                ", label='" + label + '\'' +
                ", currentAmount='" + currentAmount + '\'' +
                '}';
    }
}
