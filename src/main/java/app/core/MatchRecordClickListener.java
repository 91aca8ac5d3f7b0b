/*
 * Click handler that starts MatchRecordActivity with the fragment's match type under the type
 * extra.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.module.matchlibrary.match.JoinMatchFragment;
import com.module.matchlibrary.record.MatchRecordActivity;

/**
 * The match page's "records" link: opens the record screen of the page's match type.
 */
public final class MatchRecordClickListener implements View.OnClickListener {
    public final JoinMatchFragment fragment;

    public MatchRecordClickListener(JoinMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fragment detached from its activity has no context for the intent, so the click is
        // ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), MatchRecordActivity.class);
        intent.putExtra("type", JoinMatchFragment.getMatchType(fragment));
        fragment.startActivity(intent);
    }
}
