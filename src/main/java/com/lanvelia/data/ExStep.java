/*
 * A single-field answer body; coin stays 0 until a parser sets it.
 */
package com.lanvelia.data;

/**
 * The gold a step exchange paid.
 */
public final class ExStep {
    public int coin;

    @Override
    public String toString() {
        return "ExStep(coin=" + coin + ")";
    }
}
