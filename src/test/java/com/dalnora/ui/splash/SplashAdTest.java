/*
 * Starts SplashActivity with a launcher intent against the local Backend, then watches its ad
 * container and the MainActivity start that AppStart records. With the default placement, a
 * text-view ad carrying source id 1101 fills the container, the placement request reaches the
 * gateway path, and main starts only after 5.2 s have passed. With an emptied placement, main must
 * start within 8 seconds and the container stays empty.
 */
package com.dalnora.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnora.R$id;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Placements;
import testsupport.AppStart;
import testsupport.AdPlacements;
import testsupport.Wait;

/**
 * The launcher splash asks the mediation gateway for its placement, shows the GDT splash ad in
 * its container and goes on to MainActivity when the ad is dismissed.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void freshServer() {
        // Run before each test too, so each launch begins from a freshly started backend.
        Backend.start();
    }

    private static ActivityController<com.elrivel.splash.SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(com.elrivel.splash.SplashActivity.class, intent).setup();
    }

    @Test
    public void splashAdShowsThenOpensMain() {
        // Cached placements are cleared, so this launch has to ask the gateway, which the requests
        // check relies on.
        AdPlacements.forget();
        ActivityController<com.elrivel.splash.SplashActivity> splash = launch();
        ViewGroup container = splash.get().findViewById(R$id.ad_container);
        Wait.until(() -> container.getChildCount() > 0 && container.getChildAt(0) instanceof TextView);
        assertEquals("广告 1101", ((TextView) container.getChildAt(0)).getText().toString());
        assertTrue(Backend.get().requests().contains("POST /gateway/open/api/v1/bizsdk/placement/priority"));
        // Main must not have started while the ad is still up.
        assertNull(AppStart.takeStarted(AppStart.MAIN));

        Wait.pass(5200);
        Intent main = AppStart.takeStarted(AppStart.MAIN);
        assertNotNull(main);
    }

    @Test
    public void placementWithoutAdsGoesOnWithoutAd() {
        Placements.put("kaiping", "splash");
        AdPlacements.forget();
        ActivityController<com.elrivel.splash.SplashActivity> splash = launch();
        Intent[] main = new Intent[1];
        // The array lets the lambda keep the intent it took; 8000 raises the wait limit for this
        // case.
        Wait.until(() -> (main[0] = AppStart.takeStarted(AppStart.MAIN)) != null, 8000);
        assertEquals(0, ((ViewGroup) splash.get().findViewById(R$id.ad_container)).getChildCount());
    }
}
