/*
 * Click handler for a challenge-result dialog. It dismisses the dialog first, then calls
 * JoinMatchFragment.joinFromSource on the fragment with a fixed source string.
 */
package app.core;

import android.view.View;

import com.module.matchlibrary.match.JoinMatchFragment;

public class JoinMatchClickListener2 implements View.OnClickListener {

    public final JoinMatchFragment fragment;
    public final ChallengeResultDialog dialog;

    public JoinMatchClickListener2(JoinMatchFragment fragment, ChallengeResultDialog p) {
        this.fragment = fragment;
        this.dialog = p;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        JoinMatchFragment.joinFromSource(fragment, "bisaijieguo");
    }
}
