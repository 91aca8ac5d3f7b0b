// Stand-in for the GDT action SDK's send callback (the vendor SDK can't be had).
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

/** The outcome of one sent action, logged with its check trail. */
public final class ReportCallbackImpl {
    public final JSONArray events;
    public final String actionType;
    public final JSONObject actionParam;
    public final ReadyReportItem item;
    public final long reportTime;

    public ReportCallbackImpl(JSONArray events, String actionType, JSONObject actionParam, ReadyReportItem item, long reportTime) {
        this.events = events;
        this.actionType = actionType;
        this.actionParam = actionParam;
        this.item = item;
        this.reportTime = reportTime;
    }

    public void onSuccess() {
        ErrorReporter.log("action sent " + actionType + " " + events);
    }
}
