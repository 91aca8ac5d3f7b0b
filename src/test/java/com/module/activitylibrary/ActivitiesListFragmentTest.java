/*
 * Opens the activity hub fragment through its route inside a bare FragmentActivity and waits until
 * the four tasks it reads from the server are loaded. It then taps each tile and checks which
 * activity that tap started. Every tap first empties the record of started activities, so only the
 * start caused by that tap can satisfy the check.
 */
package com.module.activitylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.RouteNavigator;
import backend.Backend;
import testsupport.Login;
import testsupport.AppStart;
import testsupport.Wait;

/** The activity hub: its tiles show for the server's tasks and open the turntable, the lottery, the idiom quiz and the games. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesListFragmentTest {
    private ActivitiesListFragment hub;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void open() {
        Backend.start();
        Login.visitor();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The route returns a fragment instance; commitNow attaches it at once, so getView works
        // right after.
        hub = (ActivitiesListFragment) RouteNavigator.navigate("/activity/activity/ActivitiesListFragment");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        Wait.until(() -> hub.voucherTask != null && hub.roundTableTask != null && hub.wordChainTask != null && hub.playGameTask != null);
    }

    private void tapOpens(int tile, String activity) {
        View view = hub.getView().findViewById(tile);
        // A tile hidden because its task did not load fails here rather than at the click.
        assertEquals(View.VISIBLE, view.getVisibility());
        while (AppStart.takeStarted("") != null) {
            // drop what was started before
        }
        view.performClick();
        Wait.idle();
        // Wait.idle lets the click's work finish before the started activity is looked up by class
        // name.
        assertNotNull(activity + " not started", AppStart.takeStarted(activity));
    }

    @Test
    public void tilesOpenTheirScreens() {
        tapOpens(R.id.topBannerIv, "com.lanvelia.turntable.TurntableActivity");
        tapOpens(R.id.itemBgIv1, "com.module.lotteryticket.lotteryticket.LotteryTicketActivity");
        tapOpens(R.id.itemBgIv2, "com.lanvelia.main.MoneyIdiomActivity");
        tapOpens(R.id.itemBgIv4, "com.zallalin.gamemodule.GameActivity");
    }
}
