/*
 * Click handler that finishes the JoinMatchActivity it was built with; the clicked view is
 * ignored.
 */
package app.core;

import android.view.View;

import com.module.matchlibrary.match.JoinMatchActivity;

public final class JoinMatchClickListener implements View.OnClickListener {
    public final JoinMatchActivity activity;

    public JoinMatchClickListener(JoinMatchActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
