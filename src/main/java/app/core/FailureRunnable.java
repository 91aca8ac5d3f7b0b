/*
 * Runnable that, when run, hands the stored IOException's message to its HttpRequestCallback
 * owner's listener as a failure; that message can be null.
 */
package app.core;

import java.io.IOException;

public class FailureRunnable implements Runnable {

    @Override
    public void run() {
        this.owner.listener.failed(this.exception.getMessage());
    }

    public FailureRunnable(HttpRequestCallback owner, IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    public final HttpRequestCallback owner;

    public final IOException exception;
}
