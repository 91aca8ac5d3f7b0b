/*
 * Object factory that returns a new, empty ConcurrentSkipListMap on every get call, so two calls
 * never return the same map.
 */
package app.core;

import java.util.concurrent.ConcurrentSkipListMap;
import com.google.gson.internal.ConstructorConstructor;

public class ConcurrentMapFactory implements Provider {
    public final ConstructorConstructor owner;

    public ConcurrentMapFactory(ConstructorConstructor constructorConstructor) {
        this.owner = constructorConstructor;
    }

    @Override
    public Object get() {
        return new ConcurrentSkipListMap();
    }
}
