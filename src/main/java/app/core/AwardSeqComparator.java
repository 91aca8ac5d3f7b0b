package app.core;

import com.lanvelia.data.Turntable2DetailRoundTableRespExtAwardCell;

import java.util.Comparator;

public final class AwardSeqComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T first, T second) {
    return CompareUtil.compareValues(((Turntable2DetailRoundTableRespExtAwardCell)first).seq,
        ((Turntable2DetailRoundTableRespExtAwardCell)second).seq);
  }
}
