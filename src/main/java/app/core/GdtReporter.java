/*
 * Reports user actions in two ways: the context-based overloads hand off to
 * EventSessionManager.sendReport, while reportEvent runs a chain of checks before sending. Each
 * check appends an eventId marker to a JSON array. On a failure it sends that array through
 * EventReporter with a reason text and stops. An action that passes every check is either reported
 * directly as a local action or URL-encoded and sent through ReportSender. ReportCallbackImpl then
 * receives the marker trail, the inputs and the send time.
 */
package app.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 腾讯广点通（优量汇）事件上报工具，核心封装类。
 */
public class GdtReporter {

    public interface ReportCallback {
        /**
         * 成功回调
         */
        void onSuccess();

        /**
         * 失败回调
         *
         * @param err 错误信息
         */
        void onError(String err);
    }

    /**
     * 交给 EventSessionManager 处理
     *
     * @param context      上下文
     * @param callback     回调
     */
    public static void report(Context context, String action, String referrerKey,
                              final ReportCallback callback) {
        EventSessionManager.getInstance().sendReport(context, action, referrerKey, callback);
    }

    /**
     * 交给 EventSessionManager 处理，不带回调
     *
     * @param context      上下文
     */
    public static void report(Context context, String action, String referrerKey) {
        // Passes null as the callback to the four-argument overload.
        report(context, action, referrerKey, null);
    }

    /**
     * 上报行为到腾讯广点通（优量汇）
     *
     * @param actionType 行为类型
     */
    public static void report(String actionType) {
        reportEvent(actionType, null);
    }

    /**
     * 上报行为到腾讯广点通（优量汇）
     *
     * @param actionType   行为类型
     * @param actionParam  附加数据
     */
    public static void reportEvent(String actionType, JSONObject actionParam) {
        try {
            JSONObject jsonObject;
            JSONArray actionName = new JSONArray();
            // Start time in whole seconds for EventReporter; reportTime further down is in
            // milliseconds instead.
            long start = System.currentTimeMillis() / 1000;

            // Markers come in pairs: an even eventId marks a passed check and the next odd one its
            // failure. A failed init gives the trail 1001 alone, and a failed permission check
            // gives 1000, 1003.
            if (!EventSessionManager.getInstance().isInitialized()) {
                ErrorReporter.logWarning(
                        "GDTAction未进行初始化，请先调用GDTAction的init方法成功初始化SDK后，再调用其他数据上报方法！");
                jsonObject = new JSONObject().putOpt("eventId", 1001);
                actionName.put(jsonObject);
                EventReporter.reportEvent(actionName, actionType, actionParam, start,
                        "check init err");
                return;
            }
            actionName.put(new JSONObject().putOpt("eventId", 1000));
            if (!PermissionChecker.checkPermissions(EventSessionManager.getInstance().getContext(),
                    false)) {
                jsonObject = new JSONObject().putOpt("eventId", 1003);
                actionName.put(jsonObject);
                EventReporter.reportEvent(actionName, actionType, actionParam, start,
                        "check permission err");
                return;
            }
            jsonObject = new JSONObject().putOpt("eventId", 1002);
            actionName.put(jsonObject);
            if (!ActionValidator.isValidActionType(actionType)) {
                jsonObject = new JSONObject().putOpt("eventId", 1005);
                actionName.put(jsonObject);
                EventReporter.reportEvent(actionName, actionType, actionParam, start,
                        "check actionType err");
                return;
            }
            actionName.put(new JSONObject().putOpt("eventId", 1004));
            if (!ActionValidator.isValidActionParam(actionParam)) {
                jsonObject = new JSONObject().putOpt("eventId", 1007);
                actionName.put(jsonObject);
                EventReporter.reportEvent(actionName, actionType, actionParam, start,
                        "check actionParam err");
                return;
            }
            actionName.put(new JSONObject().putOpt("eventId", 1006));
            // Runs for every action that passed validation, before the local-action branch.
            ActionValidator.prepareAction(actionType);
            if (ActionValidator.isLocalAction(actionType)) {
                EventSessionManager.getInstance().reportDirect(false, actionParam, actionName);
                return;
            }
            ReadyReportItem readyReportItem = new ReadyReportItem(UrlCodec.urlEncode(actionType),
                    actionParam);
            long reportTime = System.currentTimeMillis();
            // The callback object carries the marker trail, the original type and param, the
            // queued item and the send time.
            ReportSender.send(readyReportItem, null, new ReportCallbackImpl(actionName, actionType,
                    actionParam,
                    readyReportItem, reportTime));
        } catch (Throwable t) {
            // Any Throwable from building the JSON or from the calls above is logged and not
            // rethrown.
            ErrorReporter.logError("exception", t);
        }
    }
}
