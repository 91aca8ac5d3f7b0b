/*
 * Checks in a bare Application that ids held in com.dalnora's R$ classes, and one string id from
 * com.lanvelia, resolve in the packaged resources. The splash layout must inflate with views of
 * the expected classes at its ids, and several ids must map back to their own entry names; a
 * constant out of step with the table shows as a wrong name, a missing view or a
 * Resources.NotFoundException.
 */
package com.dalnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The packaged resource table answers the numbers that the first commit's R classes hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackagedResourcesTest {

    @Test
    public void splashLayoutInflatesWithTheViewsItsIdsName() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent, so root is the layout's top view.
        View root = LayoutInflater.from(context).inflate(R$layout.activity_splash, null);
        assertNotNull(root.findViewById(R$id.ad_container));
        // Compares exact classes, not instanceof, so a subclass at that id fails the test.
        assertEquals(FrameLayout.class, root.findViewById(R$id.ad_container).getClass());
        assertEquals(ImageView.class, root.findViewById(R$id.splash_default_bg).getClass());
        assertEquals(ImageView.class, root.findViewById(R$id.bottom_container).getClass());
    }

    @Test
    public void pinnedNamesKeepTheirNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("activity_splash", context.getResources().getResourceEntryName(R$layout.activity_splash));
        assertEquals("bg_splash_ad_log", context.getResources().getResourceEntryName(R$drawable.bg_splash_ad_log));
        assertEquals("network_security_config", context.getResources().getResourceEntryName(R$xml.network_security_config));
        assertEquals("money_sdk_get_money_no_gold",
                context.getResources().getResourceEntryName(com.lanvelia.R$string.money_sdk_get_money_no_gold));
        // Beyond the name lookup, this also loads the drawable behind the id.
        assertNotNull(context.getDrawable(R$drawable.bg_splash_ad_log));
    }
}
