// Stand-in for the Tuia (Fox) SDK's browser view: a back bar and a WebView that shows the interactive ad page.
package com.lechuan.midunovel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

public class FoxBrowserLayout extends LinearLayout {
    /** Told when the user presses the layout's back button. */
    public interface OnBackClickListener {
        void onBackClick();
    }

    public WebView webView;
    public final Button backButton;
    public OnBackClickListener backClickListener;
    public String url;

    public FoxBrowserLayout(Context context) {
        this(context, null);
    }

    public FoxBrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        backButton = new Button(context);
        backButton.setId(android.R.id.home);
        backButton.setText("返回");
        backButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else if (backClickListener != null) {
                backClickListener.onBackClick();
            }
        });
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Loads the page of the interactive ad. */
    public void a(String url) {
        this.url = url;
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }
}
