/*
 * Hosts a MoneyFragment in a plain AppCompatActivity, passes an AdTask with a loopback URL to
 * MissionItemClickListener, and checks that the started intent targets FoxActivity, that the page
 * built from that intent loads the same URL in its WebView, and that its back button finishes the
 * page. commitNow attaches the fragment before the listener uses it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanvelia.data.AdTask;
import com.lanvelia.main.MoneyFragment;
import com.lechuan.midunovel.view.FoxActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Tuia interactive ads: clicking an ad task row of the task list opens the Tuia page on the
 * task's redirect URL; the page's back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TuiaInteractiveAdTest {

    @BeforeClass
    public static void server() {
        backend.Backend.start();
    }

    @Test
    public void adTaskRowOpensTheInteractivePage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MoneyFragment fragment = new MoneyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AdTask task = new AdTask();
        task.setUrl("http://127.0.0.1/tuia/activity?id=7");
        // Position 1 matches the position argument given to onItemClick below.
        task.position = 1;

        new MissionItemClickListener(fragment).onItemClick(new View(host), 1, task);

        // Robolectric only records the intent, so the page is built from it separately in order to
        // inspect it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(FoxActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<FoxActivity> page = Robolectric.buildActivity(FoxActivity.class, started).setup();
        // The WebView's last loaded URL equals the task's URL, so the URL reached the page
        // unchanged.
        assertEquals("http://127.0.0.1/tuia/activity?id=7", shadowOf(page.get().browser.webView).getLastLoadedUrl());
        page.get().browser.backButton.performClick();
        assertTrue(page.get().isFinishing());
    }
}
