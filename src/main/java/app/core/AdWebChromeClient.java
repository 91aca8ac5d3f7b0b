/*
 * Chrome client for a WebView in AdListActivity: JavaScript alerts become long toasts, and page
 * titles go to setText on the object that AdListActivity.a returns.
 */
package app.core;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.mob68.ad.AdListActivity;

public class AdWebChromeClient extends WebChromeClient {
    public final AdListActivity activity;

    public AdWebChromeClient(AdListActivity adListActivity) {
        this.activity = adListActivity;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // Confirming the JsResult right away lets the page's alert call return without a dialog.
        // Returning true tells WebView that the alert was handled.
        Toast.makeText(this.activity, str2, Toast.LENGTH_LONG).show();
        jsResult.confirm();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int i) {
        // Only the default behaviour runs; progress is not shown.
        super.onProgressChanged(webView, i);
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView webView, String str) {
        AdListActivity.a(this.activity).setText(str);
        super.onReceivedTitle(webView, str);
    }
}
