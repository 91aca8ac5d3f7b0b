/*
 * Rx error consumer for a match record-list request. It logs the throwable under the MatchFetcher
 * tag, then tells the listener the fetch failed. The type parameter T is not used by the class.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.matchlibrary.data.MatchFetcher;
import io.reactivex.functions.Consumer;

public final class RecordListErrorConsumer<T> implements Consumer<Throwable> {
    public final MatchFetcher.OnRecordListListener listener;

    public RecordListErrorConsumer(MatchFetcher.OnRecordListListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("MatchFetcher", it);
        // listener must be non-null; otherwise accept throws after logging.
        this.listener.onFail();
    }
}
