/*
 * Bridges step-count callbacks to a JoinMatchFragment. An error stores the given StepPresenter2 on
 * the fragment. A received step is stored on the fragment, and it is reported to the presenter
 * only when a presenter exists, the match detail data holds a today's user, and the count is
 * positive.
 */
package app.core;

import com.lanvelia.data.Step;
import com.module.matchlibrary.match.JoinMatchFragment;

public class JoinMatchStepListener implements StepListener {

    public final JoinMatchFragment fragment;

    public JoinMatchStepListener(JoinMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(StepPresenter2 model) {
        JoinMatchFragment.setStepModel(fragment,model);

    }

    @Override
    public void onStepGot(Step step) {
        // The count is stored before any check, so it is kept even when nothing is reported.
        JoinMatchFragment.setTargetType(fragment,step.todaySteps) ;
        if (JoinMatchFragment.getPresenter(fragment) != null) {
            if (JoinMatchFragment.getMatchDetailData(fragment) != null && JoinMatchFragment.getMatchDetailData(fragment).getData() != null) {
                // A count of 0 is never reported, even when all the data is present.
                if (JoinMatchFragment.getMatchDetailData(fragment).getData().getTodayDbsUser() != null && step.todaySteps > 0) {
                    // 上报今日步数
                    JoinMatchFragment.getPresenter(fragment).onInfoReceived("3",
                            JoinMatchFragment.getMatchDetailData(fragment).getData().getTodayDbsUser().getDbsId(),  "",
                            String.valueOf(step.todaySteps), "")  ;
                }
            }

        }

    }

}
