/*
 * Robolectric tests of the interstitial shown after a reward. closeRewardDialog builds a strategy
 * with the placement id for GUAGUAKA_DONGJIE and calls showAdForReward with a listener that
 * records the task and the report. interstitial() returns the latest dialog only if it is showing
 * and has a title view. One test closes the ad and expects the listener to get the same objects
 * back. The other registers a placement entry with an empty last field and expects the flow to end
 * without an ad.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.renrazo.ad.stragegy.AdInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Placements;
import testsupport.AdPlacements;
import testsupport.Wait;

/**
 * The interstitial after a reward dialog (strategy style 0): TaskRewardManager.showAdForReward
 * shows the loading dialog, the GDT interstitial replaces it, and closing the ad ends the reward
 * flow (the dismiss listener gets the task and its report).
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAfterRewardTest {
    private Activity activity;
    private final Task task = new Task();
    private final ReportReturn report = new ReportReturn();
    /**
     * Slot 0 receives the task and slot 1 the report; both stay null until the flow ends.
     */
    private final Object[] dismissed = new Object[2];

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void setUp() {
        Backend.start();
        // A plain Activity, built through setup, hosts the dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void closeRewardDialog() {
        AdPlacements.forget();
        AdInfo strategy = new AdInfo();
        strategy.l = 0;
        strategy.f = AdPositionIds.getPositionId(AdSlot.GUAGUAKA_DONGJIE);
        TaskRewardManager.showAdForReward(TaskRewardManager.INSTANCE, activity, strategy, task, report, (t, r) -> {
            dismissed[0] = t;
            dismissed[1] = r;
        });
    }

    private static Dialog interstitial() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null means the latest dialog is either not showing or has no title view.
        return d != null && d.isShowing() && d.findViewById(android.R.id.title) != null ? d : null;
    }

    @Test
    public void interstitialShowsAndItsCloseEndsTheFlow() {
        closeRewardDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Right after the call, before any ad arrives, the latest dialog is the loading one.
        assertTrue(loading instanceof LoadInterstitialDialog);
        Wait.until(() -> interstitial() != null);
        // The interstitial replaced the loading dialog, so the loading dialog is no longer
        // showing.
        assertFalse(loading.isShowing());
        assertEquals("插屏广告 4101", ((TextView) interstitial().findViewById(android.R.id.title)).getText().toString());
        // The flow is not over while the ad is still open.
        assertNull(dismissed[0]);

        interstitial().findViewById(android.R.id.closeButton).performClick();
        // Wait.idle runs the work queued by the close before the listener's results are checked.
        Wait.idle();
        // assertSame checks that the very objects passed in come back, not equal copies.
        assertSame(task, dismissed[0]);
        assertSame(report, dismissed[1]);
    }

    @Test
    public void noInterstitialClosesTheLoadingAndEndsTheFlow() {
        // With this placement entry no interstitial appears, yet the test expects the loading
        // dialog to close and the listener to run.
        Placements.put("guaguaka_dongjie", "ins", "cqq_ins", "");
        closeRewardDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        Wait.until(() -> dismissed[0] != null);
        assertFalse(loading.isShowing());
        assertNull(interstitial());
    }
}
