/*
 * One goods entry in a cell config; its imageUrl supplies the cell image when it is first in the
 * list.
 */
package com.lanvelia.data;

public class Turntable2DetailRoundTableRespCellConfigGoodItem {
    public String imageUrl;
    public String name;
    public int seq;
}
