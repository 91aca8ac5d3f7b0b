/*
 * Click handler for a ChallengeResultDialog. It closes the dialog, then has the JoinMatchFragment
 * join with "bisaijieguo" as the source.
 */
package app.core;

import android.view.View;

import com.module.matchlibrary.match.JoinMatchFragment;

public class MatchResultClickListener implements View.OnClickListener {
    public final JoinMatchFragment fragment;
    public final ChallengeResultDialog dialog;

    public MatchResultClickListener(JoinMatchFragment joinMatchFragment, ChallengeResultDialog challengeResultDialog) {
        this.fragment = joinMatchFragment;
        this.dialog = challengeResultDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The dialog is dismissed before the join starts.
        JoinMatchFragment.joinFromSource(this.fragment, "bisaijieguo");
    }
}
