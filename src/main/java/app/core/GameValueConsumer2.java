/*
 * Receives a game value result from a reactive stream and routes it to the presenter's view. An OK
 * result goes to onGameValueLoaded with the stored key, and any other result passes its message to
 * onClicked.
 */
package app.core;

import com.module.gamevaluelibrary.data.GameValueResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GameValueConsumer2<T> implements Consumer<GameValueResult> {
    public final GameValuePresenter presenter;
    public final String key;

    public GameValueConsumer2(GameValuePresenter gameValuePresenter, String str) {
        this.presenter = gameValuePresenter;
        this.key = str;
    }

    @Override
    public final void accept(GameValueResult gameValueResult) {
        if (gameValueResult.isResultOk()) {
            GameValueListener view = GameValuePresenter.getView(this.presenter);
            String str = this.key;
            // This check is a Kotlin null check that cannot fail here, because a null result would
            // already have thrown at isResultOk above.
            Intrinsics.checkExpressionValueIsNotNull(gameValueResult, "result");
            view.onGameValueLoaded(str, gameValueResult);
            return;
        }
        GameValuePresenter.getView(this.presenter).onClicked(gameValueResult.getMsg());
    }
}
