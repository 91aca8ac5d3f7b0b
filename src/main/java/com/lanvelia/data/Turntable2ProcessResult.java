/*
 * Adds a Turntable2Process payload to the BasicResult code-and-message envelope; data stays null
 * until it is assigned.
 */
package com.lanvelia.data;

public final class Turntable2ProcessResult extends BasicResult {

    public Turntable2Process data;

    public final Turntable2Process getData() {
        return this.data;
    }

    public final void setData(Turntable2Process data) {
        this.data = data;
    }
}
