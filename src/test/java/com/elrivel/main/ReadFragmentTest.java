/*
 * Hosts ReadFragment in a bare AppCompatActivity to check that its content follows the stored task
 * list. With the list cleared in setup, the fragment shows its empty state. After TaskList.load
 * has stored the list, a newly created fragment shows the browser layout loading the read task's
 * redirect URL. The browser's own back button then finishes the host.
 */
package com.elrivel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lechuan.midunovel.view.FoxBrowserLayout;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.PackageContextInfo;
import backend.Backend;
import testsupport.Login;
import testsupport.TaskList;
import testsupport.Wait;

/** The reading tab: the read task's page in the browser layout, or the empty state without one. */
@RunWith(RobolectricTestRunner.class)
public class ReadFragmentTest {
    private Backend backend;

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void login() {
        backend = Backend.start();
        Login.visitor();
        // The app's preference singleton outlives a test: drop an earlier test's task list.
        PackageContextInfo.getInstance().putString("key_tasks_string", null);
    }

    @Test
    public void showsTheReadTasksPageOnceTheTaskListIsKnown() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Created while the stored list is null, so the empty view shows and the web view is gone.
        ReadFragment empty = new ReadFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, empty.getView().findViewById(R.id.news_webview).getVisibility());

        TaskList.load();
        // Polls until the list is stored again under the key that setup cleared.
        Wait.until(() -> PackageContextInfo.getInstance().getString("key_tasks_string", null) != null);

        // A fresh fragment replaces the empty one; the test does not expect the first one to
        // update.
        ReadFragment page = new ReadFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        FoxBrowserLayout browser = page.getView().findViewById(R.id.news_webview);
        assertEquals(View.VISIBLE, browser.getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.im_empty).getVisibility());
        // The web view's last loaded URL must equal the backend's redirect URL for the read task.
        assertEquals(backend.taskByCode("read").redirectUrl, shadowOf(browser.webView).getLastLoadedUrl());

        // backButton and webView are FoxBrowserLayout fields reached directly.
        browser.backButton.performClick();
        assertTrue(host.isFinishing());
    }
}
