/*
 * Click handler in the challenge result dialog. It closes the dialog, records the
 * cansaijilu_lingjinbi_click statistic, and calls onInfoReceived on the match fragment's presenter
 * with "2", three empty strings and the award's dbs user id.
 */
package app.core;

import android.view.View;

import com.lanvelia.stat.StatUtil;
import com.module.matchlibrary.data.MatchDetailData;
import com.module.matchlibrary.match.JoinMatchFragment;

public class MatchRewardClickListener implements View.OnClickListener {
  public final MatchDetailData.DataBean.LastAwardBean award;
  public final JoinMatchFragment fragment;
  public final ChallengeResultDialog dialog;

  public MatchRewardClickListener(JoinMatchFragment fragment, ChallengeResultDialog dialog, MatchDetailData.DataBean.LastAwardBean award) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.award = award;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
    StatUtil.get().record("cansaijilu_lingjinbi_click");
    // The presenter call is skipped when the fragment has none, but the dialog is already closed
    // and the click recorded by then.
    if (JoinMatchFragment.getPresenter(this.fragment) != null) {
      JoinMatchFragment.getPresenter(this.fragment)
          .onInfoReceived("2", "", "", "", this.award.getDbsUserId());
    }
  }
}
