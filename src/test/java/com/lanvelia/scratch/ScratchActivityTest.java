/*
 * Opens ScratchActivity with start2, passing a scratch-card task and an AdInfo that names the
 * more-cards ad slot. Setup waits until the stack holds five cards and is fully opaque. The
 * helpers scratch the top card by calling its reveal listener directly, wait for the server gold
 * to rise and the TaskRewardDialog to show, and press continue to drop that card. The tests
 * compare the shown balance with the server, work through a whole package to reach the countdown,
 * reopen the screen during it, and unlock the next package through the video dialog.
 */
package com.lanvelia.scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.data.Task;
import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.scratch.stack.StackLayout;
import com.lanvelia.view.NumAniTextView;
import com.renrazo.ad.stragegy.AdInfo;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.AdSlot;
import app.core.TaskRewardDialog;
import backend.Backend;
import backend.User;
import testsupport.AdPlacements;
import testsupport.Login;
import testsupport.Media;
import testsupport.Wait;

/** The older scratch screen against the backend stand-in: a package of cards, claiming a card, unlocking the next package. */
@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {
    private static Backend backend;
    private ScratchActivity screen;
    private User user;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void open() {
        backend = Backend.start();
        Media.allow();
        Login.visitor();
        AdPlacements.forget();
        // The account is looked up once per test, after login, and reused by every gold check.
        user = backend.userByToken(TokenManager.INSTANCE.getToken());
        Task task = new Task();
        task.setActivityId(30);
        task.setCode("ScCard");
        AdInfo adInfo = new AdInfo();
        adInfo.scratchCard = new AdInfo.Scratch();
        // moreCardAdId is the only AdInfo field the test sets.
        adInfo.scratchCard.moreCardAdId = AdSlot.QITA_JILISHIPIN;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScratchActivity.Companion.start2(host, task, adInfo);
        Intent started = shadowOf(host).getNextStartedActivity();
        screen = Robolectric.buildActivity(ScratchActivity.class, started).setup().get();
        // Waiting for an alpha of 1 lets the stack's appearance finish before any card is touched.
        Wait.until(() -> stack().getChildCount() == 5 && stack().getAlpha() == 1f);
    }

    private StackLayout stack() {
        return screen.findViewById(R.id.stack_layout);
    }

    private int shownGold() {
        // Parses whatever the counter shows now; while it animates this can be an in-between
        // value, so callers poll for the final one.
        return Integer.parseInt(((NumAniTextView) screen.findViewById(R.id.coin_num)).getText().toString());
    }

    /** Scratches the top card off (what its scratch view reports) and waits for the reward dialog; returns the gold it paid. */
    private long scratchTopCard() {
        long before = user.gold();
        // The top card is the stack's last child.
        SixPalaceView card = stack().getChildAt(stack().getChildCount() - 1).findViewById(R.id.six_place_view);
        ScratchView coat = card.findViewById(R.id.scratchView);
        // The start alone triggers the claim: the reveal is sent only after the server gold has
        // risen, so the reveal always follows the payout.
        card.getMScratchRevealListener().onScratchStart(coat);
        Wait.until(() -> user.gold() > before);
        card.getMScratchRevealListener().onRevealed(coat);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof TaskRewardDialog && ShadowDialog.getLatestDialog().isShowing());
        // Measured against the balance taken on entry, so any other payment made in between would
        // count too.
        return user.gold() - before;
    }

    private void continueScratching() {
        int cards = stack().getChildCount();
        // Captured before the pause so the click goes to the reward dialog even if a later dialog
        // appears.
        Dialog reward = ShadowDialog.getLatestDialog();
        Wait.pass(100);
        reward.findViewById(R.id.continue_btn).performClick();
        // One continue removes exactly one card.
        Wait.until(() -> stack().getChildCount() == cards - 1);
    }

    @Test
    public void claimingTheTopCardPaysItsAwardIntoTheBalance() {
        // The screen loads the balance asynchronously; waiting for it to match the server makes
        // the snapshot a settled value.
        Wait.until(() -> shownGold() == user.gold());
        int shown = shownGold();
        long award = scratchTopCard();
        assertTrue(award > 0);
        Wait.until(() -> shownGold() == shown + award);
        continueScratching();
        assertEquals(4, stack().getChildCount());
    }

    @Test
    public void afterThePackageTheNextOneCountsDownAndTheVideoUnlocksIt() {
        // Five claims empty a five-card package.
        for (int i = 0; i < 5; i++) {
            scratchTopCard();
            continueScratching();
        }
        TextView countdown = screen.findViewById(R.id.scratch_discount_text);
        Wait.until(() -> countdown.getVisibility() == View.VISIBLE);
        // Expects the countdown label followed by 00:29:, that is, just under thirty minutes left.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("派卡倒计时\n00:29:"));
        // Opened again while the package counts down, the screen keeps counting after a pause.
        ActivityController<ScratchActivity> again = Robolectric.buildActivity(ScratchActivity.class, screen.getIntent()).setup();
        TextView waiting = again.get().findViewById(R.id.scratch_discount_text);
        Wait.until(() -> waiting.getVisibility() == View.VISIBLE && waiting.getText().toString().startsWith("派卡倒计时"));
        // After pause and resume the text must still change within 2 s, so the timer restarts on
        // resume.
        again.pause().resume();
        String paused = waiting.getText().toString();
        Wait.pass(2000);
        assertNotEquals(paused, waiting.getText().toString());
        again.pause().stop().destroy();
        View now = screen.findViewById(R.id.scratch_discount_btn);
        long t = SystemClock.uptimeMillis();
        // A real down/up pair goes through dispatchTouchEvent, reaching any touch listener that
        // performClick would bypass.
        now.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        now.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The dialog is recognised by carrying a view with the closeButton id.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton) != null);
        Dialog video = ShadowDialog.getLatestDialog();
        // Passes 15.1 s of time before pressing close; the new package is expected only after
        // this.
        Wait.pass(15100);
        video.findViewById(android.R.id.closeButton).performClick();
        // Closing the video should restore a five-card stack and hide the countdown.
        Wait.until(() -> stack().getChildCount() == 5 && countdown.getVisibility() == View.GONE);
        long before = user.gold();
        assertTrue(scratchTopCard() > 0);
        assertTrue(user.gold() > before);
    }
}
