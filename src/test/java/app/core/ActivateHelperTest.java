/*
 * Robolectric test of activation reporting, which reads what the Backend recorded for the current
 * token's user. It launches to MainActivity, waits for type 1 and then taps the screen for type 4.
 * It then checks that more taps, a direct reportActivation(1) and a second launch all leave the
 * recorded list unchanged.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elrivel.StepApplication;
import com.lanvelia.global.util.http.TokenManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Accounts;
import backend.Backend;
import backend.User;
import testsupport.AppStart;
import testsupport.FreshInstall;
import testsupport.Wait;

/**
 * Activation (issue 17): the first launch reports type 1 (login on home) and type 4 (MainActivity
 * touched); once the server answered, neither is sent again, nor on a later launch.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateHelperTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
        // Preferences are cleared once before the class, so the first launch counts as a fresh
        // install.
        FreshInstall.clearPreferences();
    }

    /**
     * An unknown token gives an empty list instead of null, so the contains checks cannot throw
     * before login finishes.
     */
    private static List<Integer> sent() {
        User user = Backend.get().userByToken(TokenManager.INSTANCE.getToken());
        return user == null ? new ArrayList<Integer>() : Accounts.activations(user);
    }

    /**
     * A down and an up with the same timestamp at (10, 10) make one tap, and both go through the
     * activity's dispatchTouchEvent.
     */
    private static void touch(Activity activity) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void firstLaunchReportsLoginAndMainOnceAndTheNextLaunchNothing() {
        Activity main = AppStart.toMain().get();
        // The 15 s limit covers app start and login; the later waits use Wait's default.
        Wait.until(() -> sent().contains(1), 15000);
        touch(main);
        Wait.until(() -> sent().contains(4));
        // A touch's down and up may both ask before the answer; once answered, neither type goes again.
        Wait.pass(300);
        List<Integer> first = sent();
        // The TreeSet sorts and drops repeats, so the check is that exactly types 1 and 4 were
        // sent, whatever their order or duplicates.
        assertEquals(Arrays.asList(1, 4), new ArrayList<>(new java.util.TreeSet<>(first)));
        touch(main);
        ActivateHelper.INSTANCE.reportActivation(1);
        Wait.pass(300);
        // The whole lists are compared, duplicates included, so a single extra report would fail
        // the test.
        assertEquals(first, sent());

        // The next launch: the app counts it, home logs in again and MainActivity is touched.
        ((StepApplication) RuntimeEnvironment.getApplication()).updateLaunchStats();
        // setup drives the new MainActivity through create, start and resume, as a real second
        // launch would.
        Activity again = Robolectric.buildActivity(com.elrivel.MainActivity.class).setup().get();
        Wait.pass(1000);
        touch(again);
        Wait.pass(300);
        assertEquals(first, sent());
    }
}
