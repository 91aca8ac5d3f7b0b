/*
 * Extra-award cell entry. Like the wheel cell, it keeps config as raw text, but it also carries a
 * times count and has no parsing helper.
 */
package com.lanvelia.data;

public class Turntable2DetailRoundTableRespExtAwardCell {
    public String config;
    public String id;
    public String mainTitle;
    public String scTitle;
    public int seq;
    public int times;
    public int type;
}
