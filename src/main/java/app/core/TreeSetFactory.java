/*
 * A Gson object constructor that returns a new, empty TreeSet with natural ordering on each
 * construct call.
 */
package app.core;

import java.util.TreeSet;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public class TreeSetFactory implements ObjectConstructor {
    public final ConstructorConstructor provider;

    public TreeSetFactory(ConstructorConstructor provider) {
        this.provider = provider;
    }

    @Override
    public Object construct() {
        return new TreeSet<>();
    }
}
