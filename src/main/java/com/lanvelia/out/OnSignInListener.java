/*
 * Single-method callback that delivers a count of days as an int.
 */
package com.lanvelia.out;

/**
 * Receives the signed-in day count that MoneySdk.getSigninDays fetches.
 */
public interface OnSignInListener {
    void onSigninDaysGot(int days);
}
