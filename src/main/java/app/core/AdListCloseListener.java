/*
 * Click handler that calls finish on the AdListActivity it was built with, whichever view was
 * clicked.
 */
package app.core;

import android.view.View;

import com.mob68.ad.AdListActivity;

public class AdListCloseListener implements View.OnClickListener {
    public final AdListActivity activity;

    public AdListCloseListener(AdListActivity adListActivity) {
        this.activity = adListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
