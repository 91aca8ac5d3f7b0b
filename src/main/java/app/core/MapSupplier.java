/*
 * Provider whose get() returns a new, empty, raw TreeMap on each call. Callers never share a map,
 * and keys are kept in sorted order.
 */
package app.core;

import java.util.TreeMap;
import com.google.gson.internal.ConstructorConstructor;

public class MapSupplier implements Provider {
    public final ConstructorConstructor tree;

    public MapSupplier(ConstructorConstructor tree) {
        this.tree = tree;
    }

    @Override
    public Object get() {
        return new TreeMap();
    }
}
