/*
 * Drives ExchangeActivity against the backend with a visitor whose gold each test credits. open
 * waits for the five amount tiles and for the adapter to hold the server's balance. Tests then
 * click a tile, fill the account and name fields and submit, checking toasts, the started
 * WithdrawDetailActivity and the user's gold on the server. Client checks on gold, selection and
 * blank fields stop before any request, while a balance changed on the server after selection is
 * refused by the server.
 */
package com.lanvelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvelia.global.util.http.TokenManager;
import com.lanvelia.view.AmountItemView;
import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.User;
import testsupport.Wait;
import testsupport.Login;

/** The exchange (withdraw) page against the backend stand-in: tiles, checks, submit and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {
    private Backend backend;
    /**
     * The visitor's record on the backend; every gold assertion reads it.
     */
    private User user;

    @BeforeClass
    public static void pointAppAtStandIn() {
        Backend.start();
    }

    @Before
    public void login() {
        backend = Backend.start();
        Login.visitor();
        user = backend.userByToken(TokenManager.INSTANCE.getToken());
    }

    @Test
    public void aTileWithEnoughGoldSubmitsTakesTheGoldAndShowsTheSubmittedPage() {
        // The later 2000 shows the visitor started at 0: 5000 minus the tile's 3000.
        user.credit(5000);
        ExchangeActivity page = open();
        AmountItemView tile = tile(page, 0);
        assertEquals("0.3元", tile.moneyView.getText().toString());
        assertEquals("3000金币", tile.coinView.getText().toString());
        assertEquals("10000金币", tile(page, 1).coinView.getText().toString());

        tile.performClick();
        type(page, "user@example.com", "张三");
        page.findViewById(R.id.withdraw).performClick();

        Intent submitted = shadowOf(page).getNextStartedActivity();
        assertEquals(WithdrawDetailActivity.class.getName(), submitted.getComponent().getClassName());
        // The page finishes once the server has answered, so the test polls.
        Wait.until(page::isFinishing);
        assertEquals("提现申请已提交，请耐心等待到账", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, user.gold());

        // The detail page is built from the intent the exchange page started, which carries the
        // amount and the account.
        WithdrawDetailActivity detail = Robolectric.buildActivity(WithdrawDetailActivity.class, submitted).setup().get();
        assertEquals("￥0.3", text(detail, R.id.tv_withdraw_count));
        assertEquals("user@example.com", text(detail, R.id.tv_withdraw_account));
        assertEquals("支付宝", text(detail, R.id.tv_withdraw_way));
    }

    @Test
    public void tooLittleGoldAnEmptyNameAndAUsedUpTileEachShowTheAppsMessage() {
        user.credit(5000);
        ExchangeActivity page = open();
        // Tile 1 costs 10000, more than the 5000 held, so the click toasts and selects nothing;
        // the submit that follows is refused for lack of a selection.
        tile(page, 1).performClick();
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        type(page, "user@example.com", "张三");
        page.findViewById(R.id.withdraw).performClick();
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        tile(page, 0).performClick();
        // A name made only of spaces counts as missing.
        type(page, "user@example.com", "  ");
        page.findViewById(R.id.withdraw).performClick();
        assertEquals("请填写支付宝账号和姓名", ShadowToast.getTextOfLatestToast());
        // None of the refusals so far reached the server's withdrawal endpoint.
        assertFalse(backend.requests().contains("POST /api/v1/withdrawals"));

        // The new-user tile once used, a fresh page shows it spent.
        type(page, "user@example.com", "张三");
        page.findViewById(R.id.withdraw).performClick();
        Wait.until(page::isFinishing);
        // A new page reads the server state again, which now marks the small tile as used.
        ExchangeActivity again = open();
        tile(again, 0).performClick();
        assertEquals("小额提现次数已用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusalFromTheServerShowsItsCodesMessage() {
        user.credit(5000);
        ExchangeActivity page = open();
        tile(page, 0).performClick();
        // Takes 4000 on the server after the tile was selected, leaving 1000; the page still holds
        // 5000, so its own check passes and the request goes out.
        user.debit(4000);
        type(page, "user@example.com", "张三");
        page.findViewById(R.id.withdraw).performClick();
        Wait.until(page::isFinishing);
        // The toast now comes from the server's refusal, and the gold stays untouched at 1000.
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, user.gold());
    }

    private ExchangeActivity open() {
        ExchangeActivity page = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Waits until all five tiles are laid out and the adapter's userCoins equals the server's
        // gold, so tile clicks are judged against the real balance.
        Wait.until(() -> list(page).getChildCount() == 5 && page.amountAdapter.userCoins == (int) user.gold());
        return page;
    }

    private static RecyclerView list(ExchangeActivity page) {
        return page.findViewById(R.id.amount_list);
    }

    private static AmountItemView tile(ExchangeActivity page, int index) {
        AmountItemView tile = (AmountItemView) list(page).getChildAt(index);
        // Fails the test at once when no tile is laid out at that index.
        assertNotNull(tile);
        return tile;
    }

    private static void type(ExchangeActivity page, String account, String name) {
        ((EditText) page.findViewById(R.id.account)).setText(account);
        ((EditText) page.findViewById(R.id.name)).setText(name);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
