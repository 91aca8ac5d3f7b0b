/*
 * Reacts to the reward dialog shown on the idiom fragment. A double click is recorded as a stat
 * event, but only while the fragment's activity is available. Continuing hands control back to the
 * fragment's wrong-answer handler. Claiming coins opens MoneyIdiomDetailActivity for the current
 * idiom's word chain, and onAction does nothing.
 */
package app.core;

import android.content.Intent;

import com.lanvelia.data.IdiomData;
import com.lanvelia.data.IdiomGetWordChainsResp;
import com.lanvelia.data.IdiomUaStatus;
import com.lanvelia.global.basic.BasicFragment;
import com.lanvelia.global.util.ActivityUtil;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.main.MoneyIdiomDetailActivity;
import com.lanvelia.main.MoneyIdiomFragment;
import com.lanvelia.stat.StatUtil;
import kotlin.jvm.internal.Intrinsics;

public final class IdiomCallback2 implements TaskRewardManager.RewardDialogListener {
    public final MoneyIdiomFragment fragment;

    public IdiomCallback2(MoneyIdiomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDoubleClick() {
        // When the activity is gone, nothing is recorded.
        if (ActivityUtil.isAvailable(this.fragment.getActivity())) {
            StatUtil.get().record("idiom_answer_falseshiyi");
        }

    }

    @Override
    public void onContinue() {
        EliudLog.d(this.fragment.getTAG(), "弹框关闭，可能会加载广告");
        // After the dialog closes, the fragment continues as after a wrong answer.
        this.fragment.onWrongBtnClick();
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onCoinClaimed(int coins) {
        // The coins amount is not used; only an available activity decides whether the detail
        // screen opens.
        if (this.fragment.getAvailableActivity() != null) {
            BasicFragment basicFragment = this.fragment;
            Intent intent = new Intent(basicFragment.getAvailableActivity(), MoneyIdiomDetailActivity.class);
            IdiomData idiom = this.fragment.getMIdiom();
            IdiomUaStatus status;
            IdiomGetWordChainsResp wordChainsResp;
            Integer wordChainId;
            // Any missing link among idiom, status and word-chain response leaves wcId null; the
            // detail screen still opens, with right=false: this is the wrong answer's dialog.
            if (idiom != null && (status = idiom.uaStatusObject()) != null
                    && (wordChainsResp = status.getGetWordChainsResp()) != null) {
                wordChainId = wordChainsResp.getId();
            } else {
                wordChainId = null;
            }
            // The Integer overload of putExtra is used, so a null id is stored as null under wcId.
            Intent detailIntent = intent.putExtra("wcId", wordChainId).putExtra("right", false);
            Intrinsics.checkExpressionValueIsNotNull(detailIntent, "Intent(\n                …).putExtra(\"right\", false)");
            basicFragment.startActivity(detailIntent);
        }

    }
}
