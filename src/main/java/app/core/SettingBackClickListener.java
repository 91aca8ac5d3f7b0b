/*
 * Click listener that finishes the SettingActivity it was built with, ignoring the clicked view.
 */
package app.core;

import android.view.View;

import com.lanvelia.main.SettingActivity;

/**
 * Back button of the settings page: closes it.
 */
public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
