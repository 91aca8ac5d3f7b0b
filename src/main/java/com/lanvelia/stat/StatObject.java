/*
 * Immutable pair. The Object constructor turns any value into its String.valueOf text, and a null
 * value stays null instead of becoming the text "null".
 */
package com.lanvelia.stat;

/**
 * One key/value pair of a stat event; numbers are kept as their text.
 */
public class StatObject {

    public final String key;
    public final String value;

    public StatObject(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public StatObject(String key, Object value) {
        this(key, value == null ? null : String.valueOf(value));
    }
}
