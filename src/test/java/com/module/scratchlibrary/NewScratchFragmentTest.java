package com.module.scratchlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.module.gamevaluelibrary.data.GameValueResult;
import com.module.gamevaluelibrary.data.LuckyScratchData;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.DismissableDialog;
import app.core.RouteNavigator;
import backend.Backend;
import backend.User;
import testsupport.Login;
import testsupport.Media;
import testsupport.Wait;

/** The scratch tab (MainActivity page 0, its route's fragment) against the backend stand-in: cards left, scratching, the award, the last card. */
@RunWith(RobolectricTestRunner.class)
public class NewScratchFragmentTest {
    private static Backend backend;
    private NewScratchFragment scratch;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @Before
    public void openTab() {
        backend = Backend.start();
        Media.allow();
        Login.visitor();
        // MainActivity's page 0 is this route's fragment; here it is hosted alone.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        scratch = (NewScratchFragment) RouteNavigator.navigate("/scratchLibrary/scratchLibrary/ScratchFragment");
        // commitNow creates the view synchronously, so the wait below can read it straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scratch).commitNow();
        Wait.until(() -> scratch.mGameValueResult != null && scratch.getView().findViewById(R.id.scratch_nine_palace_view).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) scratch.getView().findViewById(id)).getText().toString();
    }

    private User user() {
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    /** Scratches the card off (what the scratch view reports once enough is cleared) and closes the reward dialog. */
    private int scratchCard() {
        GameValueResult.GameValueData card = scratch.mGameValueResult.getData();
        LuckyScratchData lucky = card.getExtensions().getGameLuckyScratch();
        // A hit card (getHit() == 1) pays the award amount; any other card pays the awardExt
        // amount. Reading it before scratching fixes the expected payment.
        int award = lucky.getAward().getHit() == 1 ? lucky.getAward().getAmount() : lucky.getAwardExt().getAmount();
        NewScratchView view = scratch.getView().findViewById(R.id.scratchView);
        // Calling the reveal listener directly stands in for clearing enough of the cover.
        view.revealListener.onScratchEnd(view);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof DismissableDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        // Continuing moves to the next card; the wait on level + 1 (for example 3 becoming 4)
        // makes sure the new card's data has loaded before returning.
        reward.findViewById(R.id.continue_btn).performClick();
        int level = card.getCurrentLevel();
        Wait.until(() -> scratch.mGameValueResult.getData().getCurrentLevel() == level + 1);
        return award;
    }

    @Test
    public void showsCardsLeftAndScratchingPaysAndMovesOn() {
        assertEquals("今日剩余10张", text(R.id.scratch_left_num));
        // The first card is not frozen, so the wait/countdown overlay is hidden.
        assertEquals(View.GONE, scratch.getView().findViewById(R.id.scratch_wait_or_countdown_layout).getVisibility());
        long before = user().gold();
        int award = scratchCard();
        assertEquals(before + award, user().gold());
        assertEquals("今日剩余9张", text(R.id.scratch_left_num));

        // The next card is frozen: rubbing it through its cover scratches and pays nothing.
        assertEquals(View.VISIBLE, scratch.getView().findViewById(R.id.scratch_wait_or_countdown_layout).getVisibility());
        NewScratchView card = scratch.getView().findViewById(R.id.scratchView);
        int[] root = new int[2];
        int[] at = new int[2];
        scratch.getView().getLocationInWindow(root);
        card.getLocationInWindow(at);
        // The card's window position minus the fragment root's position, plus half the card's
        // size, gives the card's centre in the root's coordinates, which is where
        // dispatchTouchEvent delivers the events.
        float x = at[0] - root[0] + card.getWidth() / 2f;
        float y = at[1] - root[1] + card.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Touching down on the frozen card does not start a scratch.
        assertFalse(card.isScratching);
        for (int step = 1; step <= 20; step++) {
            // Twenty moves swing 100 px either side of the centre while y climbs in 10 px steps
            // from y − 90 to y + 100, covering the card.
            touch(MotionEvent.ACTION_MOVE, x + (step % 2 == 0 ? 100 : -100), y - 100 + step * 10);
        }
        touch(MotionEvent.ACTION_UP, x, y);
        // One second leaves room for any payment request before gold and the count are checked as
        // unchanged.
        Wait.pass(1000);
        assertEquals(before + award, user().gold());
        assertEquals("今日剩余9张", text(R.id.scratch_left_num));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, with no modifier keys.
        scratch.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void afterTheLastCardTheTabWaitsForTomorrow() {
        // Ten cards use up the day's allowance, since the count starts at 10.
        for (int i = 0; i < 10; i++) {
            scratchCard();
        }
        assertEquals("今日剩余0张", text(R.id.scratch_left_num));
        assertEquals(View.VISIBLE, scratch.getView().findViewById(R.id.scratch_wait_or_countdown_layout).getVisibility());
        assertEquals(View.VISIBLE, scratch.getView().findViewById(R.id.scratch_tomorrow_come).getVisibility());
        assertEquals("明日开启", text(R.id.scratch_generate_btn));
    }
}
