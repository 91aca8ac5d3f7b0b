/*
 * Groups the wheel data, the next goods item and the activity id into one payload object.
 */
package com.lanvelia.data;

/**
 * 转盘2详情数据结构
 */
public class Turntable2Detail {
    public Turntable2DetailRoundTableResp roundTableResp;
    public Turntable2DetailRoundTableRespNextGoodItem nextGoodItem;
    public int activityId;
}
