/*
 * Plain data holder with public writable fields and final getters. toString prints all four
 * fields.
 */
package com.lanvelia.data;

/**
 * A withdraw tile: amount in yuan, its price in gold, fewFlag 1 = new users only, times left.
 */
public final class AmountType {
    public float amount;
    public int coinAmount;
    public int fewFlag;
    public int times;

    public final float getAmount() {
        return amount;
    }

    public final int getCoinAmount() {
        return coinAmount;
    }

    public final int getFewFlag() {
        return fewFlag;
    }

    public final int getTimes() {
        return times;
    }

    @Override
    public String toString() {
        return "AmountType(amount=" + amount + ", coinAmount=" + coinAmount + ", fewFlag=" + fewFlag + ", times=" + times + ")";
    }
}
