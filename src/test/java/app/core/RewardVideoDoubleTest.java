/*
 * Runs DoubleCoinHelper against the local Backend for a visitor who already holds a 50-coin signin
 * award, and checks three outcomes: a video closed after the wait repeats that award, a first
 * source that yields no ad falls through to the next source of the placement, and a placement with
 * no sources ends the flow with its loading dialog dismissed. The flow finishes on its own
 * schedule, so its callback stores the task and result in one-slot arrays that the tests poll with
 * Wait.until.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lanvelia.data.ReportResult;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.http.TokenManager;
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
import backend.User;
import testsupport.Login;
import testsupport.AdPlacements;
import testsupport.Wait;

/**
 * Double coins: DoubleCoinHelper plays the double-reward video of its position through the
 * mediation (Kuaishou stand-in first, GDT next); when the video closes, the server repeats the
 * user's last award.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoDoubleTest {
    private User user;
    private Activity activity;
    /**
     * One-slot arrays let the lambda in playDouble write results back; JUnit builds a new instance
     * per test, so every test starts with both slots null.
     */
    private final Task[] doneTask = new Task[1];
    private final ReportResult[] doneResult = new ReportResult[1];

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void loggedInWithAnAward() {
        Backend b = Backend.start();
        // The token is emptied before Login.visitor, and the user is then found by the token the
        // login leaves, so gold is read and changed on that user's server record.
        TokenManager.INSTANCE.saveToken("");
        Login.visitor();
        user = b.userByToken(TokenManager.INSTANCE.getToken());
        // This 50-coin signin award is the last award the double flow repeats, hence awardAmount
        // 50 and gold rising by exactly 50 in the first test.
        user.award(b.taskByCode("signin"), 50, "{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void playDouble() {
        // Cached placements are forgotten before each play, so a placement set with Placements.put
        // just before is the one the flow asks for.
        AdPlacements.forget();
        DoubleCoinHelper.show(activity, AdPositionIds.getPositionId(AdSlot.FANBEIJILISHIPIN), new Task(),
                new AdInfo(), (task, result) -> {
                    doneTask[0] = task;
                    doneResult[0] = result;
                });
    }

    private static Dialog adWindow() {
        // Returns the latest dialog only when it has an android.R.id.title view and is still
        // showing; a dialog without that view, or one already dismissed, gives null, which is how
        // the last test tells that no ad window appeared.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d == null ? null : d.findViewById(android.R.id.title);
        return title != null && d.isShowing() ? d : null;
    }

    @Test
    public void videoWatchedToTheEndDoublesTheLastAward() {
        long before = user.gold();
        playDouble();
        Wait.until(() -> adWindow() != null);
        // With the default placement the window's title carries source id 3101, the first source.
        assertEquals("激励视频 3101", ((TextView) adWindow().findViewById(android.R.id.title)).getText().toString());
        // 15.1 seconds of test time pass before the close click, and that close is expected to
        // count as a full view.
        Wait.pass(15100);
        adWindow().findViewById(android.R.id.closeButton).performClick();
        Wait.until(() -> doneResult[0] != null);
        assertEquals("doubleRandomCoin", doneTask[0].getCode());
        assertEquals(50, doneResult[0].getData().awardAmount);
        assertEquals(before + 50, user.gold());
    }

    @Test
    public void noAdOfTheFirstSourceFallsBackToTheNext() {
        // Arguments are placement name, type, then source name and id pairs; the first source gets
        // id "0", and a title with 3102 shows the flow moved on to the second source.
        Placements.put("fanbeijilishipin", "rewarded", "ckk_rvideo", "0", "cqq_rvideo", "3102");
        playDouble();
        Wait.until(() -> adWindow() != null);
        assertEquals("激励视频 3102", ((TextView) adWindow().findViewById(android.R.id.title)).getText().toString());
    }

    @Test
    public void placementWithoutAdsClosesTheLoadingAndEndsTheFlow() {
        // Name and type only, so the placement lists no source at all.
        Placements.put("fanbeijilishipin", "rewarded");
        playDouble();
        Wait.until(() -> doneResult[0] != null);
        assertNull(adWindow());
        Dialog last = ShadowDialog.getLatestDialog();
        // The last dialog being a LoadingDialog that is no longer showing proves the loading
        // indicator was closed rather than left on screen.
        assertTrue(last instanceof LoadingDialog);
        assertFalse(last.isShowing());
    }
}
