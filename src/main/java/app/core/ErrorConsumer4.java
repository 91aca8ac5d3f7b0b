/*
 * Rx error consumer for the invite-code request: on any throwable it reports a fixed failure
 * message to the presenter's view, then logs the throwable under the presenter's tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer4<T> implements Consumer<Throwable> {
    public final InviteCodePresenter presenter;

    @Override
    public final void accept(Throwable throwable) {
        InviteCodePresenter.getView(presenter).onInviteFailed("请求失败");
        EliudLog.e(InviteCodePresenter.getTag(presenter), throwable);
    }

    public ErrorConsumer4(InviteCodePresenter presenter) {
        this.presenter = presenter;
    }
}
