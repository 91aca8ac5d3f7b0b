/*
 * RxJava error consumer for a GameValuePresenter. It logs the throwable under the presenter's tag,
 * then makes the presenter's view show a fixed request-failed message.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer2<T> implements Consumer<Throwable> {

    public final GameValuePresenter presenter;

    public ErrorConsumer2(GameValuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable error) {
        String tag = GameValuePresenter.getTag(this.presenter);
        EliudLog.e(tag, error);
        GameValuePresenter.getView(this.presenter).showError("请求失败");
    }
}
