/*
 * Server time response. Data is a boxed Long, so it is null when the body leaves it out, and
 * getData's value must be checked before unboxing.
 */
package com.lanvelia.data;

/**
 * Server time response: {code, msg, data: epoch milliseconds}.
 */
public class ServerTimeResult extends BasicResult {
    public Long data;

    public ServerTimeResult() {
    }

    public final Long getData() {
        return this.data;
    }

    public final void setData(Long data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServerTimeResult(code=" + code + ", msg=" + msg + ", data=" + data + ")";
    }
}
