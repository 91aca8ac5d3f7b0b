/*
 * Checks that broadcasts for the ongoing notification's actions each start MainActivity with the
 * action under "code". tap sends one broadcast and returns the started intent. The test feeds that
 * intent back into the running main activity through newIntent and checks which pager page is
 * selected. Preferences are cleared once for the whole class.
 */
package com.elrivel.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.lanvelia.out.OngoingNotificationActions;
import com.walk.moneycome.bodyhealth.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import testsupport.AppStart;
import testsupport.FreshInstall;
import testsupport.Wait;

/**
 * Tapping the ongoing notification (issue 14): each action's broadcast reaches the receiver the
 * application registers, which opens MainActivity with the action as "code"; box, random coin and
 * default show the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
        FreshInstall.clearPreferences();
    }

    /**
     * Sends the action as a broadcast and returns the MainActivity intent it started; the
     * assertion fails with the action's name when none was started.
     */
    private static Intent tap(String action) {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.takeStarted("");
        app.sendBroadcast(new Intent(action));
        // the clock moves, so that a pending frame (after a tab change) lets the broadcast through
        Wait.pass(100);
        Intent open = AppStart.takeStarted(AppStart.MAIN);
        assertNotNull(action, open);
        assertEquals(action, open.getStringExtra("code"));
        return open;
    }

    @Test
    public void eachActionOpensMainActivityOnItsPage() {
        ActivityController<? extends Activity> main = AppStart.mainWithTab(2);
        ViewPager pager = main.get().findViewById(R.id.main_pager);
        for (String action : new String[]{OngoingNotificationActions.ACTION_RANDOM_COIN,
                OngoingNotificationActions.ACTION_DEFAULT, OngoingNotificationActions.ACTION_BOX}) {
            ((RadioGroup) main.get().findViewById(R.id.navigation)).check(R.id.rb_game_page);
            // The game tab is selected before each tap, so a pager on item 1 afterwards can only
            // come from the delivered intent.
            Wait.idle();
            main.newIntent(tap(action));
            // Gives the new intent 600 ms of clock time to move the pager.
            Wait.pass(600);
            assertEquals(action, 1, pager.getCurrentItem());
        }
        // The voucher action is only checked for starting MainActivity with its code; no page is
        // asserted.
        tap(OngoingNotificationActions.ACTION_WELFARE_VOUCHER);
    }
}
