/*
 * Handles reward dialog callbacks for a MoneyIdiomFragment. Continue triggers the fragment's
 * right-button action. Claiming coins opens MoneyIdiomDetailActivity for the current word chain,
 * and the double action records a statistic. onAction does nothing.
 */
package app.core;

import android.content.Intent;

import com.lanvelia.data.IdiomData;
import com.lanvelia.data.IdiomGetWordChainsResp;
import com.lanvelia.data.IdiomUaStatus;
import com.lanvelia.global.basic.BasicFragment;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.main.MoneyIdiomDetailActivity;
import com.lanvelia.main.MoneyIdiomFragment;
import com.lanvelia.stat.StatUtil;

public final class IdiomFragmentListener implements TaskRewardManager.RewardDialogListener {
    public final MoneyIdiomFragment fragment;

    public IdiomFragmentListener(MoneyIdiomFragment moneyIdiomFragment) {
        this.fragment = moneyIdiomFragment;
    }

    @Override
    public void onContinue() {
        this.fragment.onRightBtnClick();
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onCoinClaimed(int amount) {
        // Nothing opens when the fragment has no available activity; the claimed amount is not
        // used.
        if (this.fragment.getAvailableActivity() != null) {
            BasicFragment basicFragment = this.fragment;
            Intent intent = new Intent(basicFragment.getAvailableActivity(), MoneyIdiomDetailActivity.class);
            IdiomData idiom = this.fragment.getMIdiom();
            IdiomUaStatus status;
            IdiomGetWordChainsResp wordChainsResp;
            Integer wcId;
            // Any missing link from idiom to word-chain response leaves wcId null.
            if (idiom != null && (status = idiom.uaStatusObject()) != null
                    && (wordChainsResp = status.getGetWordChainsResp()) != null) {
                wcId = wordChainsResp.getId();
            } else {
                wcId = null;
            }
            // An Integer argument selects the Serializable overload of putExtra, so a null wcId is
            // stored as a null extra instead of being unboxed.
            Intent putExtra = intent.putExtra("wcId", wcId).putExtra("right", true);
            basicFragment.startActivity(putExtra);
        }
    }

    @Override
    public void onDoubleClick() {
        // The statistic is recorded only when ActivityUtil.isAvailable accepts the fragment's
        // activity.
        if (ActivityUtil.isAvailable(this.fragment.getActivity())) {
            StatUtil.get().record("idiom_answer_trueshiyi");
        }
    }
}
