/*
 * Reward-dialog listener for TurntableFragment. Only a claimed coin amount has an effect; the
 * double-click, action and continue callbacks do nothing.
 */
package app.core;

import android.support.v7.widget.AppCompatTextView;

import com.lanvelia.R$id;
import com.lanvelia.turntable.TurntableFragment;
import com.lanvelia.utils.GoldUtil;
import kotlin.jvm.internal.Intrinsics;

public final class CoinUpdateListener implements TaskRewardManager.RewardDialogListener {
    public final TurntableFragment fragment;

    public CoinUpdateListener(TurntableFragment turntableFragment) {
        this.fragment = turntableFragment;
    }

    @Override
    public void onDoubleClick() {
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onContinue() {
    }

    @Override
    public void onCoinClaimed(int amount) {
        TurntableFragment turntableFragment = this.fragment;
        // The claimed amount is added to the fragment's running myCoin total. The whole new total,
        // converted to money by GoldUtil and suffixed with 元, then replaces the text of coin_view.
        turntableFragment.myCoin += amount;
        // Requires the fragment's view to exist, since getView() returns null before the view is
        // created or after it is destroyed.
        AppCompatTextView appCompatTextView = (AppCompatTextView) turntableFragment.getView().findViewById(R$id.coin_view);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "coin_view");
        appCompatTextView.setText(GoldUtil.INSTANCE.getMoneyByGold(this.fragment.myCoin) + "元");
    }
}
