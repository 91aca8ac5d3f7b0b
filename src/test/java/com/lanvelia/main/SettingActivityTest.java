/*
 * Opens settings as a user would: it clicks the settings entry on BalanceActivity, catches the
 * start with AppStart.takeStarted, and builds SettingActivity from that intent. Each switch click
 * is checked against SettingsStore and against the service the app starts. A second
 * SettingActivity, built after the first is destroyed, must show the stored values, so the
 * switches are read from the store when the screen is created.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.walk.moneycome.bodyhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.SettingsStore;
import testsupport.AppStart;
import testsupport.Wait;

/** Settings, opened from the balance page: both switches are stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theNotificationAndLockScreenSwitchesAreStored() {
        AppStart.startBackend();
        // App singletons outlive a test: start from both switches off, whatever an earlier test stored.
        SettingsStore.instance.setConstantNotification(false);
        SettingsStore.instance.setLockScreen(false);
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // Lets the balance page finish its startup work before the entry is clicked.
        Wait.idle();
        balance.findViewById(R.id.mine_setting).performClick();
        Intent opened = AppStart.takeStarted(SettingActivity.class.getName());
        // takeStarted yields null when no SettingActivity start was recorded, which this message
        // reports.
        assertNotNull("settings were not opened", opened);

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, opened).setup();
        assertFalse(toggle(settings, R.id.constant_notification_switch).isChecked());
        // The store checks follow the clicks with no wait, so each switch must write through at
        // once.
        toggle(settings, R.id.constant_notification_switch).performClick();
        toggle(settings, R.id.constant_lock_switch).performClick();
        assertTrue(SettingsStore.instance.isConstantNotificationEnabled());
        assertTrue(SettingsStore.instance.isLockScreen());
        // getNextStartedService takes the oldest recorded start, so this expects no other service
        // to have been started earlier in the test.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the notification service was not started", service);
        assertEquals("com.lanvelia.service.NotificationService", service.getComponent().getClassName());
        // The first instance is taken through its full teardown before the second is built, so the
        // second reads the store afresh.
        settings.pause().stop().destroy();

        // Built without the launch intent, which shows the screen needs no extras from the balance
        // page.
        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(toggle(again, R.id.constant_notification_switch).isChecked());
        assertTrue(toggle(again, R.id.constant_lock_switch).isChecked());
        toggle(again, R.id.constant_notification_switch).performClick();
        // Turning the switch off is also written straight to the store.
        assertFalse(SettingsStore.instance.isConstantNotificationEnabled());
    }

    private static Switch toggle(ActivityController<SettingActivity> c, int id) {
        return c.get().findViewById(id);
    }
}
