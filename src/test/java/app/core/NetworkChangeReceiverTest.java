/*
 * Robolectric test that NetworkChangeReceiver is registered once the app reaches its main screen
 * and that connectivity broadcasts switch TimerManager's running flag. It saves the active network
 * and broadcasts with none to see the timer stop. It then restores the network and broadcasts
 * again to see the timer run.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.Backend;
import testsupport.AppStart;
import testsupport.Wait;

/**
 * The analysis SDK's network receiver (issue 14): registered once the tracker starts; a lost
 * network pauses the upload timer and the network's return resumes it while the app is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Scans the receivers that Robolectric records as registered with the application; any
     * NetworkChangeReceiver among them counts.
     */
    private static boolean registered(Application app) {
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof NetworkChangeReceiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lostNetworkPausesTheUploadTimerAndItsReturnResumesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.toMain();
        // The wait allows up to 15 s, since registration follows app start.
        Wait.until(() -> registered(app), 15000);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is saved so the same one can be restored after the outage.
        NetworkInfo online = cm.getActiveNetworkInfo();

        // A null active network means no connection when the broadcast arrives.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Wait.idle runs the queued broadcast delivery before the flag is read.
        Wait.idle();
        assertFalse(TimerManager.getInstance().running);

        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Wait.idle();
        assertTrue(TimerManager.getInstance().running);
    }
}
