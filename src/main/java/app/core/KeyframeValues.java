package app.core;

import android.support.v4.util.ArraySet;
import android.support.v4.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Records float values per name into FloatStats, but only while enabled. It also tells the
 * registered listeners about values recorded under the "__container" name.
 */
public class KeyframeValues {
    public boolean enabled = false;
    public final Set<FloatListener> listeners = new ArraySet();
    public final Map<String, FloatStats> valueMap = new HashMap();
    public final Comparator<Pair<String, Float>> sortComparator = new PairValueComparator(this);

    public interface FloatListener {
        void onValueChanged(float f);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Does nothing while disabled, which is the default. The first value for a name creates its
     * FloatStats and later values add to it. Listeners run only after the value is stored, in the
     * set's iteration order.
     */
    public void addValue(String name, float f) {
        if (this.enabled) {
            FloatStats stats = this.valueMap.get(name);
            if (stats == null) {
                stats = new FloatStats();
                this.valueMap.put(name, stats);
            }
            stats.add(f);
            if (name.equals("__container")) {
                for (FloatListener listener : this.listeners) {
                    listener.onValueChanged(f);
                }
            }
        }
    }
}
