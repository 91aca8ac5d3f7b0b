package com.module.matchlibrary.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.data.Step;
import com.lanvelia.global.util.http.TokenManager;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ChallengeResultDialog;
import app.core.SignUpSuccessDialog;
import backend.Backend;
import backend.User;
import testsupport.Login;
import testsupport.Wait;

/** The step match screen against the backend stand-in: today's two matches, sign-up with the fee, steps, settlement and the claim. */
@RunWith(RobolectricTestRunner.class)
public class JoinMatchActivityTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86_400_000L;
    private Backend backend;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void login() {
        backend = Backend.start();
        Login.visitor();
    }

    private User user() {
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    /** Opens the match screen and returns the page of the given type (1 = 3000, 2 = 8000 steps) once loaded. */
    private static JoinMatchFragment open(int type) {
        JoinMatchActivity activity = Robolectric.buildActivity(JoinMatchActivity.class).setup().get();
        JoinMatchGroupFragment group = (JoinMatchGroupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Pages are indexed from zero, so type 1 maps to index 0 and type 2 to index 1.
        JoinMatchFragment page = (JoinMatchFragment) group.fragments.get(type - 1);
        // Both the match detail answer and the page's view must be present before its text views
        // can be read.
        Wait.until(() -> page.matchDetailData != null && page.getView() != null);
        return page;
    }

    private static String text(JoinMatchFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static void tap(JoinMatchFragment page, int id) {
        page.getView().findViewById(id).performClick();
    }

    @Test
    public void signUpPaysTheFeeStepsSettleNextDayAndTheClaimPays() {
        JoinMatchFragment small = open(1);
        assertTrue(text(small, R.id.rewardTitleTv).matches("\\d+期挑战赛总奖金池"));
        assertEquals("免费报名", text(small, R.id.watchAdVideoTv));
        JoinMatchFragment big = open(2);
        assertEquals("缴纳1000奖励 立即报名", text(big, R.id.watchAdVideoTv));

        // The credit covers the 1000 fee, and gold is read only after it so that the later
        // difference is exactly the fee.
        user().credit(5000);
        long before = user().gold();
        tap(big, R.id.watchAdVideoTv);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof SignUpSuccessDialog);
        assertEquals(before - 1000, user().gold());
        Wait.until(() -> big.getView().findViewById(R.id.currentMatchJoinIv).getVisibility() == View.VISIBLE);

        // A day later the match is running; a fresh screen is opened so that its detail shows
        // today's entry for the user.
        backend.advance(DAY);
        JoinMatchFragment playing = open(2);
        assertTrue(playing.matchDetailData.getData().getTodayDbsUser() != null);
        Step step = new Step();
        step.todaySteps = 9000;
        // The step reading goes straight to the page's listener; 9000 is above the 8000-step
        // target.
        playing.matchListener.onStepGot(step);
        Wait.until(() -> text(playing, R.id.stepTv).equals("当前总步数 9000"));

        // One more day settles the match, and opening the screen shows the result dialog.
        backend.advance(DAY);
        long beforeClaim = user().gold();
        JoinMatchFragment settled = open(2);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ChallengeResultDialog);
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals("恭喜8000步挑战成功", ((TextView) won.findViewById(R.id.tip_text)).getText().toString());
        won.findViewById(R.id.confirm).performClick();
        // Confirming claims the reward, which shows a second result dialog; comparing against won
        // keeps the wait from passing on the first dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() != won && ShadowDialog.getLatestDialog() instanceof ChallengeResultDialog);
        assertEquals(beforeClaim + 1500, user().gold());
        assertEquals("领取奖励成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tip_text)).getText().toString());
    }
}
