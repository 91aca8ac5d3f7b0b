/*
 * Holds one mutable map from string keys to integer counts, starting empty.
 */
package app.core;

import android.support.annotation.RestrictTo;

import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CountMap {

    public Map<String, Integer> counts = new HashMap<>();
}
