/*
 * Single-method contract: the runner calls execute() with no arguments and gets no result back.
 */
package app.core;

/** A presenter whose work PresenterRunnable runs. */
public interface TargetPresenter {

    void execute();
}
