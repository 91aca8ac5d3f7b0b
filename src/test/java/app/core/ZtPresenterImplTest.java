/*
 * Drives PresenterRegistry and ZtPresenterImpl against the local Backend and reads back what the
 * gateway answered: the channel code on ChannelChecker, the game window in TimeLimitHelper and the
 * A/B requests Stats logged. RecordingView records which of hide and refresh the presenter called.
 * Changing the static app secret makes the gateway refuse the call, and the @After method restores
 * it so later tests sign with the right secret.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvelia.global.util.http.TokenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Stats;
import testsupport.Login;
import testsupport.Wait;

/**
 * The A/B call (issue 17): the user type the gateway computes reaches the app (ChannelChecker, and
 * through it the game time window); a call the gateway refuses only hides the view.
 */
@RunWith(RobolectricTestRunner.class)
public class ZtPresenterImplTest {
    /**
     * Captured once when the class loads, before any test changes Stats.appSecret.
     */
    private static final String SECRET = Stats.appSecret;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    public void login() {
        // The app's own start-up A/B calls (a token kept from the test before) answer before the reset.
        Wait.pass(1000);
        Backend.start();
        // Both fields are cleared, so a non-null channel code later can only come from this test's
        // call.
        ChannelChecker.INSTANCE.setChannelCode(null);
        ChannelChecker.INSTANCE.setReferrer(null);
        Login.visitor();
    }

    @After
    public void secret() {
        // Runs after every test, failed ones included, because the secret is a shared static
        // field.
        Stats.appSecret = SECRET;
    }

    /** A view that remembers what the presenter told it. */
    static final class RecordingView implements LoadableView {
        boolean refreshed;
        boolean hidden;

        @Override
        public void show(LoadCallbacks callbacks) {
        }

        @Override
        public void hide() {
            hidden = true;
        }

        @Override
        public void refresh() {
            refreshed = true;
        }
    }

    @Test
    public void userTypeOfTheGatewayReachesTheApp() {
        // Installed today, not updated, registered today: a new user ("a").
        PackageContextInfo.getInstance().putInt("install_version", 11);
        PresenterRegistry.instance.refresh();
        Wait.until(() -> ChannelChecker.INSTANCE.getChannelCode() != null);
        assertEquals("a", ChannelChecker.INSTANCE.getChannelCode());
        // Reads days_install from the first logged A/B request: at most 1 day gives 30 × 60 = 1800
        // seconds, otherwise 60 × 60 = 3600.
        boolean installDay = Stats.abRequests().get(0).get("days_install").getAsDouble() <= 1;
        assertEquals((installDay ? 30 : 60) * 60, TimeLimitHelper.INSTANCE.getWindowSeconds());

        RecordingView view = new RecordingView();
        // After a successful call, onHide is expected to refresh the view rather than hide it.
        new ZtPresenterImpl(view).onHide();
        Wait.until(() -> view.refreshed);
        assertFalse(view.hidden);
    }

    @Test
    public void aCallTheGatewayRefusesOnlyHidesTheView() {
        Stats.appSecret = "another app's secret";
        RecordingView view = new RecordingView();
        new ZtPresenterImpl(view).onShow();
        Wait.until(() -> view.hidden);
        assertFalse(view.refreshed);
        assertNull(ChannelChecker.INSTANCE.getChannelCode());
        // A null channel code and an empty request log show the refused call changed nothing but
        // the view.
        assertTrue(Stats.abRequests().isEmpty());
    }
}
