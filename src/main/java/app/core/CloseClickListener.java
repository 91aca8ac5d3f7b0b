/*
 * Click handler that finishes the lottery ticket activity it was given, closing that screen when
 * the bound view is tapped.
 */
package app.core;

import android.view.View;

import com.module.lotteryticket.lotteryticket.LotteryTicketActivity;

/**
 * 活动页关闭按钮。
 */
public final class CloseClickListener implements View.OnClickListener {

    public final LotteryTicketActivity activity;

    public CloseClickListener(LotteryTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

}
