/*
 * Logs any Throwable it receives under the "MatchPresenter" tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    /**
     * One shared instance is enough because the consumer keeps no state; the type parameter T is
     * never used.
     */
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable e) {
        EliudLog.e("MatchPresenter", e);
    }
}
