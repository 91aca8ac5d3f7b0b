/*
 * Tests the morning/evening check-in page by moving the JVM default time zone so the local hour
 * lands where needed, and moving the server's clock separately with backend.advance. Each test
 * clears stored preferences and logs in a fresh visitor, and the original zone is restored
 * afterwards. One test covers the morning window and the server's time check, one covers a stale
 * check-in flag from the day before, and one covers the evening countdown.
 */
package com.obdanix.checkinlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.walk.moneycome.bodyhealth.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import app.core.CheckInCountDownTimer;
import app.core.PackageContextInfo;
import backend.Backend;
import testsupport.FreshInstall;
import testsupport.Media;
import testsupport.Wait;
import testsupport.Login;

/** The morning/evening check-in page against the backend stand-in, with the clock put into a window. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {
    private static final long HOUR = 3_600_000L;
    private final TimeZone zone = TimeZone.getDefault();
    private Backend backend;

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void login() {
        Media.allow();
        backend = Backend.start();
        // Clears stored check-in flags and times so one test's check-in cannot carry into another.
        FreshInstall.clearPreferences();
        Login.visitor();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void checksInInsideTheMorningWindowAndSaysWrongTimeOutsideIt() {
        localHourIs(6);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TextView check = activity.findViewById(R.id.tv_check);
        assertEquals("05:00-09:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("打卡", check.getText().toString());

        // The server's clock says 9 o'clock: outside the window.
        backend.advance(3 * HOUR);
        check.performClick();
        Wait.until(() -> "当前时间有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, gold());
        assertEquals("打卡", check.getText().toString());

        // Brings the server clock back into the window, so the same click now succeeds and pays
        // 300.
        backend.advance(-3 * HOUR);
        check.performClick();
        // The button turns when the report's answer arrives (the server has paid before it answers).
        Wait.until(() -> "已打卡".equals(check.getText().toString()));
        assertEquals(300, gold());
    }

    @Test
    public void yesterdaysMorningCheckInLeavesTodaysMorningOpenWithoutAnEveningVisit() {
        localHourIs(6);
        PackageContextInfo.getInstance().putBoolean("current_day_is_check_5", true);
        // A morning check-in stamped 24 hours earlier belongs to another day, so the button still
        // offers a check-in.
        PackageContextInfo.getInstance().putLong("current_day_check_time", System.currentTimeMillis() - 24 * HOUR);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        TextView check = activity.findViewById(R.id.tv_check);
        assertEquals("打卡", check.getText().toString());
    }

    @Test
    public void anEveningCountdownRunsToFiveTheNextMorning() {
        localHourIs(21);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        Wait.until(() -> activity.countDownTimer != null);
        // Called at hour 21:xx, the countdown to 05:00 is 8 hours minus the minutes already past
        // 21:00, for example 7h40m at 21:20, so it falls in (7h, 8h].
        long left = ((CheckInCountDownTimer) activity.countDownTimer).totalMillis;
        assertTrue(String.valueOf(left), left > 7 * HOUR && left <= 8 * HOUR);
    }

    private long gold() {
        return backend.userByToken(TokenManager.INSTANCE.getToken()).gold();
    }

    /** Puts the default time zone where the local hour is now {@code hour}. */
    private static void localHourIs(int hour) {
        int utcHour = ZonedDateTime.ofInstant(Instant.now(), ZoneOffset.UTC).getHour();
        // Example: a target of 6 at 20 UTC gives floorMod(-14, 24) = 10, so UTC+10; a target of 21
        // at 3 UTC gives 18, which becomes -6 below. A whole-hour offset keeps the minutes
        // unchanged.
        int offset = Math.floorMod(hour - utcHour, 24);
        if (offset > 14) {
            offset -= 24;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

}
