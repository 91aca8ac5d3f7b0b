/*
 * WebView client for WebActivity that cancels the page load on any SSL error.
 */
package app.core;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pw.view.WebActivity;

public class SslErrorClient extends WebViewClient {

    public final WebActivity activity;

    public SslErrorClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // Every branch, including the default for unknown codes, calls handler.cancel(), so
            // the grouping of the cases does not change the outcome. An exception thrown while
            // reading the error is swallowed.
            switch(error.getPrimaryError()) {
                case 0: // SSL_NOTYETVALID
                case 1: // SSL_EXPIRED
                case 2: // SSL_IDMISMATCH
                case 3: // SSL_UNTRUSTED
                    handler.cancel();
                    break;
                case 4: // SSL_DATE_INVALID
                    handler.cancel();
                    break;
                case 5: // SSL_INVALID
                default:
                    handler.cancel();
                    break;
            }
        } catch (Throwable e) {
        }
    }
}
