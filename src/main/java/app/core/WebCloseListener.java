/*
 * Click handler that closes a web activity. Before closing it reads a callback id from the
 * launching intent and stores it on the activity. If a callback is registered under that id, it
 * reports result 1 to it.
 */
package app.core;

import android.view.View;

import com.pw.view.WebActivity;

public class WebCloseListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebCloseListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View v) {
        String stringExtra = activity.getIntent().getStringExtra(WebActivity.EXTRA_CALLBACK_ID);
        // Replaces any id stored earlier on the activity with the intent's value, which may be
        // null.
        WebActivity.setCallbackId(activity, stringExtra);
        if (WebActivity.getCallbackId(activity) != null
                && WebCallbackRegistry.get(WebActivity.getCallbackId(activity)) != null) {
            WebCallbackRegistry.get(WebActivity.getCallbackId(activity)).onResult(1);
        }
        // The activity finishes whether or not a callback was found.
        activity.finish();
    }
}
