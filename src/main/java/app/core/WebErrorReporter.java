/*
 * Turns WebView failures into ReportLogger reports: SSL errors as type 4, resource errors as type
 * 3 and HTTP errors as type 5, each with the task id and ipv6 flag. The three entry points swallow
 * any exception, and report drops everything while the device has no network connection.
 */
package app.core;

import android.net.http.SslError;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * 上报WebView加载错误信息。
 */
public class WebErrorReporter {

    /**
     * logInfo and logWarning differ only in the level passed to ReportLogger.log, 1 or 2.
     */
    public static void logInfo(String tag, String taskId, boolean ipv6) {
        ReportLogger.log(1, tag, taskId, ipv6);
    }

    public static void logWarning(String tag, String taskId, boolean ipv6) {
        ReportLogger.log(2, tag, taskId, ipv6);
    }

    /**
     * 上报ssl错误
     */
    public static void reportSslError(WebView view, SslError sslError, String taskId, boolean ipv6) {
        try {
            report(4, taskId, view.getUrl(), "", String.valueOf(sslError.getPrimaryError()), ipv6);
        } catch (Exception e) {
        }
    }

    /**
     * 上报web资源加载错误
     */
    public static void reportResourceError(WebResourceRequest request, WebResourceError error, String taskId,
            boolean ipv6) {
        try {
            String errorCode = "";
            String desc = "";
            // Below API 23 the error code and description stay empty; below API 21 nothing is
            // reported at all, since request.getUrl needs API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                errorCode = String.valueOf(error.getErrorCode());
                desc = error.getDescription().toString();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                report(3, taskId, request.getUrl().toString(), desc, errorCode, ipv6);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上报http错误
     */
    public static void reportHttpError(WebResourceRequest request, WebResourceResponse response, String taskId,
            boolean ipv6) {
        try {
            String url = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }

            // Below API 21 the report is still sent, with empty url and status code.
            report(5, taskId, url, "", Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? String.valueOf(response
                    .getStatusCode()) : "", ipv6);
        } catch (Exception e) {
        }
    }

    public static void report(int type, String taskId, String url, String description, String errorCode, boolean
            ipv6) {
        // Offline reports are discarded, not queued.
        if (!NetworkUtils.isConnected(AppConfig.getContext())) {
            return;
        }
        ReportLogger.report(type, taskId, url, description, errorCode, ipv6);
    }
}
