package app.core;

/**
 * A completion listener that does nothing.
 */
public final class NoOpListener implements CompletionListener {

  /**
   * Only stored; onComplete does not use it.
   */
  public final SessionManager sessionManager;

  public NoOpListener(SessionManager sessionManager) {
    this.sessionManager = sessionManager;
  }

  /**
   * When called, does nothing
   */
  @Override
  public final void onComplete() {
  }
}
