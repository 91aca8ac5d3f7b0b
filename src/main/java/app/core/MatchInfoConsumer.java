/*
 * Passes a MatchInfoResult from the match-info stream to the listener's onSuccess after logging
 * it.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.matchlibrary.data.MatchFetcher;
import com.module.matchlibrary.data.MatchInfoResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class MatchInfoConsumer<T> implements Consumer<MatchInfoResult> {
    public final MatchFetcher.OnMatchInfoListener listener;

    public MatchInfoConsumer(MatchFetcher.OnMatchInfoListener onMatchInfoListener) {
        this.listener = onMatchInfoListener;
    }

    @Override
    public final void accept(MatchInfoResult matchInfoResult) {
        EliudLog.d("MatchFetcher", "result:" + matchInfoResult);
        MatchFetcher.OnMatchInfoListener onMatchInfoListener = listener;
        // Throws if the result is null, so onSuccess never receives null.
        Intrinsics.checkExpressionValueIsNotNull(matchInfoResult, "");
        onMatchInfoListener.onSuccess(matchInfoResult);
    }
}
