// Stand-in for the Tuia (Fox) SDK's interactive ad page: a full-screen FoxBrowserLayout on the given URL.
package com.lechuan.midunovel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FoxActivity extends Activity {
    public static final String EXTRA_URL = "fox_url";

    public FoxBrowserLayout browser;

    /** Opens the interactive ad page at url. */
    public static void a(Context context, String url) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FoxActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        browser = new FoxBrowserLayout(this);
        browser.setOnBackClickListener(this::finish);
        setContentView(browser);
        browser.a(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (browser.webView.canGoBack()) {
            browser.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
