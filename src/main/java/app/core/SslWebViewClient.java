/*
 * WebView client that cancels the request on every SSL error, whatever the primary error code, and
 * leaves URL loading to the default behavior.
 */
package app.core;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SslWebViewClient extends WebViewClient {

    public final com.pw.bu.b.d delegate;

    public SslWebViewClient(com.pw.bu.b.d callback) {
        this.delegate = callback;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Both switch branches cancel, so the outcome does not depend on the code. Any Throwable
        // raised here is swallowed, and the callback returns normally.
        try {
            switch (sslError.getPrimaryError()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    sslErrorHandler.cancel();
                    return;
                default:
                    sslErrorHandler.cancel();
                    return;
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }

}
