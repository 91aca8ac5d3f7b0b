/*
 * Wraps a list of ScratchCardIcon on top of BasicResult's fields, and toString prints only that
 * list.
 */
package com.lanvelia.data;

import java.util.List;

public final class ScratchCardIconResult extends BasicResult {
    public List<ScratchCardIcon> data;

    public final List<ScratchCardIcon> getData() {
        return this.data;
    }

    public final void setData(List<ScratchCardIcon> data) {
        this.data = data;
    }

    @Override public String toString() {
        return "ScratchCardIconResult(data=" + this.data + ")";
    }
}
