// Stand-in for the GDT action SDK's queued action (the vendor SDK can't be had).
package app.core;

import org.json.JSONObject;

/** One action ready to send: its URL-encoded type and its parameters. */
public final class ReadyReportItem {
    public final String actionType;
    public final JSONObject actionParam;

    public ReadyReportItem(String actionType, JSONObject actionParam) {
        this.actionType = actionType;
        this.actionParam = actionParam;
    }
}
