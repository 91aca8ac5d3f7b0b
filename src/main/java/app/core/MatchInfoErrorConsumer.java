/*
 * RxJava error consumer for match fetching: logs the throwable, then reports failure to the stored
 * listener.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.matchlibrary.data.MatchFetcher;
import io.reactivex.functions.Consumer;

/**
 * 匹配失败的回调
 */
public final class MatchInfoErrorConsumer<T> implements Consumer<Throwable> {
    public final MatchFetcher.OnMatchInfoListener listener;

    public MatchInfoErrorConsumer(MatchFetcher.OnMatchInfoListener onMatchInfoListener) {
        this.listener = onMatchInfoListener;
    }

    @Override
    public final void accept(Throwable th) {
        EliudLog.e("MatchFetcher", th);
        // The listener must be non-null, since onFail is called without a check.
        this.listener.onFail();
    }
}
