/*
 * Error half of a game-start subscription: it logs the throwable under the presenter's tag, then
 * shows the throwable's message on the presenter's view.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * A game start that failed on the way (network): logged, and the view is told with the message.
 */
public final class StartGameErrorConsumer implements Consumer<Throwable> {
    public final GameValuePresenter presenter;

    public StartGameErrorConsumer(GameValuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        EliudLog.e(GameValuePresenter.getTag(presenter), throwable);
        // getMessage() may be null, and it is then passed to onShown as is.
        GameValuePresenter.getView(presenter).onShown(throwable.getMessage());
    }
}
