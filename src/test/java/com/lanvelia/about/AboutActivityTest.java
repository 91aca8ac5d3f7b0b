/*
 * Builds AboutActivity and checks its version label and that it reports ChannelUtil's channel. It
 * also checks that a long press on the icon is consumed and toasts the channel.
 */
package com.lanvelia.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elrivel.utils.ChannelUtil;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about page shows the app's version; a long press on the icon shows the channel. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionAndOnALongPressTheChannel() {
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) page.findViewById(R.id.tv_verson_name)).getText().toString());
        assertEquals(ChannelUtil.getChannelName(), page.getChannelName());

        // performLongClick returns true only when a listener consumed the press.
        assertTrue(page.findViewById(R.id.im_icon).performLongClick());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("channel: " + ChannelUtil.getChannelName()));
    }
}
