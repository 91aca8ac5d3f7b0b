/*
 * Result callback for reporting one named event. It logs success or failure and passes either
 * result on to a wrapped callback when one is set. On failure it also saves the unsent bytes to
 * the "urgent" cache under the event name, using the reporter's context.
 */
package app.core;

public final class UrgentReportCallback implements ReportCallback {

    public final ReportCallback callback;

    public final String eventName;

    public final SessionManager reporter;

    public UrgentReportCallback(SessionManager reporter, String eventName) {
        this.reporter = reporter;
        this.eventName = eventName;
        this.callback = null;
    }

    @Override
    public final void onFailure(byte[] data) {
        Logger.log("上报失败：" + eventName);
        if (callback != null) {
            callback.onFailure(data);
        }
        // Runs on every failure, after the wrapped callback, so the bytes are saved whatever that
        // callback does.
        CacheFiles.save(SessionManager.getContext(reporter), "urgent", eventName, data);
    }

    @Override
    public final void onSuccess() {
        Logger.log("上报数据成功：" + eventName);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
