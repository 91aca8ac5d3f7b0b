/*
 * Builds one event record as JSON and uploads it through the current EventEngine session. The two
 * short overloads fill in defaults for the full reportEvent. The first passes errCode 0 and status
 * 200, so an error/timing entry is added. The second passes errCode -1, so none is added. The
 * record carries device, app and session fields, a unique action id and the caller's bodys array.
 * The formatted JSON is also passed to ErrorReporter before upload, and any exception is caught
 * with only its message reported.
 */
package app.core;

import android.os.Build;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上报事件数据的帮助类
 */
public class EventReporter {

    /**
     * upTime is taken as the start of the request, so the added entry's duration is measured from
     * it.
     */
    public static void reportEvent(JSONArray bodys, String actionType, JSONObject bodyJson, long actionTime, long upTime, String imei, String url) {
        reportEvent(bodys, actionType, bodyJson, actionTime, upTime, 0, null, 200, imei, url);
    }

    /**
     * Passing errCode -1 skips the error entry; actionTime also serves as upTime.
     */
    public static void reportEvent(JSONArray bodys, String actionType, JSONObject bodyJson, long actionTime, String propertyNo) {
        reportEvent(bodys, actionType, bodyJson, actionTime, actionTime, -1, propertyNo, -1, null, null);
    }

    public static void reportEvent(JSONArray bodys, String actionType, JSONObject bodyJson, long actionTime, long upTime, int errCode, String propertyNo, int responseCode, String imei, String url) {
        // A null array ends the call before anything is built, logged or uploaded.
        if (bodys == null) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("", 10021014);
            jsonObject.putOpt("actionType", actionType);
            jsonObject.putOpt("hashImei", imei);
            jsonObject.putOpt("requestCgi", url);
            jsonObject.putOpt("actionTime", actionTime);
            jsonObject.putOpt("appPackageName", DeviceInfoUtils.getPackageName2());
            jsonObject.putOpt("sdkVersion", VersionInfo.getVersionName());
            jsonObject.putOpt("osVersion", Build.VERSION.SDK_INT);
            jsonObject.putOpt("netType", DeviceInfoUtils.getNetworkType());
            jsonObject.putOpt("osType", 2);
            jsonObject.putOpt("actionSetId", EventSessionManager.getInstance().getActionSetId());
            jsonObject.putOpt("sessionId", EventSessionManager.getInstance().getSessionId());
            // The id input mixes action set, type, body, time and a dashless random UUID, so two
            // identical events still get different ids. EventMd5 then hashes it.
            StringBuffer sb = new StringBuffer().append(EventSessionManager.getInstance().getActionSetId())
                    .append(actionType)
                    .append(bodyJson)
                    .append(actionTime)
                    .append(UUID.randomUUID().toString().replaceAll("-", ""));
            jsonObject.putOpt("uniqActionId", EventMd5.md5(sb.toString()));
            // The error entry is appended to the caller's own bodys array, so that array grows by
            // one element.
            if (errCode != -1) {
                JSONObject errJsonObject = new JSONObject();
                // Duration is now minus upTime; for example, an upTime 1200 ms in the past gives
                // 1200.
                errJsonObject.putOpt("duration", System.currentTimeMillis() - upTime);
                errJsonObject.putOpt("httpStatus", responseCode);
                errJsonObject.putOpt("eventId", 1009);
                errJsonObject.putOpt("errorCode", errCode);
                errJsonObject.putOpt("errorMsg", propertyNo);
                // This later put replaces the earlier eventId: 1008 when errCode is 0, otherwise
                // 1009.
                errJsonObject.putOpt("eventId", errCode == 0 ? 1008 : 1009);
                bodys.put(errJsonObject);
            }

            jsonObject.putOpt("body", bodys);

            ErrorReporter.report(JsonFormatter.format(jsonObject.toString()) + "");

            EventSession session = EventEngine.getSession();
            session.setSource("");
            // The cast requires the session to be a ByteBodySession; any other type throws
            // ClassCastException, which the catch below reports.
            ByteBodySession byteSession = (ByteBodySession) session;
            byteSession.write(jsonObject.toString().getBytes());
            byteSession.getUploader().upload(new EventCallback());
        } catch (Exception e) {
            ErrorReporter.report(e.getMessage() + "");
        }
    }

}
