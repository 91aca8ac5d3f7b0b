/*
 * Reacts to the scratch reward dialog. A claimed coin count is added to the fragment's total,
 * which is shown as money. Continue makes the next game result current and rebuilds the scratch
 * view, while double-click and action do nothing.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;
import android.widget.TextView;

import com.lanvelia.utils.GoldUtil;
import com.module.scratchlibrary.NewScratchFragment;
import com.walk.moneycome.bodyhealth.R;
public final class ScratchCallback implements AmountHolder.RewardDialogListener {
	public final NewScratchFragment fragment;

	public ScratchCallback(NewScratchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDoubleClick() {
	}

	@Override
	public void onAction() {
	}

	@Override
	public void onCoinClaimed(int coin) {
		// The total builds up across claims, and the label shows the whole sum converted.
		fragment.mCoinNum += coin;
		TextView mCoinView = (AppCompatTextView)fragment.getView().findViewById(R.id.coin_view);
		Checks.checkNotNull(mCoinView, "coin_view");
		mCoinView.setText(GoldUtil.INSTANCE.getMoneyByGold(fragment.mCoinNum) + "元");
	}

	@Override
	public void onContinue() {
		fragment.mGameValueResult = fragment.mNextGameValueResult;
		fragment.initScratchView();
	}
}
