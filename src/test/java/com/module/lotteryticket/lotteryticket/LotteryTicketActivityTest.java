package com.module.lotteryticket.lotteryticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import testsupport.Login;
import testsupport.Wait;

/** The lottery voucher screen against the backend stand-in: the current period, joining, the ticket cap. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTicketActivityTest {
    private LotteryTicketFragment lottery;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void open() {
        Backend.start();
        Login.visitor();
        LotteryTicketActivity activity = Robolectric.buildActivity(LotteryTicketActivity.class).setup().get();
        lottery = (LotteryTicketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The count label shows this prefix only once the voucher list answer has been applied, so
        // later reads see server data rather than the layout's text.
        Wait.until(() -> text(R.id.lotteryTicketNumTv).startsWith("我的福利券"));
    }

    private String text(int id) {
        // Only valid after the fragment's view exists, which the wait in open() ensures.
        return ((TextView) lottery.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePeriodJoinsTwiceAndRefusesAThirdTicket() {
        assertTrue(text(R.id.lotteryTitleTv).matches("第\\d+期中奖奖励派送中"));
        assertEquals("我的福利券0张", text(R.id.lotteryTicketNumTv));
        assertEquals("免费领券", text(R.id.joinBtn));

        // The first join takes the count from 0 to 1 and relabels the button.
        lottery.getView().findViewById(R.id.joinBtn).performClick();
        Wait.until(() -> text(R.id.lotteryTicketNumTv).equals("我的福利券1张"));
        assertTrue(text(R.id.myLotteryNumTv1).matches("券码：\\d{8}"));
        assertEquals("提高中奖几率", text(R.id.joinBtn));

        // The second join reaches the cap of 2 tickets per period, so the button is relabelled and
        // disabled.
        lottery.getView().findViewById(R.id.joinBtn).performClick();
        Wait.until(() -> text(R.id.lotteryTicketNumTv).equals("我的福利券2张"));
        assertEquals("待开奖", text(R.id.joinBtn));
        assertFalse(lottery.getView().findViewById(R.id.joinBtn).isEnabled());
        assertEquals("已有1人参与，共2张福利券", text(R.id.lotteryPeopleNumTv));

        // The period is the digits of the title, so "第12期中奖奖励派送中" gives "12" and the request id
        // "V12".
        String period = text(R.id.lotteryTitleTv).replaceAll("\\D", "");
        // Calling the presenter directly stands in for a third join that the disabled button no
        // longer allows; the server refuses it with the cap toast.
        LotteryTicketFragment.getPresenter(lottery).loadVoucherDetail("V" + period);
        Wait.until(() -> "每期最多领取2张福利券".equals(ShadowToast.getTextOfLatestToast()));
        LotteryTicketFragment.getPresenter(lottery).loadVoucherList();
        // Reloading and then giving the answer 300 ms to arrive shows that the refused request did
        // not add a ticket.
        Wait.pass(300);
        assertEquals("我的福利券2张", text(R.id.lotteryTicketNumTv));
    }

    @Test
    public void theNextPeriodOpensTheJoinButtonAgainAfterTwoTickets() {
        for (int tickets = 1; tickets <= 2; tickets++) {
            lottery.getView().findViewById(R.id.joinBtn).performClick();
            String shown = "我的福利券" + tickets + "张";
            Wait.until(() -> text(R.id.lotteryTicketNumTv).equals(shown));
        }
        assertFalse(lottery.getView().findViewById(R.id.joinBtn).isEnabled());

        Backend.get().advance(24 * 60 * 60 * 1000L);
        // The reload is what makes the fragment show the new period, whose count starts at zero
        // with the button enabled again.
        LotteryTicketFragment.getPresenter(lottery).loadVoucherList();
        Wait.until(() -> text(R.id.lotteryTicketNumTv).equals("我的福利券0张"));
        assertEquals("免费领券", text(R.id.joinBtn));
        assertTrue(lottery.getView().findViewById(R.id.joinBtn).isEnabled());
    }
}
