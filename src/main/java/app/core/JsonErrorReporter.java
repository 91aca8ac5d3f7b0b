/*
 * Runnable that, when run, passes a JSON exception's message to the error callback of the listener
 * held by a ListCallback. The error is delivered on whichever thread runs it.
 */
package app.core;

import org.json.JSONException;

public class JsonErrorReporter implements Runnable {
    public final ListCallback owner;
    public final JSONException exception;

    public JsonErrorReporter(ListCallback listCallback, JSONException jSONException) {
        this.owner = listCallback;
        this.exception = jSONException;
    }

    @Override
    public void run() {
        // getMessage can return null, and that null is passed on as is.
        this.owner.listener.onError(this.exception.getMessage());
    }
}
