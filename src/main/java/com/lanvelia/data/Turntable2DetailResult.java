/*
 * Adds a Turntable2Detail payload to the BasicResult code-and-message envelope; data stays null
 * until it is assigned.
 */
package com.lanvelia.data;

/**
 * 转盘2详情接口返回数据
 */
public final class Turntable2DetailResult extends BasicResult {

    public Turntable2Detail data;

    public final Turntable2Detail getData() {
        return this.data;
    }

    public final void setData(Turntable2Detail data) {
        this.data = data;
    }
}
