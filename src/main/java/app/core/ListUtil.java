/*
 * Treats null and empty collections alike, so callers need only one check.
 */
package app.core;

import java.util.Collection;

/** List helpers. */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
