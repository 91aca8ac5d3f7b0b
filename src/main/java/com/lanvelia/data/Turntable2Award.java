/*
 * One award entry with two display strings, name and goodName, read directly from public fields.
 */
package com.lanvelia.data;

public class Turntable2Award {
    /**名字*/
    public String name;
    public String goodName;
}
