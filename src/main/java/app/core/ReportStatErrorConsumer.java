/*
 * An RxJava error consumer: the throwable is logged at error level under the presenter's tag, and
 * nothing is retried or shown to the user.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * An ad stat report that failed on the way: logged only.
 */
public final class ReportStatErrorConsumer implements Consumer<Throwable> {
    public final GameValuePresenter presenter;

    public ReportStatErrorConsumer(GameValuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        EliudLog.e(GameValuePresenter.getTag(presenter), throwable);
    }
}
