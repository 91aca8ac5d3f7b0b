/*
 * Error handler for an Rx stream in InviteCodePresenter. Any throwable makes the presenter's view
 * report a failed reward with an empty message. The error is then logged under the presenter's
 * tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer3<T> implements Consumer<Throwable> {
    public final InviteCodePresenter owner;
    public ErrorConsumer3(InviteCodePresenter inviteCodePresenter) {
        this.owner = inviteCodePresenter;
    }

    @Override
    public final void accept(Throwable th) {
        InviteCodePresenter.getView(this.owner).onRewardFailed("");
        EliudLog.e(InviteCodePresenter.getTag(this.owner), th);
    }
}
