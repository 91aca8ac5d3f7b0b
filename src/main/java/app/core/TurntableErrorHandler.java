/*
 * Shared RxJava error consumer that records a failure statistic and logs the throwable under the
 * TurntablePresenter tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import io.reactivex.functions.Consumer;

public final class TurntableErrorHandler<T> implements Consumer<Throwable> {
    public static final TurntableErrorHandler INSTANCE = new TurntableErrorHandler<>();

    @Override
    public final void accept(Throwable it) {
        StatUtil.get().record("umk_wheel_returnfail");
        EliudLog.e("TurntablePresenter", it);
    }
}
