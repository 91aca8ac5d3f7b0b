/*
 * Gets GameFragment through its route, attaches it to a bare activity and checks the three game
 * entries. It also checks that the fragment registers itself in SdkInfo, as the play-time callback
 * and with its progress bar's parent as the view controller's view.
 */
package com.lanvelia.cmgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.RouteNavigator;
import app.core.SdkInfo;

/** The games fragment of the route hosts the same game list and hands its panel to the games SDK. */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {

    @Test
    public void routeFragmentListsTheGamesAndRegistersItsPanel() {
        // navigate returns the fragment instance for a fragment route; the cast reaches its
        // fields.
        GameFragment fragment = (GameFragment) RouteNavigator.navigate("/gamemodule/gamemodule/GameFragment");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup list = fragment.getView().findViewById(R.id.gameView);
        // Three entries, the first a TextView holding its title.
        assertEquals(3, list.getChildCount());
        assertEquals("疯狂消星星", ((TextView) list.getChildAt(0)).getText().toString());
        assertSame(fragment, SdkInfo.playTimeCallback);
        assertSame(fragment.progressBar.getParent(), SdkInfo.viewController.view);
    }
}
