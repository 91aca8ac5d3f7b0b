/*
 * Drives NotificationService through Robolectric and reads back what its foreground notification
 * says. Each check drains the service starts the app has queued and keeps the newest one aimed at
 * NotificationService. It then builds the service with that intent and inflates the notification's
 * remote views to read its text view. The box test moves the main looper past the task timer so
 * that the app itself starts the service. The tick test compares starts after a time-tick
 * broadcast with the notification switch off and then on.
 */
package com.lanvelia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvelia.out.MoneySdk;
import com.walk.moneycome.bodyhealth.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.core.PackageContextInfo;
import app.core.TaskTimerManager;
import app.core.VoucherHelper;
import backend.Backend;
import testsupport.AppStart;
import testsupport.FreshInstall;
import testsupport.Wait;

/**
 * The ongoing notification (issue 14): the home box timer puts it up with the box state; it falls
 * back to the voucher and the random-coin notices; the time tick renews it while its switch is on.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
        FreshInstall.clearPreferences();
    }

    /** The last start of the notification service since the previous call, or null. */
    private static Intent lastStart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent found = null;
        Intent intent;
        // Each call to getNextStartedService removes one intent from the shadow's queue, so the
        // loop empties it. Starts of other services are dropped, and only the newest
        // NotificationService start is kept.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (NotificationService.class.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        return found;
    }

    private static String shownText(Intent start) {
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, which is what leads the service to post its foreground notification.
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create()
                .startCommand(0, 1).get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        Application app = RuntimeEnvironment.getApplication();
        // The notification's contentView is a RemoteViews; applying it into a throwaway
        // FrameLayout inflates real views, so the text view can be read.
        return ((TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_text))
                .getText().toString();
    }

    @Test
    public void homeBoxTimerPutsUpTheBoxNotification() {
        AppStart.toMain();
        // A positive box interval shows that home has stored its box settings, so the timer's
        // remaining time read next is meaningful.
        Wait.until(() -> PackageContextInfo.getInstance().getLong("key_open_box_interval", 0L) > 0L);
        // Idling the main looper for the timer's remaining time plus 2000 ms lets it fire; for
        // example, 5000 ms left means idling 7000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaskTimerManager.INSTANCE.getRemainingMillis() + 2000));
        Intent start = lastStart();
        assertNotNull(start);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.open_box), shownText(start));

        // Box opened: today's voucher is offered next, once joined the random coins.
        VoucherHelper.INSTANCE.setBoxOpenable(false);
        // Each state change must lead to a new service start, whose text moves to the voucher
        // notice here and to the random-coin notice after the voucher is joined.
        assertEquals(app.getString(R.string.voucher_open), shownText(lastStart()));
        VoucherHelper.INSTANCE.setVoucherJoined(true);
        assertEquals(app.getString(R.string.get_random_coin), shownText(lastStart()));
    }

    @Test
    public void timeTickRenewsTheNotificationOnlyWhileItsSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Emptying the queue first keeps starts made before this test from satisfying the null
        // check below.
        lastStart();
        MoneySdk.enableNotification(false);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The receiver gets 300 ms to act, and nothing may be started while the switch is off.
        Wait.pass(300);
        assertNull(lastStart());

        MoneySdk.enableNotification(true);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Wait.until(() -> lastStart() != null);
    }
}
