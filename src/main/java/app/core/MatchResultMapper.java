/*
 * RxJava map step that casts each item to MatchData and passes it on unchanged, whatever
 * isResultOk returns. A null item fails the not-null check, and an item that is not a MatchData
 * throws ClassCastException. The class holds no state, so the shared INSTANCE can serve any number
 * of streams.
 */
package app.core;

import com.module.matchlibrary.data.MatchData;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class MatchResultMapper<T, R> implements Function<T, R> {
    public static final MatchResultMapper INSTANCE = new MatchResultMapper<>();

    public MatchResultMapper() {
    }

    public final MatchData checkResult(MatchData matchData) {
        Intrinsics.checkNotNullParameter(matchData, "result");
        matchData.isResultOk();
        return matchData;
    }

    @Override
    public final Object apply(Object item) {
        MatchData matchData = (MatchData) item;
        checkResult(matchData);
        return matchData;
    }
}
