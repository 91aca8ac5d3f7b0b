/*
 * Turns a game-value result into a view callback: success reports the game id given at
 * construction, and failure reports the result's message.
 */
package app.core;

import com.module.gamevaluelibrary.data.GameValueResult;
import io.reactivex.functions.Consumer;

public final class GameValueConsumer<T> implements Consumer<GameValueResult> {

    public final GameValuePresenter presenter;
    public final String gameId;

    @Override
    public final void accept(GameValueResult it) {
        // Expects a non-null result and a non-null view from getView.
        if (it.isResultOk()) {
            GameValuePresenter.getView(presenter).onSuccess(gameId);
        } else {
            GameValuePresenter.getView(presenter).onError(it.getMsg());
        }
    }

    public GameValueConsumer(GameValuePresenter presenter, String gameId) {
        this.presenter = presenter;
        this.gameId = gameId;
    }
}
