/*
 * Copies each page title the WebView reports into the activity's title bar. The super call keeps
 * WebChromeClient's default handling, and a missing title view just skips the update.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.elrivel.web.WebViewActivity;

/**
 * Shows the loaded page's title in the web page screen's title bar.
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final WebViewActivity activity;

    public WebChromeClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        TextView titleView = WebViewActivity.getTitleView(activity);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
