// Stand-in for the GDT action SDK's sender (the vendor SDK and its server can't be had): nothing is sent, the callback hears success.
package app.core;

/** Sends one action to the action server. */
public final class ReportSender {
    private ReportSender() {
    }

    public static void send(ReadyReportItem item, Object extra, ReportCallbackImpl callback) {
        ErrorReporter.log("action " + item.actionType + " " + item.actionParam);
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
