/*
 * Describes the upcoming goods item: an image address, a name, a sequence number and an integer
 * bigFlag.
 */
package com.lanvelia.data;

public class Turntable2DetailRoundTableRespNextGoodItem {
    public String imageUrl;
    public int bigFlag;
    /**名称*/
    public String name;
    public int seq;
}
