/*
 * Rx Consumer that routes an invite-info result to one of two view callbacks.
 */
package app.core;

import com.module.gamevaluelibrary.data.UserInviteInfoResult;
import io.reactivex.functions.Consumer;

/**
 * Passes the user's invite info to the presenter's view; a failed result passes only its message.
 */
public final class GameCodeConsumer implements Consumer<UserInviteInfoResult> {
    public final InviteCodePresenter presenter;

    public GameCodeConsumer(InviteCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(UserInviteInfoResult result) {
        if (result.isResultOk()) {
            // The view is read through InviteCodePresenter.getView and is used without a null
            // check.
            InviteCodePresenter.getView(presenter).onInviteInfoResult(result);
        } else {
            InviteCodePresenter.getView(presenter).onInviteFailed(result.getMsg());
        }
    }
}
