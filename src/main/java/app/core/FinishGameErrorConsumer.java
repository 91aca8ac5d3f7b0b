/*
 * Rx error Consumer for the game finish call that only logs under the presenter's tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;

import io.reactivex.functions.Consumer;

/**
 * A game finish that failed on the way (network): logged; the level stays as it was.
 */
public final class FinishGameErrorConsumer implements Consumer<Throwable> {
    public final GameValuePresenter presenter;

    public FinishGameErrorConsumer(GameValuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        // The presenter's state and the view are left alone, so no retry or message follows.
        EliudLog.e(GameValuePresenter.getTag(presenter), throwable);
    }
}
