/*
 * Plain data holder: gold amounts are whole numbers, money amounts are floats.
 */
package com.lanvelia.out;

/**
 * The user's balances as MoneySdk hands them to the host app.
 */
public class MyBalance {
    public int currentGold;
    public float currentMoney;
    public int todayGold;
    public float cumulativeMoney;
}
