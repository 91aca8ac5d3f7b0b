/*
 * Shows a web page in a WebView. onCreate inflates the layout, finds the web view, back button and
 * title view, enables JavaScript, wires the back button, and then loads the address passed in the
 * launching intent's "url" extra.
 */
package com.elrivel.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elrivel.basic.BasicActivity;
import com.walk.moneycome.bodyhealth.R;

import app.core.BackClickListener;
import app.core.WebChromeClientImpl;

@Route(path = "/signing/webview/WebViewActivity")
public class WebViewActivity extends BasicActivity {
    public WebView webView;
    public ImageView backButton;
    public TextView titleView;

    /**
     * Returns the title view of the given activity, which is null until that activity's onCreate
     * has run.
     */
    public static TextView getTitleView(WebViewActivity activity) {
        return activity.titleView;
    }

    public void loadUrlFromIntent() {
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
        // The chrome client is attached after the load call and is given this activity.
        webView.setWebChromeClient(new WebChromeClientImpl(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webview);
        // JavaScript is switched on before any page loads, so it applies to the first page too.
        webView.getSettings().setJavaScriptEnabled(true);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));
        titleView = findViewById(R.id.title);
        // Must run last, because loadUrlFromIntent uses webView, which is only set above.
        loadUrlFromIntent();
    }
}
