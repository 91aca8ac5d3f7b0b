/*
 * Carries a Turntable2GoodFragmentList payload inside the BasicResult code-and-message envelope,
 * with a plain getter and setter for data.
 */
package com.lanvelia.data;

public final class Turntable2GoodFragmentListResult extends BasicResult {

    public Turntable2GoodFragmentList data;
    public Turntable2GoodFragmentListResult() {

    }

    public final Turntable2GoodFragmentList getData() {
        return this.data;
    }

    public final void setData(Turntable2GoodFragmentList data) {
        this.data = data;
    }

    @Override
    public String toString() {
        Turntable2GoodFragmentList data = this.data;
        StringBuilder builder = new StringBuilder();
        builder.append("Turntable2GoodFragmentListResult(data=");
        builder.append(data);
        builder.append(")");
        return builder.toString();
    }
}
