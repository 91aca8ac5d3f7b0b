/*
 * RxJava consumer that logs each MatchRecordResult and passes it to the held listener's onSuccess.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.matchlibrary.data.MatchFetcher;
import com.module.matchlibrary.data.MatchRecordResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RecordListConsumer<T> implements Consumer<MatchRecordResult> {

    @Override
    public final void accept(MatchRecordResult result) {
        EliudLog.d("MatchFetcher", "result:" + result);
        MatchFetcher.OnRecordListListener recordListener = this.listener;
        // A null result fails this check and throws before the listener is called, so onSuccess
        // never receives null.
        Intrinsics.checkExpressionValueIsNotNull(result, "it");
        recordListener.onSuccess(result);
    }

    public final MatchFetcher.OnRecordListListener listener;

    public RecordListConsumer(MatchFetcher.OnRecordListListener listener) {
        this.listener = listener;
    }
}
