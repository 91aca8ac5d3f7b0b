/*
 * Callback pair for OkHttpUtil: success gets the body of a 2xx reply, and failed gets everything
 * else.
 */
package com.lanvelia.global.util.http;

/**
 * Result of an OkHttpUtil request: the response body text, or the error text.
 */
public interface RequestCallback {
    void success(String response);

    void failed(String error);
}
