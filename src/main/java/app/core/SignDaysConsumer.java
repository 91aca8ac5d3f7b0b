/*
 * Passes a sign-day count from an RxJava stream to the TaskPresenter2's listener, doing nothing if
 * no listener is set.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class SignDaysConsumer<T> implements Consumer<Integer> {
  @Override
  public final void accept(final Integer it) {
    TaskPresenter2.TaskListener listener = TaskPresenter2.getListener(this.owner);
    if(listener != null) {
      listener.onSignDaysGot(it);
    }

  }

  public SignDaysConsumer(final TaskPresenter2 owner) {
    this.owner = owner;
  }

  public final TaskPresenter2 owner;

}
