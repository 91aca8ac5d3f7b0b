/*
 * Click listener that finishes the given MatchRecordActivity, closing that screen whichever view
 * was tapped.
 */
package app.core;

import android.view.View;

import com.module.matchlibrary.record.MatchRecordActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final MatchRecordActivity activity;

    public FinishClickListener(MatchRecordActivity matchRecordActivity) {
        this.activity = matchRecordActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
