/*
 * Consumes the result of binding an invite code and routes it to the presenter's view. A result
 * marked OK goes whole to onInviteCodeBound; any other result passes only its message to
 * onRewardFailed.
 */
package app.core;

import com.module.gamevaluelibrary.data.InviteCodeResult;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class InviteCodeConsumer<T> implements Consumer<InviteCodeResult> {
    public final InviteCodePresenter presenter;

    public InviteCodeConsumer(InviteCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(InviteCodeResult result) {
        if (result.isResultOk()) {
            InviteCallback view = InviteCodePresenter.getView(presenter);
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            view.onInviteCodeBound(result);
            return;
        }
        InviteCodePresenter.getView(presenter).onRewardFailed(result.getMsg());
    }
}
