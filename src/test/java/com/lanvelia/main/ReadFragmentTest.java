/*
 * Hosts ReadFragment in a bare AppCompatActivity and imitates reading by sending single
 * ACTION_MOVE events to its web view. It then advances the main looper's clock so the fragment's
 * delayed work runs. Setup logs in a visitor, loads the task list and waits until it is stored
 * under key_tasks_string, so the list is in place before the fragment starts. The ring's progress
 * is read directly from the DonutProgress, and the payout is checked on the server account.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.view.DonutProgress;
import com.lanvelia.view.NewsWebView;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.PackageContextInfo;
import backend.Backend;
import backend.User;
import testsupport.Login;
import testsupport.TaskList;
import testsupport.Wait;

/** The news read task: reading (dragging the page) fills the ring; a full ring pays the read task. */
@RunWith(RobolectricTestRunner.class)
public class ReadFragmentTest {
    private Backend backend;

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void loginAndLoadTasks() {
        backend = Backend.start();
        Login.visitor();
        TaskList.load();
        Wait.until(() -> PackageContextInfo.getInstance().getString("key_tasks_string", null) != null);
    }

    @Test
    public void readingFillsTheRingWhichPaysTheReadTaskOnce() {
        // These are static, so they outlive a test; resetting them starts each run with an empty
        // ring and no recent payout time.
        ReadFragment.Companion.setTargetProgress(0f);
        ReadFragment.lastGetGoldTime = 0;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReadFragment fragment = new ReadFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        NewsWebView web = root.findViewById(R.id.news_webview);
        DonutProgress ring = root.findViewById(R.id.news_progress);
        // Robolectric does not run the page load, so the client's onPageFinished is invoked by
        // hand with the URL last loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());

        // One drag earns a tenth of the ring; without more reading the ring stays there.
        drag(web);
        idle(2000);
        float tenth = ring.getProgress();
        // One drag should take the ring from 0 to about 10; the [10, 11) range allows a fractional
        // value.
        assertTrue(String.valueOf(tenth), tenth >= 10f && tenth < 11f);
        // Five more seconds with no drag must leave the progress unchanged.
        idle(5000);
        assertEquals(tenth, ring.getProgress(), 0.001f);
        assertEquals(View.GONE, root.findViewById(R.id.news_gold_layout).getVisibility());

        // Reading on fills it; the full ring shows the gold and pays the read task.
        long gold = user().gold();
        // After the first tenth, nine more drags should fill the ring; the cap of 12 stops the
        // loop if progress stalls.
        for (int i = 0; i < 12 && ring.getProgress() < 100f; i++) {
            drag(web);
            idle(2000);
        }
        assertEquals(100f, ring.getProgress(), 0.001f);
        assertEquals(View.VISIBLE, root.findViewById(R.id.news_gold_layout).getVisibility());
        // The expected balance is the snapshot plus the read task's award as the server defines
        // it, so the test follows any change to that award.
        Wait.until(() -> user().gold() == gold + backend.taskByCode("read").award);
    }

    private static void drag(View web) {
        long t = SystemClock.uptimeMillis();
        // A lone move at (10, 10) with equal down and event times; no ACTION_DOWN is sent first.
        web.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10, 0));
    }

    private static void idle(long ms) {
        // idleFor advances the paused main looper's clock by ms and runs every task that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private User user() {
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }
}
