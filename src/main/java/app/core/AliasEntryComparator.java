/*
 * Compares two map entries by their String keys, and the values play no part.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

/** Orders a ShortKeyMap's key-to-alias entries by key. */
public class AliasEntryComparator implements Comparator<Map.Entry<String, String>> {
    public final ShortKeyMap owner;

    public AliasEntryComparator(ShortKeyMap owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        // Keys are ordered by UTF-16 code unit, so "B" sorts before "a". A null key throws
        // NullPointerException.
        return a.getKey().compareTo(b.getKey());
    }
}
