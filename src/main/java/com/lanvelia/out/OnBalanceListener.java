/*
 * Single-method callback the host app implements to receive one MyBalance.
 */
package com.lanvelia.out;

/**
 * Receives the balances that MoneySdk.getBalances fetches.
 */
public interface OnBalanceListener {
    void onBalancesGot(MyBalance balance);
}
