/*
 * Orders turntable award cells by ascending seq using Kotlin's compareValues, which puts null
 * before any non-null value.
 */
package app.core;

import com.lanvelia.data.Turntable2DetailRoundTableRespExtAwardCell;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class AwardSeqComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    // Each T is cast to the award cell type, so a list of any other element type throws
    // ClassCastException.
    return ComparisonsKt.compareValues(((Turntable2DetailRoundTableRespExtAwardCell)first).seq,
        ((Turntable2DetailRoundTableRespExtAwardCell)second).seq);
  }
}
