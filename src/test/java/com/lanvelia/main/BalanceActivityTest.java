/*
 * Starts the app to the main page with no saved session and lets it log in, then sets the user's
 * gold on the server. It follows the personal button to BalanceActivity and checks its gold and
 * money labels, the button to ExchangeActivity and the back button.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.walk.moneycome.bodyhealth.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.PackageContextInfo;
import backend.Backend;
import backend.User;
import testsupport.AppStart;
import testsupport.Wait;

/** The personal button of the main page opens the balance page, which shows the server's balances. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Test
    public void thePersonalButtonOpensTheBalancePageWithGoldAndMoney() {
        Backend backend = Backend.start();
        // App singletons outlive a test: forget an earlier test's session, so that the app logs in itself.
        PackageContextInfo.getInstance().putLong("key_login_succeed_time", 0);
        TokenManager.INSTANCE.saveToken("");
        Activity main = AppStart.toMain().get();
        // Polls until the backend knows a user for the token the app saved, i.e. the app's own
        // login has finished.
        Wait.until(() -> backend.userByToken(TokenManager.INSTANCE.getToken()) != null);
        User user = backend.userByToken(TokenManager.INSTANCE.getToken());
        // Credits the difference, so gold ends at exactly 25000 whatever the login granted; with
        // 100 held it would credit 24900.
        user.credit(25000 - user.gold());

        main.findViewById(R.id.rb_personal_page).performClick();
        // The balance page is built from the intent captured from the click.
        Intent opened = AppStart.takeStarted(BalanceActivity.class.getName());
        assertNotNull("the balance page was not opened", opened);
        BalanceActivity page = Robolectric.buildActivity(BalanceActivity.class, opened).setup().get();
        // Polls because the balance arrives from the server after setup.
        Wait.until(() -> "25000".equals(text(page, R.id.tv_coins)));
        // 25000 coins show as 2.5, the same 10000-to-1 ratio as the exchange tile's 3000 coins for
        // 0.3.
        assertEquals("2.5", text(page, R.id.tv_get_amount));

        page.findViewById(R.id.btn_get_amount).performClick();
        // The withdraw button only has to start ExchangeActivity; that page is not built here.
        assertNotNull(AppStart.takeStarted(ExchangeActivity.class.getName()));

        View back = page.findViewById(R.id.money_sdk_mine_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(page.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
