/*
 * Opens AdNativeFullActivity with AdParams for the YUANSHENG position and watches its container,
 * its adShown flag and its loading dialog. open clears AdPlacements before each build. One test
 * preloads the ad through AdManager4 from another activity before opening the page; another
 * changes the backend's yuansheng placement, so no ad arrives and the page finishes.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import com.renrazo.ad.stragegy.AdParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AdManager4;
import app.core.AdPositionIds;
import app.core.AdSlot;
import app.core.ListenerMarker;
import backend.Backend;
import backend.Placements;
import testsupport.AdPlacements;
import testsupport.Wait;

/**
 * The full-screen native ad page: it asks AdManager4 for the position's native ad (GDT stand-in)
 * and draws it into its layout once loaded; with no ad the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdNativeFullActivityTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    @Before
    public void freshServer() {
        // Restarts the backend before every test, ahead of any placement a test puts.
        Backend.start();
    }

    private static ActivityController<AdNativeFullActivity> open() {
        // Forgets placements held from earlier tests before the page asks for one.
        AdPlacements.forget();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdNativeFullActivity.class)
                .putExtra("ad_params", new AdParams(AdPositionIds.getPositionId(AdSlot.YUANSHENG), 0, 0, 0, 0));
        return Robolectric.buildActivity(AdNativeFullActivity.class, intent).setup();
    }

    @Test
    public void loadedNativeAdIsDrawnIntoThePage() {
        AdNativeFullActivity page = open().get();
        ViewGroup container = page.findViewById(R.id.container_layout);
        // The ad arrives after setup, so the test polls until the container has a child.
        Wait.until(() -> container.getChildCount() > 0);
        TextView title = container.findViewById(R.id.native_ad_title);
        assertEquals("原生广告 2101", title.getText().toString());
        assertTrue(page.adShown);
        assertFalse(page.loadingDialog.isShowing());
    }

    @Test
    public void anAdLoadedBeforeThePageOpensIsShownWithNoLoadingDialogOverIt() {
        AdPlacements.forget();
        AdParams params = new AdParams(AdPositionIds.getPositionId(AdSlot.YUANSHENG), 0, 0, 0, 0);
        Activity before = Robolectric.buildActivity(Activity.class).setup().get();
        // Loads the same position's ad with a plain activity and an empty listener, so it sits in
        // AdManager4 before the page exists.
        AdManager4.getInstance().loadAd(before, params, new ListenerMarker() { }, 1);
        // Polls the manager's ads map by the params' ad id until the load is stored.
        Wait.until(() -> AdManager4.getInstance().ads.containsKey(params.getAdId()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdNativeFullActivity.class).putExtra("ad_params", params);
        AdNativeFullActivity page = Robolectric.buildActivity(AdNativeFullActivity.class, intent).setup().get();
        // Checked right after setup with no waiting: the stored ad shows at once and the loading
        // dialog is not left over it.
        assertTrue(page.adShown);
        assertFalse(page.loadingDialog.isShowing());
    }

    @Test
    public void noNativeAdClosesThePage() {
        // With this placement entry the page receives no native ad.
        Placements.put("yuansheng", "native");
        AdNativeFullActivity page = open().get();
        // Polls because the page finishes only after the failed load comes back.
        Wait.until(page::isFinishing);
        assertFalse(page.adShown);
    }
}
