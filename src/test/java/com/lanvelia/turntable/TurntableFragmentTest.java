/*
 * Runs TurntableFragment against the test Backend and checks the wheel, counter, coin balance, box
 * points and prize fragments against the server's own records. Every test starts a fresh backend
 * and fresh preferences, logs in a visitor, and may preset the server's daily spin count before
 * opening the screen. Choreographer frames are paused, so nothing moves unless a helper advances
 * the main looper clock. await advances it in small steps under a real-time deadline; spinOnce
 * presses start and creeps the clock until the spin ends; pointed turns the wheel's final rotation
 * into the index of the cell under the pointer.
 */
package com.lanvelia.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.lanvelia.data.Turntable2DetailRoundTableRespCell;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.utils.GoldUtil;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.GoodAdapter;
import backend.Backend;
import backend.User;
import testsupport.AppStart;
import testsupport.FreshInstall;
import testsupport.Login;
import testsupport.Media;

/** The turntable screen against the backend stand-in: spins, boxes, the daily cap and prize fragments. */
@RunWith(RobolectricTestRunner.class)
public class TurntableFragmentTest {
    /**
     * Cell type codes from the app's enum, compared with the type of the cell a spin lands on.
     */
    private static final int COIN = Turntable2DetailRoundTableRespCell.TurntableType.COIN.getType();
    private static final int AGAIN = Turntable2DetailRoundTableRespCell.TurntableType.AGAIN.getType();
    private static final int FRAGMENT = Turntable2DetailRoundTableRespCell.TurntableType.GOOD_FRAGMENT.getType();
    private Backend backend;

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void freshServer() {
        // A new backend per test keeps users and counters from earlier tests from carrying over;
        // the field keeps it for route and request checks.
        backend = Backend.start();
        FreshInstall.clearPreferences();
        Media.allow();
        // Robolectric's activity window never asks for animators, so once a dialog window closes
        // API 35 would pause the wheel's endless spin as if the app were in the background.
        ShadowSystemProperties.override("framework.pause_bg_animations.enabled", "false");
        // Frames run only as the test moves the clock (see spinOnce).
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void mainActivityTabShowsTheWheelAndTodaysSpinsLeft() {
        User user = login();
        // Three spins are already counted on the server, so with a daily limit of 30 the label
        // must show 27 left.
        used(user, 3);
        FragmentActivity main = (FragmentActivity) AppStart.mainWithTab(2).get();
        TurntableFragment fragment = null;
        // The loop keeps the last TurntableFragment among the main activity's fragments; null
        // means the tab was never added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TurntableFragment) {
                fragment = (TurntableFragment) f;
            }
        }
        assertNotNull("no turntable tab", fragment);
        // A final copy, so the lambdas below can capture it.
        TurntableFragment tab = fragment;
        await(() -> wheel(tab).parts != null);
        assertEquals(8, wheel(tab).wheelView.itemCount);
        assertEquals("剩余次数: 27", text(tab, R.id.turntableNum));
    }

    @Test
    public void aWinnerWhoseNamesHoldAPercentSignIsShownAsSent() {
        login();
        // The award-list route answers with one winner whose name and prize both contain '%'. The
        // switcher must show them verbatim inside the congratulation text.
        backend.route("GET", "/api/v1/ac/roundtable/getAwardList", req -> {
            JsonObject winner = new JsonObject();
            winner.addProperty("name", "ab%");
            winner.addProperty("goodName", "100%金币");
            JsonArray list = new JsonArray();
            list.add(winner);
            return list;
        });
        TurntableFragment fragment = open();
        TextSwitcher winners = fragment.getView().findViewById(R.id.award_users);
        await(() -> String.valueOf(((TextView) winners.getCurrentView()).getText()).equals("恭喜ab%获得100%金币"));
    }

    @Test
    public void spinStopsOnTheServersCellAndCreditsItsCoins() {
        User user = login();
        TurntableFragment fragment = open();
        int coins = 0;
        // Spins at most ten times until two coin cells have been hit; if two are not reached
        // within ten spins, the final assertion fails.
        for (int i = 0; i < 10 && coins < 2; i++) {
            int before = fragment.myCoin;
            Turntable2DetailRoundTableRespCell cell = spin(fragment);
            // The cell under the pointer must be the one the server chose for this spin.
            assertEquals(cell.id, fragment.mTurntable2Process.uaStatusObj.cell.id);
            if (cell.type == COIN) {
                coins++;
                // Only a coin cell raises the shown balance, and by exactly the award amount the
                // process holds.
                assertEquals(before + fragment.mTurntable2Process.awardAmount, fragment.myCoin);
            }
            // After every spin, coin or not, the shown balance equals the server's gold, and the
            // money label shows that gold converted with '元' appended.
            assertEquals(user.gold(), fragment.myCoin);
            assertEquals(GoldUtil.INSTANCE.getMoneyByGold((int) user.gold()) + "元", text(fragment, R.id.coin_view));
        }
        assertEquals(2, coins);
    }

    @Test
    public void boxUnlocksAtItsThresholdAndPays() {
        User user = login();
        // Four spins are preset, so the next spin reaches the first box threshold of 5.
        used(user, 4);
        TurntableFragment fragment = open();
        assertEquals("5次", text(fragment, R.id.periodFirst));
        while (fragment.mOneDayNumUsed < 5) {
            assertFalse(fragment.getView().findViewById(R.id.pointFirst).isSelected());
            spin(fragment);
        }
        assertTrue(fragment.getView().findViewById(R.id.pointFirst).isSelected());
        assertFalse(fragment.getView().findViewById(R.id.pointSecond).isSelected());
        int shown = fragment.myCoin;
        // At the threshold the server's gold is 200 above the shown balance; the click below must
        // bring the shown balance level with the server.
        assertEquals(200, user.gold() - shown);

        fragment.getView().findViewById(R.id.pointFirst).performClick();
        assertEquals(user.gold(), fragment.myCoin);
        assertFalse(fragment.getView().findViewById(R.id.pointFirst).isSelected());
        // A second click must change nothing, so the box pays only once.
        fragment.getView().findViewById(R.id.pointFirst).performClick();
        assertEquals(user.gold(), fragment.myCoin);
    }

    @Test
    public void withNoSpinsLeftTheWheelRefuses() {
        User user = login();
        // All 30 spins are used, so the counter reads 0 and start must not begin a spin.
        used(user, 30);
        TurntableFragment fragment = open();
        assertEquals("剩余次数: 0", text(fragment, R.id.turntableNum));
        // The request count is noted so that only requests made after the click are examined.
        int requests = backend.requests().size();
        wheel(fragment).startButton.performClick();
        idle(300);
        assertFalse(wheel(fragment).spinning);
        // Entries of requests() are "METHOD path" strings; no tracking POST may follow a refused
        // start.
        assertFalse(backend.requests().subList(requests, backend.requests().size()).contains("POST /api/v1/ua/tracking"));
    }

    @Test
    public void aSpinTheServerRefusesPaysNothingAfterACoinWin() {
        User user = login();
        TurntableFragment fragment = open();
        // Spins until a coin cell comes up, asserting on the way that the daily limit is never
        // reached.
        while (spin(fragment).type != COIN) {
            assertTrue(fragment.mOneDayNumUsed < 30);
        }
        // Marks the rest of the 30 spins as used on the server only. For example, 3 spins so far
        // means 27 more, so the app still allows a spin that the server then refuses.
        used(user, 30 - user.count("roundTable"));
        int shown = fragment.myCoin;
        spinOnce(fragment);
        // The refused spin must come to rest on an AGAIN cell and leave the balance unchanged.
        assertEquals(AGAIN, wheel(fragment).parts.get(pointed(wheel(fragment))).type);
        assertEquals(shown, fragment.myCoin);
        assertEquals(user.gold(), fragment.myCoin);
    }

    @Test
    public void aPrizeFragmentIsClaimedIntoTheFragmentList() {
        login();
        TurntableFragment fragment = open();
        // The fragment list must be shown before its count is read, and it starts at 0 of 10.
        await(() -> fragment.getView().findViewById(R.id.turntableGoodFragmentLayout).isShown());
        assertEquals("0/10", itemCount(fragment));
        while (spin(fragment).type != FRAGMENT) {
            assertTrue(fragment.mOneDayNumUsed < 30);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Claiming in the prize dialog must raise the first good's count to 1/10 once the server
        // answers.
        dialog.findViewById(R.id.getFragmentLayout).performClick();
        await(() -> "1/10".equals(itemCount(fragment)));
        assertFalse(wheel(fragment).spinning);
    }

    // ---- helpers ----

    private static TurntableFragment open() {
        TurntableActivity activity = Robolectric.buildActivity(TurntableActivity.class).setup().get();
        TurntableFragment fragment = (TurntableFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Ready means the cells are loaded, the counter and money labels are filled in, and
        // canStartTurntable agrees with whether fewer than 30 spins are used.
        await(() -> wheel(fragment).parts != null && text(fragment, R.id.turntableNum).startsWith("剩余次数")
            && fragment.getView().findViewById(R.id.coin_view) != null
            && text(fragment, R.id.coin_view).endsWith("元") && fragment.canStartTurntable == fragment.mOneDayNumUsed < 30);
        return fragment;
    }

    /** Spins once and waits for the wheel to rest; returns the cell under the pointer. */
    private static Turntable2DetailRoundTableRespCell spin(TurntableFragment fragment) {
        TurntableRelativeLayout wheel = wheel(fragment);
        await(() -> fragment.canStartTurntable);
        spinOnce(fragment);
        Turntable2DetailRoundTableRespCell cell = wheel.parts.get(pointed(wheel));
        // The counter label's first six characters are its prefix, colon and space, so
        // substring(6) leaves the number; a limit of 30 with 5 used must read 25.
        assertEquals(fragment.mOneDayNumLimit - fragment.mOneDayNumUsed + "", text(fragment, R.id.turntableNum).substring(6));
        return cell;
    }

    private static void spinOnce(TurntableFragment fragment) {
        TurntableRelativeLayout wheel = wheel(fragment);
        wheel.startButton.performClick();
        assertTrue(wheel.spinning);
        // Robolectric plays an endless animation only twice: let the clock creep until the server answered.
        await(() -> wheel.pendingStop || !wheel.spinning, 1);
        // Once a stop is pending, the clock moves in the normal 20 ms steps until the wheel rests;
        // the 400 ms idle then lets work queued after the stop run.
        await(() -> !wheel.spinning);
        idle(400);
    }

    /** The cell under the pointer at twelve o'clock, as TurntableView2 draws the cells. */
    private static int pointed(TurntableRelativeLayout wheel) {
        // Each cell spans 360 / n degrees, 45 for eight cells; Android's angles grow clockwise
        // from three o'clock, so the pointer at twelve sits at 270.
        float sweep = 360f / wheel.parts.size();
        // Cell i is drawn from six o'clock (90 degrees) plus i sweeps, then turned with the view.
        float fromSixOClock = ((270f - 90f - wheel.wheelView.getRotation()) % 360f + 360f) % 360f;
        // Truncation picks the cell whose span holds the angle. Rotation 0 gives 180 / 45 = cell
        // 4; rotation 200 gives (-20 % 360 + 360) % 360 = 340, which is cell 7. The second % is
        // needed because Java's % keeps the sign of its left side.
        return (int) (fromSixOClock / sweep);
    }

    private static TurntableRelativeLayout wheel(TurntableFragment fragment) {
        return fragment.getView().findViewById(R.id.turntableLayout);
    }

    private static String text(TurntableFragment fragment, int id) {
        return String.valueOf(((TextView) fragment.getView().findViewById(id)).getText());
    }

    private static String itemCount(TurntableFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.turntableGoodFragmentList);
        GoodAdapter adapter = (GoodAdapter) list.getAdapter();
        // Returns null while the list has no adapter, which the equals checks in await treat as
        // not yet; both counts come from the first good only.
        return adapter == null ? null : adapter.goods.get(0).getCurrentCount() + "/" + adapter.goods.get(0).getWinCount();
    }

    private User login() {
        Login.visitor();
        // The visitor login stores a token in TokenManager. The server user bound to that token is
        // where the assertions read gold and counters from.
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    private static void used(User user, int spins) {
        for (int i = 0; i < spins; i++) {
            // Each call raises the server's roundTable counter by one, which is how spins are
            // counted as used.
            user.incr("roundTable");
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void await(BooleanSupplier condition) {
        await(condition, 20);
    }

    /** Waits for the condition, moving the main looper's clock on stepMillis at each step. */
    private static void await(BooleanSupplier condition, long stepMillis) {
        // The 10-second deadline is real time, not looper time, so a condition that never holds
        // fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(stepMillis);
            try {
                // The short real sleep gives threads off the main looper, such as HTTP calls to
                // the backend, time to deliver before the next check.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
