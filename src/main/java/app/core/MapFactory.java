/*
 * A Provider whose get returns a new, empty ConcurrentHashMap on each call, so two calls never
 * return the same map.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public class MapFactory implements Provider {
    public final ConstructorRegistry owner;

    public MapFactory(ConstructorRegistry owner) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        return new ConcurrentHashMap();
    }
}
