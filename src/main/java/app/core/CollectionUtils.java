/*
 * Null-tolerant emptiness checks for collections, where null counts as empty, plus a shared boxed
 * Integer of 1.
 */
package app.core;

import java.util.Collection;

public class CollectionUtils {

    public static Integer ONE = new Integer(1);

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

}
