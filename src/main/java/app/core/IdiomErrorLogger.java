/*
 * RxJava error consumer that writes each throwable to the error log; it keeps no state, so the one
 * shared INSTANCE can serve every subscription.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

/** Logs a failed idiom-detail request under the IdiomPresenter tag. */
public final class IdiomErrorLogger<T> implements Consumer<Throwable> {
    public static final IdiomErrorLogger INSTANCE = new IdiomErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        EliudLog.e("IdiomPresenter", it);
    }
}
