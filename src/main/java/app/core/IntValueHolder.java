/*
 * Serializable mutable holder for one int, printed as its bare number.
 */
package app.core;

import java.io.Serializable;

public final class IntValueHolder implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
