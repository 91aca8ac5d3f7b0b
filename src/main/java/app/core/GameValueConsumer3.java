/*
 * RxJava consumer for a game-value result: an OK result goes to the presenter's view together with
 * the user id, otherwise the view is closed with the result's message.
 */
package app.core;

import com.module.gamevaluelibrary.data.GameValueResult;
import io.reactivex.functions.Consumer;

public final class GameValueConsumer3<T> implements Consumer<GameValueResult> {
    public final String userId;
    public final GameValuePresenter presenter;

    public GameValueConsumer3(GameValuePresenter gameValuePresenter, String str) {
        this.presenter = gameValuePresenter;
        this.userId = str;
    }

    @Override
    public final void accept(GameValueResult gameValueResult) {
        if (gameValueResult.isResultOk()) {
            GameValuePresenter.getView(this.presenter).onGameValueGot(this.userId, gameValueResult);
            // Returning here keeps the success path from also reaching onClosed.
            return;
        }
        GameValuePresenter.getView(this.presenter).onClosed(gameValueResult.getMsg());
    }
}
