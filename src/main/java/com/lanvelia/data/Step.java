/*
 * Holds today's step count. Because todaySteps is a primitive int, a missing value reads as 0.
 */
package com.lanvelia.data;

/**
 * The steps the server holds for today.
 */
public final class Step {
    public int todaySteps;

    public final int getTodaySteps() {
        return todaySteps;
    }

    @Override
    public String toString() {
        return "Step(todaySteps=" + todaySteps + ")";
    }
}
