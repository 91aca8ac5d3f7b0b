/*
 * Set on the read page's WebView: it lets the WebView load every link itself and uses the
 * fragment's isInit flag so the progress starts only once.
 */
package app.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvelia.main.ReadFragment;

/**
 * Keeps news links inside the read page and starts the reading ring once the first page is loaded.
 */
public final class NewsWebViewClient extends WebViewClient {
    public final ReadFragment fragment;

    public NewsWebViewClient(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false makes the WebView load the URL in place instead of handing it to another
        // app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished fires for every load, so the flag keeps later pages from starting the
        // progress again.
        if (!fragment.isInit) {
            fragment.isInit = true;
            fragment.updateReadingProgress();
        }
    }
}
