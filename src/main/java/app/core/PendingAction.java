/*
 * A single method with no arguments and no result, so any deferred work fits behind it.
 */
package app.core;

/** An action kept to be performed later (see ForwardingRunnable). */
public interface PendingAction {

    void perform();
}
