/*
 * Completes a log upload: a successful response only has its body closed, and an error goes to
 * ErrorReporter with a fixed message.
 */
package app.core;

public final class LogSendCallback
        implements LoadCallback {
    @Override
    public void onSuccess(HttpResponse response) {
        response.getBody().close();
    }

    @Override
    public void onError(Throwable error) {
        ErrorReporter.report("LogService send error log request encounter error", error);
    }
}
