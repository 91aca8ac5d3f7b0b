/*
 * Activity that shows the voucher screen. It wires the back button and, on first creation only,
 * gets the fragment from the router, attaches a VoucherPresenter, passes on the launching page and
 * adds the fragment to the container.
 */
package com.module.lotteryticket.lotteryticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.walk.moneycome.bodyhealth.R;

import app.core.CloseClickListener;
import app.core.RouteNavigator;
import app.core.VoucherPresenter;

/**
 * Host of the lottery voucher screen (LotteryTicketFragment with its VoucherPresenter), with a back button.
 */
@Route(path = "/lotteryticket/lotteryticket/LotteryTicketActivity")
public class LotteryTicketActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_ticket);
        findViewById(R.id.back).setOnClickListener(new CloseClickListener(this));
        // After recreation the fragment manager restores the fragment itself, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            LotteryTicketFragment fragment = (LotteryTicketFragment) RouteNavigator.navigate("/lotteryticket/lotteryticket/LotteryTicketFragment");
            // The presenter is built only for what its constructor does with the fragment, and its
            // reference is not kept here.
            new VoucherPresenter(fragment);
            fragment.setFromPage(getIntent().getStringExtra("from"));
            // commitNow adds the fragment synchronously, before onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        }
    }
}
