/*
 * Error consumer that records one fixed stat event for every error and ignores the error's
 * content; one shared instance serves all callers.
 */
package app.core;

import com.lanvelia.stat.StatUtil;
import io.reactivex.functions.Consumer;

public final class ReturnFailRecorder<T> implements Consumer<Throwable> {
    public static final ReturnFailRecorder instance = new ReturnFailRecorder();

    @Override
    public final void accept(Throwable error) {
        StatUtil.get().record("umk_idiom_returnfail");
    }
}
