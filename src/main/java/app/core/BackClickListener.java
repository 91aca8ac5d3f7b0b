/*
 * Finishes the activity it was built with when the view is clicked, whichever view that is.
 */
package app.core;

import android.app.Activity;
import android.view.View;

/**
 * Closes the page whose back button was clicked.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
