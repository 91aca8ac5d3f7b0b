/*
 * One entry of the balances list. An asset is found by comparing the assetType string, and balance
 * is a float in that asset's unit.
 */
package com.lanvelia.data;

/**
 * One asset of the account: GOLD, TODAY_GOLD, EQUAL_CURRENCY (yuan) or ALL_WITHDRAW (yuan).
 */
public final class Balance {
    public String assetType;
    public float balance;

    public final String getAssetType() {
        return assetType;
    }

    public final float getBalance() {
        return balance;
    }

    @Override
    public String toString() {
        return "Balance(assetType=" + assetType + ", balance=" + balance + ")";
    }
}
