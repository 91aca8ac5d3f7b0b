/*
 * Checks SleepEarnActivity's session against the backend. Setup signs in a visitor, reloads the
 * task list and hands the read task to TaskRewardManager. Each test then plants a session start
 * time in the shared preferences before building the page. A start more than three hours back lets
 * the earn button report the sleep and pay the read task's award, and closing the reward dialog
 * then resets the page and the stored start. A shorter session makes the button ask first, and
 * confirming ends it with no payment.
 */
package com.elrivel.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.out.MoneySdk;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.PackageContextInfo;
import app.core.TaskRewardManager;
import backend.Backend;
import backend.User;
import testsupport.Login;
import testsupport.TaskList;
import testsupport.Wait;

/** Sleep earn: a running session's timer and coins; finishing after 3 h reports it, earlier only asks. */
@RunWith(RobolectricTestRunner.class)
public class SleepEarnActivityTest {
    private Backend backend;

    /**
     * Starts the backend once before any test runs; setup calls start again and keeps the instance
     * it returns for the user lookups.
     */
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void loginAndReadTask() throws Exception {
        backend = Backend.start();
        // Frames run only as the clock moves: the page's endless animations would otherwise move it (and the timer) on.
        ShadowChoreographer.setPaused(true);
        Login.visitor();
        // The app's preference singleton outlives a test: drop an earlier test's task list.
        PackageContextInfo.getInstance().putString("key_tasks_string", null);
        TaskList.load();
        // handleTask needs the read task, so setup polls until MoneySdk returns it after the list
        // load.
        Wait.until(() -> MoneySdk.getReadTask() != null);
        TaskRewardManager.INSTANCE.handleTask(MoneySdk.getReadTask());
    }

    @Test
    public void finishedNightRunsTheTimerAndReportsTheSleep() {
        // 10805000 ms is 10805 s, three hours and five seconds, so the page reads the session as
        // already past the three-hour mark.
        PackageContextInfo.getInstance().putLong("key_finish_earn_start_time", System.currentTimeMillis() - 10805000L);
        SleepEarnActivity page = Robolectric.buildActivity(SleepEarnActivity.class).setup().get();
        assertTrue(page.isRunning());
        idle(2000);
        // Once the looper has moved two seconds, at least one more second must have been counted
        // on top of the planted 10805 s.
        assertTrue(page.getElapsedSeconds() >= 10806);
        // The label must match the page's own formatDuration of the same count, so the check fixes
        // no format; the coin line that follows is whole minutes times five, e.g. 10806 s gives
        // 180 minutes and 900 coins.
        assertEquals(page.formatDuration(page.getElapsedSeconds()), text(page, R.id.tv_time));
        // 5 coins per full minute.
        assertEquals("已赚奖励：" + page.getElapsedSeconds() / 60 * 5, text(page, R.id.tv_make_coin));

        // The balance is read before reporting, so the wait below can require exactly one
        // read-task award on top of it.
        long gold = user().gold();
        page.findViewById(R.id.tv_earn_go).performClick();
        // Moves the looper so the report's request and the reward dialog can run.
        idle(1500);
        Wait.until(() -> user().gold() == gold + backend.taskByCode("read").award);

        // Closing the reward dialog ends the session.
        Wait.pass(100);
        // After 100 ms the dialog is still open and the count is not yet reset, which ties the
        // reset to the dialog's button.
        assertTrue(page.getElapsedSeconds() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_btn).performClick();
        // Polls until both the count and the time label are back at zero.
        Wait.until(() -> page.getElapsedSeconds() == 0 && "00:00:00".equals(text(page, R.id.tv_time)));
        assertEquals(getString(R.string.earn_begin_sleep), text(page, R.id.tv_earn_go));
        // The default passed is -1, so reading 0 shows the key was written back as 0 rather than
        // removed.
        assertEquals(0L, PackageContextInfo.getInstance().getLong("key_finish_earn_start_time", -1L));
    }

    @Test
    public void shortSleepAsksAndStoppingEndsWithoutReport() {
        // 100000 ms is 100 s, far below three hours, so the button asks before stopping.
        PackageContextInfo.getInstance().putLong("key_finish_earn_start_time", System.currentTimeMillis() - 100000L);
        SleepEarnActivity page = Robolectric.buildActivity(SleepEarnActivity.class).setup().get();
        long gold = user().gold();
        page.findViewById(R.id.tv_earn_go).performClick();
        // The confirmation is an AlertDialog shown straight from the click; no looper time is
        // needed before reading it.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2000);
        assertEquals("00:00:00", text(page, R.id.tv_time));
        assertEquals(getString(R.string.earn_begin_sleep), text(page, R.id.tv_earn_go));
        // Gold equal to the earlier reading shows that stopping early sent no paying report.
        assertEquals(gold, user().gold());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(SleepEarnActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due within it; with frames
        // paused, this is how the tests move the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private User user() {
        // Reads the backend's record for the token the app currently holds, so gold is taken from
        // the server side.
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }
}
