/*
 * Opens WebViewActivity through RouteNavigator with a url extra, then builds the page from the
 * intent Robolectric recorded. It checks the loaded URL, that a title reported by the chrome
 * client becomes the page title, and that back finishes the page.
 */
package com.elrivel.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.RouteNavigator;

/** The rules page the match and lottery screens open by route. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void rulesRouteOpensThePageWithItsUrlTitleAndBack() {
        String rules = "https://rules.example/activity_rule.htm?pgName=x";
        RouteNavigator.navigate("/signing/webview/WebViewActivity", "url", rules);
        // navigate only starts the activity, so the test builds it from the recorded intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(rules, shadowOf(web).getLastLoadedUrl());
        // Calls the page's WebChromeClient directly, as a loaded page would when reporting its
        // title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "活动规则");
        assertEquals("活动规则", ((TextView) page.findViewById(R.id.title)).getText().toString());

        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
