/*
 * Shared, stateless error consumer for step requests: it only logs the throwable under the
 * StepPresenter tag and tells no view.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed step request of StepPresenterImpl (shared stateless instance).
 */
public final class StepErrorHandler implements Consumer<Throwable> {
    public static final StepErrorHandler INSTANCE = new StepErrorHandler();

    @Override
    public void accept(Throwable e) {
        EliudLog.e("StepPresenter", e);
    }
}
