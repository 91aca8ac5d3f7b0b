/*
 * The success consumer beside ReportStatErrorConsumer: it logs the game code and the result's code
 * at debug level under the presenter's tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import com.module.gamevaluelibrary.data.GameValueResult;

import io.reactivex.functions.Consumer;

/**
 * The server's answer to an ad stat report of a game: logged only.
 */
public final class ReportStatResultConsumer implements Consumer<GameValueResult> {
    public final GameValuePresenter presenter;
    public final String gameCode;

    public ReportStatResultConsumer(GameValuePresenter presenter, String gameCode) {
        this.presenter = presenter;
        this.gameCode = gameCode;
    }

    @Override
    public void accept(GameValueResult result) {
        // result needs no null check, since RxJava 2 never emits null; only its code is logged,
        // not its data.
        EliudLog.d(GameValuePresenter.getTag(presenter), gameCode + " stat: " + result.getCode());
    }
}
