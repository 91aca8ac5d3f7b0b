package com.zallalin.gamemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.lanvelia.global.util.http.TokenManager;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.RouteNavigator;
import backend.Backend;
import backend.User;
import testsupport.Wait;
import testsupport.Login;

/** The mini-games screen: the hub's route lists the host's games; a minute of play pays playGame once a day. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private Backend backend;

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void login() {
        backend = Backend.start();
        Login.visitor();
    }

    @Test
    public void aMinuteOfPlayFillsTheBarAndPaysPlayGameOnceADay() {
        GameActivity games = openFromHub();
        ViewGroup list = games.findViewById(R.id.gameView);
        // The host lists three games, and the first is titled 疯狂消星星.
        assertEquals(3, list.getChildCount());
        assertEquals("疯狂消星星", ((TextView) list.getChildAt(0)).getText().toString());

        long gold = user().gold();
        ActivityController<H5GameActivity> game = play(games, list);
        // 61 seconds is just over the minute of play that earns the award.
        idle(61000);
        Wait.until(() -> user().gold() == gold + backend.taskByCode("playGame").award);
        Wait.until(() -> ("+" + backend.taskByCode("playGame").award).equals(games.amountText.getText().toString()));
        game.pause().stop().destroy();
        // Tearing down the game activity must finish the games screen as well.
        assertTrue("leaving the game closes the games screen", games.isFinishing());

        // A second minute the same day: the server answers 30202 and nothing more is paid.
        GameActivity again = openFromHub();
        ActivityController<H5GameActivity> second = play(again, again.findViewById(R.id.gameView));
        idle(61000);
        Wait.until(() -> "今日消消乐领奖次数达到上限".equals(ShadowToast.getTextOfLatestToast()));
        // Gold still includes only the first award.
        assertEquals(gold + backend.taskByCode("playGame").award, user().gold());
        second.pause().stop().destroy();
    }

    private static GameActivity openFromHub() {
        RouteNavigator.navigate("/gamemodule/gamemodule/GameActivity");
        // Navigating starts the activity instead of returning it, so the Intent is taken from the
        // application's started-activity queue and used to build the screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GameActivity.class, started).setup().get();
    }

    private static ActivityController<H5GameActivity> play(GameActivity games, ViewGroup list) {
        list.getChildAt(0).performClick();
        // The click starts the game from the games screen, so the Intent is taken from that
        // activity's shadow.
        Intent started = shadowOf(games).getNextStartedActivity();
        return Robolectric.buildActivity(H5GameActivity.class, started).setup();
    }

    private static void idle(long ms) {
        // Advancing the main looper's clock runs every task posted to run within that time,
        // including delayed timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private User user() {
        return backend.userByToken(TokenManager.INSTANCE.getToken());
    }
}
