/*
 * Sends telemetry in a two-layer envelope. reportTrack wraps one PendingEvent with device info,
 * and reportError wraps a stack trace and an event array with info from the caller. In both, the
 * inner object is encoded and signed by PayloadSigner, placed in an outer object with the session
 * id, and posted as JSON bytes through EventEngine's request builder. Exceptions are caught and
 * logged through ErrorReporter, never thrown to the caller.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackLogger {
    /**
     * Returns "" for null; otherwise puts each frame on its own line with a trailing newline, so
     * two frames give "a\nb\n".
     */
    public static String stackTraceToString(StackTraceElement[] ste) {
        if (null == ste) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (StackTraceElement element : ste) {
            result.append(element.toString());
            result.append("\n");
        }
        return result.toString();
    }

    /**
     * 上传事件数据
     *
     * @param data 事件数据
     */
    public static void reportTrack(PendingEvent data) {
        try {
            JSONObject dev = PayloadSigner.buildDeviceInfo();

            JSONObject json = new JSONObject();
            json.put("", 1000);
            json.put("", data.getName());
            json.put("", data.getTimestamp());

            JSONObject result = new JSONObject();
            result.putOpt("info", dev);
            result.putOpt("", json);
            ErrorReporter.log("" + JsonFormatter.format(result.toString()));

            String body = PayloadSigner.encode(result);
            ErrorReporter.log("" + body);
            // The signature is computed from the encoded body string, and the two are sent side by
            // side as data and sign.
            String sign = PayloadSigner.sign(body);

            JSONObject object = new JSONObject();
            object.putOpt("", "0.1");
            object.putOpt("", EventSessionManager.getInstance().getSessionId());
            object.putOpt("data", body);
            object.putOpt("sign", sign);

            ErrorReporter.log("" + JsonFormatter.format(object.toString()));

            RequestBuilderBase postBuilder = EventEngine.getRequestBuilder();
            // The cast on the next line requires the builder to be a JsonPostRequest; otherwise
            // the ClassCastException is caught below. getBytes uses the platform's default
            // charset.
            postBuilder.setUrl("");
            ((JsonPostRequest) postBuilder).setBody(object.toString().getBytes());
            // Track requests report through TrackResultCallback, while reportError uses
            // LogSendCallback.
            postBuilder.build().send(new TrackResultCallback());

        } catch (Exception e) {
            ErrorReporter.logError("LogService proceed track request data encounter error" + e);
        }
    }

    public static void reportError(Throwable e, JSONObject info, JSONArray events) {
        try {
            JSONObject content = new JSONObject();
            content.put("", 1001);
            // e must be non-null; a NullPointerException here is caught and logged below.
            content.put("", TrackLogger.stackTraceToString(e.getStackTrace()));
            content.put("", events);

            JSONObject result = new JSONObject();
            // Unlike reportTrack, the device info comes from the caller rather than being built
            // here.
            result.putOpt("info", info);
            result.putOpt("", content);
            ErrorReporter.log("" + JsonFormatter.format(result.toString()));

            String body = PayloadSigner.encode(result);
            ErrorReporter.log("" + body);
            String sign = PayloadSigner.sign(body);

            JSONObject object = new JSONObject();
            object.putOpt("", "0.1");
            object.putOpt("", EventSessionManager.getInstance().getSessionId());
            object.putOpt("data", body);
            object.putOpt("sign", sign);
            ErrorReporter.log("" + JsonFormatter.format(object.toString()));

            RequestBuilderBase postBuilder = EventEngine.getRequestBuilder();
            postBuilder.setUrl("");
            ((JsonPostRequest) postBuilder).setBody(object.toString().getBytes());
            postBuilder.build().send(new LogSendCallback());

        } catch (Exception e1) {
            ErrorReporter.logError("LogService proceed error log request data encounter error" + e1);
        }
    }
}
