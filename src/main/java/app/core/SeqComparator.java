package app.core;

import com.lanvelia.data.Turntable2DetailRoundTableRespCell;

import java.util.Comparator;

public final class SeqComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return Comparisons.compare(((Turntable2DetailRoundTableRespCell) t).seq, ((Turntable2DetailRoundTableRespCell) t2).seq);
    }
}
