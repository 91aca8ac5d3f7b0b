/*
 * Runnable that calls execute on the presenter given at construction each time it runs.
 */
package app.core;

public class PresenterRunnable implements Runnable {

    public final TargetPresenter presenter;

    public PresenterRunnable(TargetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.execute();
    }
}
