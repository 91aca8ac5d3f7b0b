/*
 * Holds award figures and a uaStatus JSON string. getUaStatus parses that string afresh on each
 * call and returns the new object without assigning uaStatusObj.
 */
package com.lanvelia.data;

public class Turntable2Process {
    public int activityId;
    public String assetType;
    public int awardAmount;
    public float awardCash;
    public String code;
    public int extAwardAmount;
    public String name;
    /**json字符串，由getUaStatus()解析*/
    public String uaStatus;
    public Turntable2ProcessUaStatus uaStatusObj;

    public Turntable2ProcessUaStatus getUaStatus(){
        return new Turntable2ProcessUaStatus().fromJson(uaStatus);
    }
}
