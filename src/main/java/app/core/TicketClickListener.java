/*
 * Click handler that reports award status "1" for the ticket's award id through the lottery
 * fragment's presenter.
 */
package app.core;

import android.view.View;

import com.module.lotteryticket.data.VouchBeforeInfoResult;
import com.module.lotteryticket.lotteryticket.LotteryTicketFragment;

public final class TicketClickListener implements View.OnClickListener {
	public final VouchBeforeInfoResult.VouchBeforeInfo info;
	public final LotteryTicketFragment fragment;

	public TicketClickListener(LotteryTicketFragment mLotteryTicketFragment, VouchBeforeInfoResult.VouchBeforeInfo info) {
      this.fragment = mLotteryTicketFragment;
      this.info = info;
   }

	@Override
	public final void onClick(View v) {
		// Nothing is sent when the fragment has no presenter. info is read only when a presenter
		// exists.
		LotteryActionHandler presenter = LotteryTicketFragment.getPresenter(fragment);
		if (presenter != null) {
			presenter.submitAwardStatus("1", info.getAwardId());
		}

	}

}
