/*
 * Receives an invite-code result from an RxJava stream and routes it to the presenter's view: the
 * whole result on success, only its message on failure.
 */
package app.core;

import com.module.gamevaluelibrary.data.InviteCodeResult;
import io.reactivex.functions.Consumer;

public final class InviteCodeConsumer2<T> implements Consumer<InviteCodeResult> {
  @Override
  public final void accept(InviteCodeResult result) {
    if(result.isResultOk()) {
      // The view is used without a null check, so it has to be attached to the presenter when the
      // result arrives.
      InviteCallback view = InviteCodePresenter.getView(this.owner);
      view.onInviteCodeResult(result);
    } else {
      InviteCodePresenter.getView(this.owner).onInviteFailed(result.getMsg());
    }

  }

  public InviteCodeConsumer2(InviteCodePresenter owner) {
    this.owner = owner;
  }

  public final InviteCodePresenter owner;

}
