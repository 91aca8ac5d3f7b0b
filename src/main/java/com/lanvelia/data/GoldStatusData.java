/*
 * Plain holder for the gold status dialog, carrying only the before field with its getter and
 * setter.
 */
package com.lanvelia.data;

/**
 * What the gold status dialog shows; before = the ad position shown before it.
 */
public final class GoldStatusData {
    public String before;

    public final String getBefore() {
        return before;
    }

    public final void setBefore(String before) {
        this.before = before;
    }
}
