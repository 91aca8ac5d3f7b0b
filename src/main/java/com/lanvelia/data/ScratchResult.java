/*
 * Wraps a ScratchData payload on top of BasicResult's fields, and toString prints only the
 * payload.
 */
package com.lanvelia.data;

public final class ScratchResult extends BasicResult {

    public ScratchData data;

    public final ScratchData getData() {
        return this.data;
    }

    public final void setData(ScratchData data) {
        this.data = data;
    }

    @Override public String toString() {
        return "ScratchResult(data=" + this.data + ")";
    }
}
