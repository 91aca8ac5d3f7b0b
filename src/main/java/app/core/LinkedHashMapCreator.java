/*
 * A Provider whose get returns a new, empty LinkedHashMap on each call, so the entries keep their
 * insertion order.
 */
package app.core;

import java.util.LinkedHashMap;
import com.google.gson.internal.ConstructorConstructor;

public class LinkedHashMapCreator implements Provider {
    public final ConstructorConstructor provider;

    public LinkedHashMapCreator(ConstructorConstructor provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new LinkedHashMap<>();
    }
}
