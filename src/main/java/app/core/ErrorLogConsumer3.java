/*
 * Error consumer for an Rx invite-code request: it reports the fixed failure text 请求失败 to the
 * presenter's view, then logs the throwable under the presenter's tag.
 */
package app.core;

import com.lanvelia.global.util.EliudLog;
import io.reactivex.functions.Consumer;

/**
 * 日志信息
 */
public final class ErrorLogConsumer3<T> implements Consumer<Throwable> {

  public final InviteCodePresenter presenter;

  public ErrorLogConsumer3(InviteCodePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void accept(Throwable it) {
    InviteCodePresenter.getView(presenter).onInviteFailed("请求失败");
    EliudLog.e(InviteCodePresenter.getTag(presenter), it);
  }
}
