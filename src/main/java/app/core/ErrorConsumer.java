/*
 * Error handler for a GameValuePresenter stream: it logs the throwable under the presenter's tag,
 * then calls the presenter's callback onCancel.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final GameValuePresenter presenter;

    public ErrorConsumer(GameValuePresenter gameValuePresenter) {
        this.presenter = gameValuePresenter;
    }

    @Override
    public final void accept(Throwable th) {
        EliudLog.e(GameValuePresenter.getTag(this.presenter), th);
        GameValuePresenter.getCallback(this.presenter).onCancel("");
    }
}
