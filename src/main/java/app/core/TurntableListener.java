/*
 * Reward dialog listener for the turntable screen. A claimed coin amount is added to the
 * fragment's running total, and the coin view shows that total converted to money with the "元"
 * suffix. Choosing to continue resets the turntable layout. The action and double-click callbacks
 * do nothing.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.turntable.TurntableFragment;
import com.lanvelia.turntable.TurntableRelativeLayout;
import com.lanvelia.utils.GoldUtil;

public final class TurntableListener implements TaskRewardManager.RewardDialogListener {
    public final TurntableFragment fragment;

    public TurntableListener(TurntableFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onCoinClaimed(int coin) {
        TurntableFragment turntable = this.fragment;
        // The total lives on the fragment, so each claim accumulates; claims of 50 and 30 leave
        // myCoin 80 higher.
        turntable.myCoin += coin;
        AppCompatTextView coinView = (AppCompatTextView)this.fragment.getView().findViewById(R.id.coin_view);
        StringBuilder text = new StringBuilder();
        text.append(GoldUtil.INSTANCE.getMoneyByGold(this.fragment.myCoin));
        text.append("元");
        coinView.setText(text.toString());
    }

    @Override
    public void onContinue() {
        ((TurntableRelativeLayout)this.fragment.getView().findViewById(R.id.turntableLayout)).reset();
    }

    @Override
    public void onDoubleClick() {
    }
}
