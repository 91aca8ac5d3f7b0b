/*
 * Orders Turntable2DetailRoundTableRespCell items by ascending seq.
 */
package app.core;

import com.lanvelia.data.Turntable2DetailRoundTableRespCell;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SeqComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // compareValues puts a null seq before any value; elements of another type throw
        // ClassCastException.
        return ComparisonsKt.compareValues(((Turntable2DetailRoundTableRespCell) t).seq, ((Turntable2DetailRoundTableRespCell) t2).seq);
    }
}
