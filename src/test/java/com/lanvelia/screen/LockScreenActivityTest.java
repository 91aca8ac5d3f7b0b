/*
 * Drives the lock screen through the screen-off broadcast. screenOff clears recorded starts, sends
 * ACTION_SCREEN_OFF to the application, idles, and returns the recorded LockScreenActivity start,
 * or null. MoneySdk.enableLockScreen sets the switch between broadcasts. Each built
 * LockScreenActivity is checked for finishing, either after paging left or after confirming the
 * close dialog, and the close dialog must also clear the SettingsStore flag.
 */
package com.lanvelia.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lanvelia.out.MoneySdk;
import com.walk.moneycome.bodyhealth.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.SettingsStore;
import backend.Backend;
import testsupport.AppStart;
import testsupport.FreshInstall;
import testsupport.Wait;

/**
 * The lock screen (issue 14): with its switch on, turning the screen off opens it, and swiping to
 * the left page closes it; its "close" control turns the switch off; with the switch off the screen
 * going off opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
        // Preferences are cleared once per class, so the first broadcast runs with the switch at
        // its default off state.
        FreshInstall.clearPreferences();
    }

    private static Intent screenOff() {
        Application app = RuntimeEnvironment.getApplication();
        // The start check below runs only after this first call, so it looks at starts the
        // broadcast itself causes.
        AppStart.takeStarted("");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Lets the receiver run and any activity start be recorded before it is checked.
        Wait.idle();
        return AppStart.takeStarted(LockScreenActivity.class.getName());
    }

    @Test
    public void screenOffOpensTheLockScreenOnlyWhileItsSwitchIsOn() {
        // With preferences cleared, the switch is off and nothing opens.
        assertNull(screenOff());
        MoneySdk.enableLockScreen(true);
        Intent open = screenOff();
        assertNotNull(open);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, open).setup().get();
        ViewPager pager = lock.findViewById(R.id.viewPager);
        // The pager opens on page 1, so page 0 is the page to its left.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(lock.isFinishing());
        pager.setCurrentItem(0);
        // Idling lets the page-change handling run before finishing is checked.
        Wait.idle();
        assertTrue(lock.isFinishing());

        MoneySdk.enableLockScreen(false);
        assertNull(screenOff());
    }

    @Test
    public void closeControlTurnsTheSwitchOffAndLeaves() {
        MoneySdk.enableLockScreen(true);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, screenOff()).setup().get();
        // The setting control reveals setting_layout, which then acts as the close control.
        lock.findViewById(R.id.setting).performClick();
        View close = lock.findViewById(R.id.setting_layout);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the dialog's positive button turns the switch off.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.idle();
        assertFalse(SettingsStore.INSTANCE.isLockScreen());
        assertTrue(lock.isFinishing());
        // A later broadcast opens nothing, which shows the switch was stored off and not just
        // hidden.
        assertNull(screenOff());
    }
}
