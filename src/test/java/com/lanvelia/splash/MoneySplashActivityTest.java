/*
 * Opens the SDK's logo splash with extra type 1 and checks it against its fixed display time. A
 * counter bumped by the splash-finish listener and the activity's finishing flag are read just
 * before and just after the 3.6 s mark.
 */
package com.lanvelia.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AdSdkManager2;
import backend.Backend;
import testsupport.Wait;

/**
 * The SDK's own splash (logo page): with no splash strategy it stays 3.6 s, then tells the
 * SDK's splash-finish listener and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneySplashActivityTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Test
    public void logoPageEndsAfterItsTimeAndTellsTheListener() {
        int[] finished = new int[1];
        // An int array lets the lambda change the count, since a captured local must be
        // effectively final.
        AdSdkManager2.getInstance().setSplashFinishListener(() -> finished[0]++);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneySplashActivity.class).putExtra("type", 1);
        ActivityController<MoneySplashActivity> splash = Robolectric.buildActivity(MoneySplashActivity.class, intent).setup();

        // After 3000 ms the page must still be up; another 800 ms (3800 in all) passes the end, so
        // by then the listener must have run exactly once.
        Wait.pass(3000);
        assertFalse(splash.get().isFinishing());
        assertEquals(0, finished[0]);
        Wait.pass(800);
        assertTrue(splash.get().isFinishing());
        assertEquals(1, finished[0]);
    }
}
