/*
 * Callback interface the host app implements; its single method carries the outcome as a number
 * plus text.
 */
package com.lanvelia.out;

/**
 * Outcome of MoneySdk.doTask: the server's or the helper's code and a message.
 */
public interface DoMoneyTaskListener {
    void onResult(int code, String msg);
}
